/*
 * Tests the new-goods screen, BossProductActivity, on a fixed 411×891 dp xxhdpi configuration
 * against a fresh stub server per test. Each test starts from the goods list given by GoodsDriver.
 * It fills the form, picks colours, sizes and type through picker screens, sets barcodes and
 * opening stock on their own screens, and saves. It then checks the list row, the stored goods and
 * stock items, and the supplier's balance. Local checks show as immediate toasts; server refusals
 * are awaited.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.GoodsDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New goods (BossProductActivity) with its pickers, barcodes by hand and opening stock. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BossProductAddTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void addsAProductWithPictureColoursSizesTypeBarcodesAndStock() throws Exception {
        BossWareHouseActivity list = goodsList();
        // Setting stock is refused without a supplier, so one is added first.
        addSupplier(list, "华南布行");
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        fill(add, "TX001");
        addPicture(add);
        pick(add, "选择颜色", "黑色", "白色", "确认");
        pick(add, "选择规格", "M", "L", "确认");
        pick(add, "请选择分类", "上衣", "T恤", "确定");
        assertTrue(screen(add), screen(add).contains("上衣-T恤"));

        clickText(add, "设置条码");
        Activity codes = open(add);
        settle();
        List<EditText> fields = barcodeFields(codes);
        // Four rows, black M, black L, white M and white L, get 6900 to 6903 in order, matching
        // the items checked below.
        for (int i = 0; i < fields.size(); i++) fields.get(i).setText("690" + i);
        clickText(codes, "确定");
        back(codes);

        clickText(add, "设置库存");
        Activity stock = open(add);
        settle();
        // 3 of black M, then switch to white and add 2 of L: 5 pieces at the purchase price 40
        // make ¥200.0, of which 120 is paid.
        plus(stock, "M", 3);
        clickText(stock, "白色");
        plus(stock, "L", 2);
        type(stock, R.id.textViewGongShiFuPriceName, "120");
        assertTrue(screen(stock), screen(stock).contains("数量5 | ¥200.0"));
        clickText(stock, "确定");
        back(stock);

        clickText(add, "保存");
        await(add::isFinishing);
        assertEquals("新增商品成功", lastToast());
        back(add);
        settle();
        // The new row shows name, code, the three prices and the 5 pieces in stock.
        assertTrue(screen(list), screen(list).contains("条纹T恤 | TX001 | 40.0 | 70.0 | 99.0 | 库存 5"));
        JsonObject goods = server.store().first("goods", "goodscode", "TX001");
        // The picked 上衣-T恤 is stored as typeGoodsId 1 and typeItmeId 1.
        assertEquals(1, goods.get("typeGoodsId").getAsInt());
        assertEquals(1, goods.get("typeItmeId").getAsInt());
        // The first uploaded picture URL becomes the goods image.
        assertEquals(add.listUrls.get(0), goods.get("goodsimg").getAsString());
        String items = server.store().where("stockItems", "goodsid", goods.get("id").getAsInt()).toString();
        // Every colour and size pair has a stock item; sizes without a count are stored with 0,
        // and each barcode is stored with "c1|" in front of the typed code.
        for (String item : new String[]{"黑色\",\"sizeid\":2,\"size\":\"M\",\"num\":3,\"barcode\":\"c1|6900", "黑色\",\"sizeid\":3,\"size\":\"L\",\"num\":0,\"barcode\":\"c1|6901",
                "白色\",\"sizeid\":2,\"size\":\"M\",\"num\":0,\"barcode\":\"c1|6902", "白色\",\"sizeid\":3,\"size\":\"L\",\"num\":2,\"barcode\":\"c1|6903"}) {
            assertTrue(items, items.contains(item));
        }
        // The supplier is owed what was not paid: 200 − 120 = 80.
        assertEquals(80.0, server.store().first("suppliers", "name", "华南布行").get("money").getAsDouble(), 0.001);
    }

    @Test
    public void refusesWhatTheFormLacksAndShowsTheServersRefusal() throws Exception {
        BossWareHouseActivity list = goodsList();
        // An existing goods takes code TX001, so the server later refuses the new one as a
        // duplicate.
        addGoods(list, "旧款", "TX001", "", "");
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        clickText(add, "保存");
        // The checks run in order: the code first, then a price, then the colours. Each refusal
        // shows its own toast.
        assertEquals("货号不能为空", lastToast());
        clickText(add, "设置库存");
        assertEquals("商品货号不能为空", lastToast());
        type(add, R.id.editTextBossProductNum, "TX001");
        clickText(add, "保存");
        assertEquals("批发零售需填写一项价格", lastToast());
        clickText(add, "设置库存");
        // This toast comes later than the tap, so the test polls for it.
        await(() -> "请选择颜色分类".equals(lastToast()));
        clickText(add, "设置条码");
        assertEquals("颜色或规格未选择", lastToast());

        type(add, R.id.editTextBossProductLingShowPrice, "99");
        clickText(add, "保存");
        // Once every local check passes, the server refuses the taken code, the form stays open
        // and no second goods is stored.
        await(() -> "货号已存在: TX001".equals(lastToast()));
        assertFalse(add.isFinishing());
        assertEquals(1, server.store().table("goods").size());
    }

    @Test
    public void repeatedBarcodesAndStockWithoutASupplierAreRefusedAndAPictureGoesFromItsPreview() throws Exception {
        BossWareHouseActivity list = goodsList();
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        pick(add, "选择颜色", "黑色", "确认");
        pick(add, "选择规格", "M", "L", "确认");
        clickText(add, "设置条码");
        Activity codes = open(add);
        settle();
        // Both fields get the same code, so saving is refused and every field is emptied.
        for (EditText field : barcodeFields(codes)) field.setText("6900");
        clickText(codes, "确定");
        assertEquals("存在重复数据请重新设置", lastToast());
        assertFalse(codes.isFinishing());
        settle();
        for (EditText field : barcodeFields(codes)) assertEquals("", field.getText().toString());

        type(add, R.id.editTextBossProductNum, "TX002");
        clickText(add, "设置库存");
        Activity stock = open(add);
        settle();
        clickText(stock, "确定");
        // Stock cannot be confirmed without a supplier, and that screen stays open.
        assertEquals("请选择供应商", lastToast());
        assertFalse(stock.isFinishing());

        addPicture(add);
        // The picture just added is the grid's first tile; the add tile stays last.
        click(((GridView) add.findViewById(R.id.gridViewImg)).getChildAt(0));
        Activity preview = open(add);
        // The preview's edit button removes the picture, so it leaves the screen's URL list.
        preview.findViewById(R.id.textViewEdit).performClick();
        back(preview);
        assertTrue(add.listUrls.isEmpty());
    }

    @Test
    public void barcodesTypedAndLeftByCancelAreNotSaved() throws Exception {
        BossProductActivity add = blackInM(goodsList());
        clickText(add, "设置条码");
        Activity codes = open(add);
        settle();
        barcodeFields(codes).get(0).setText("6900");
        // Cancel leaves the barcode screen without handing the typed code to the form.
        click(codes.findViewById(R.id.textViewCancle));
        back(codes);
        clickText(add, "保存");
        await(add::isFinishing);
        int goods = server.store().first("goods", "goodscode", "TX003").get("id").getAsInt();
        String items = server.store().where("stockItems", "goodsid", goods).toString();
        assertTrue(items, items.contains("\"size\":\"M\"") && !items.contains("6900"));
    }

    @Test
    public void stockSetBeforeTheColoursChangedIsNotSaved() throws Exception {
        BossWareHouseActivity list = goodsList();
        addSupplier(list, "华南布行");
        BossProductActivity add = blackInM(list);
        clickText(add, "设置库存");
        Activity stock = open(add);
        settle();
        plus(stock, "M", 3);
        type(stock, R.id.textViewGongShiFuPriceName, "0");
        clickText(stock, "确定");
        back(stock);
        // The colour row now shows 黑色: tapping 黑色 unticks it and 白色 ticks white. The stock counted
        // for black is then dropped, so only white items with no count are saved.
        pick(add, "黑色", "黑色", "白色", "确认");

        clickText(add, "保存");
        await(add::isFinishing);
        assertEquals("新增商品成功", lastToast());
        JsonObject goods = server.store().first("goods", "goodscode", "TX003");
        String items = server.store().where("stockItems", "goodsid", goods.get("id").getAsInt()).toString();
        assertTrue(items, items.contains("白色") && !items.contains("黑色") && !items.contains("\"num\":3"));
    }

    @Test
    public void plusWhileTheKeyboardIsUpAndAPointInThePaidAmountKeepTheStockCounts() {
        BossWareHouseActivity list = goodsList();
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        type(add, R.id.editTextBossProductNum, "TX004");
        pick(add, "选择颜色", "黑色", "确认");
        pick(add, "选择规格", "M", "L", "确认");
        clickText(add, "设置库存");
        SetKuCunNumActivity stock = (SetKuCunNumActivity) open(add);
        settle();
        // Marks the keyboard as still shown before typing the total and tapping +, the case under
        // test.
        stock.keboardIsShow = true; // still up from typing the total
        type(stock, R.id.editAllNum, "2");
        click(stock.findViewById(R.id.imgAdd));
        // With one colour and two sizes, 数量6 means 3 per size, which is the typed 2 raised by the
        // tap.
        assertEquals("数量6", ((TextView) stock.findViewById(R.id.textViewLastNum)).getText().toString());
        // A lone point in the paid amount must not close or break the stock screen.
        type(stock, R.id.textViewGongShiFuPriceName, ".");
        assertFalse(stock.isFinishing());
    }

    /** 新建商品 with the form filled in (code TX003), 黑色 and M picked. */
    private static BossProductActivity blackInM(BossWareHouseActivity list) {
        clickText(list, "新建商品");
        BossProductActivity add = (BossProductActivity) open(list);
        settle();
        fill(add, "TX003");
        pick(add, "选择颜色", "黑色", "确认");
        pick(add, "选择规格", "M", "确认");
        return add;
    }

    /**
     * Name, code and the three prices 40, 70 and 99 pass every local check on saving.
     */
    private static void fill(Activity add, String code) {
        type(add, R.id.editTextBossProduct, "条纹T恤");
        type(add, R.id.editTextBossProductNum, code);
        type(add, R.id.editTextBossProductCaiGouPrice, "40");
        type(add, R.id.editTextBossProductPiFaPrice, "70");
        type(add, R.id.editTextBossProductLingShowPrice, "99");
    }

    /** The picture tile, the album in its popup, a picture handed back: compressed and uploaded. */
    private static void addPicture(BossProductActivity add) throws Exception {
        // The count before the pick lets the wait below end exactly when one more picture has been
        // uploaded.
        int before = add.listUrls.size();
        GridView grid = add.findViewById(R.id.gridViewImg);
        // The last grid tile is the add tile, which opens the source popup.
        click(grid.getChildAt(grid.getChildCount() - 1));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_getIcon_local).performClick();
        // The request code of the content request is needed to hand the chosen picture back as its
        // result.
        int request = started(add, Intent.ACTION_GET_CONTENT);
        shadowOf(add).callOnActivityResult(request, Activity.RESULT_OK, new Intent().setData(picture(add, 0)));
        await(() -> add.listUrls.size() == before + 1);
        settle();
    }

    /** Opens a picker by its row, taps the texts in turn (the last confirms) and hands its pick back. */
    private static void pick(Activity add, String row, String... taps) {
        clickText(add, row);
        Activity picker = open(add);
        settle();
        for (String tap : taps) {
            clickText(picker, tap);
            settle();
        }
        back(picker);
    }

    private static List<EditText> barcodeFields(Activity codes) {
        // Only rows laid out as ListView children are read; rows without a barcode field, such as
        // headers, are skipped.
        ListView rows = ((PullToRefreshListView) codes.findViewById(R.id.pullListView)).getRefreshableView();
        List<EditText> fields = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            EditText field = rows.getChildAt(i).findViewById(R.id.editBarCode);
            if (field != null) fields.add(field);
        }
        return fields;
    }

    /** Taps + on the size's row of the stock screen. */
    private static void plus(Activity stock, String size, int times) {
        // The size's TextView sits directly in its row, and the third child of the row's add/sub
        // group is the + button.
        ViewGroup row = (ViewGroup) find(stock.getWindow().getDecorView(), size).getParent();
        ViewGroup addSub = row.findViewById(R.id.addAllsub);
        for (int i = 0; i < times; i++) click(addSub.getChildAt(2));
    }
}
