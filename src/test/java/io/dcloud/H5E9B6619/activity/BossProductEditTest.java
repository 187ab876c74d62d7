/*
 * Tests the product detail screen, BossProductCopyActivity, and its barcode screen against a fresh
 * stub server per test. Each test creates goods through GoodsDriver, opens the goods from the
 * list's 全部商品 tab, and changes sizes, pictures, name, price or barcodes. It then checks the
 * toasts, the list row and the stored goods, stock items and files. Server-side refusals, such as
 * a size still in stock, leave the screen open and the stored goods unchanged.
 */
package io.dcloud.H5E9B6619.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.List;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.GoodsDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product's detail (BossProductCopyActivity): edit and save, its pictures, its price page and its barcodes (BarCodeActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BossProductEditTest {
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
    public void editsAProductItsSizesAndPictures() throws Exception {
        BossWareHouseActivity list = goodsList();
        // The old picture lives in the stub's file store, so the test can later check that saving
        // removed it.
        server.store().putFile("upload/old.jpg", new byte[]{1, 2, 3});
        addGoods(list, "旧款衬衫", "C1", "1", "2", server.url() + "files/download?name=" + URLEncoder.encode("upload/old.jpg", "UTF-8"));
        BossProductCopyActivity edit = detail(list, "旧款衬衫");
        assertTrue(screen(edit), screen(edit).contains("商品详情 | 保存 | 旧款衬衫 | 添加图片 | 黑色 | 白色 | S | M | 上衣-衬衫"));

        // Tapping a shown size opens the size picker; adding L gives S, M and L.
        clickText(edit, "S");
        Activity sizes = open(edit);
        settle();
        clickText(sizes, "L");
        clickText(sizes, "确认");
        back(sizes);
        GridView grid = edit.findViewById(R.id.gridViewImg);
        // The old picture is deleted from its tile, which empties the URL list before the new
        // upload.
        click(grid.getChildAt(0).findViewById(R.id.img_delete));
        settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(grid.getChildAt(grid.getChildCount() - 1));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_getIcon_local).performClick();
        int request = started(edit, Intent.ACTION_GET_CONTENT);
        shadowOf(edit).callOnActivityResult(request, Activity.RESULT_OK, new Intent().setData(picture(edit, 0)));
        // After the delete the list is empty, so a size of 1 means the new upload has finished.
        await(() -> edit.listUrls.size() == 1);
        type(edit, R.id.editTextBossProduct, "新款衬衫");
        type(edit, R.id.editTextBossProductLingShowPrice, "120");

        click(edit.findViewById(R.id.imgShowAveragePrice));
        // The price icon opens the web page for this goods, id 1, in the "url" extra.
        assertEquals("/goodsPriceDetail?id=1", nextScreen(edit).getStringExtra("url"));

        clickText(edit, "保存");
        await(edit::isFinishing);
        assertEquals("修改成功", lastToast());
        back(edit);
        settle();
        // Only the name and retail price changed; the purchase and wholesale prices 50.0 and 80.0
        // are kept.
        assertTrue(screen(list), screen(list).contains("新款衬衫 | C1 | 50.0 | 80.0 | 120.0"));
        JsonObject goods = server.store().first("goods", "goodscode", "C1");
        assertEquals(edit.listUrls.get(0), goods.get("goodsimg").getAsString());
        assertEquals(3, goods.getAsJsonArray("sizes").size());
        // 2 colours × 3 sizes = 6 stock items after the new size is saved.
        assertEquals(6, server.store().where("stockItems", "goodsid", 1).size());
        assertNull(server.store().file("upload/old.jpg"));
    }

    @Test
    public void savesTheTickedRowsBarcodesTypedOrScanned() {
        BossWareHouseActivity list = goodsList();
        addGoods(list, "旧款衬衫", "C1", "1", "2");
        BossProductCopyActivity edit = detail(list, "旧款衬衫");
        clickText(edit, "设置条码");
        Activity codes = open(edit);
        settle();
        // Rows 0 and 1 are ticked: the second gets 7002 typed, and the scanner broadcast fills the
        // first with 7001.
        List<EditText> fields = tick(codes, 0, 1);
        fields.get(1).setText("7002");
        codes.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", "7001"));
        settle();
        assertEquals("7001", fields.get(0).getText().toString());
        clickText(codes, "保存");
        await(() -> "保存成功".equals(lastToast()));
        String items = server.store().where("stockItems", "goodsid", 1).toString();
        // Each ticked row's code is stored with "c1|" in front, S with 7001 and M with 7002.
        assertTrue(items, items.contains("\"size\":\"S\",\"num\":0,\"barcode\":\"c1|7001\""));
        assertTrue(items, items.contains("\"size\":\"M\",\"num\":0,\"barcode\":\"c1|7002\""));
    }

    @Test
    public void repeatedBarcodesAndASizeStillInStockAreRefused() {
        BossWareHouseActivity list = goodsList();
        addGoods(list, "旧款衬衫", "C1", "1", "2");
        // Gives 2 pieces to the first size-2 item; the refusal below names it as 黑色/M.
        server.store().where("stockItems", "sizeid", 2).get(0).addProperty("num", 2);
        BossProductCopyActivity edit = detail(list, "旧款衬衫");
        clickText(edit, "设置条码");
        Activity codes = open(edit);
        settle();
        List<EditText> fields = tick(codes, 0, 1);
        fields.get(0).setText("7001");
        fields.get(1).setText("7001");
        clickText(codes, "保存");
        // Duplicates are refused locally: both fields are cleared and nothing reaches the store.
        assertEquals("有重复数据,请重新设置", lastToast());
        settle();
        assertEquals("", fields.get(0).getText().toString());
        assertEquals("", fields.get(1).getText().toString());
        assertFalse(server.store().where("stockItems", "goodsid", 1).toString().contains("7001"));

        clickText(edit, "M");
        Activity sizes = open(edit);
        settle();
        clickText(sizes, "M");
        clickText(sizes, "确认");
        back(sizes);
        clickText(edit, "保存");
        // Removing M is refused by the server because black M still has 2 in stock, so the goods
        // keeps its 2 sizes.
        await(() -> "黑色/M 还有库存，不能去掉".equals(lastToast()));
        assertFalse(edit.isFinishing());
        assertEquals(2, server.store().first("goods", "goodscode", "C1").getAsJsonArray("sizes").size());
    }

    /** The list's row opened for edit (previous 1020). */
    private static BossProductCopyActivity detail(BossWareHouseActivity list, String name) {
        // The goods is opened from the 全部商品 tab, so its row is shown there before it is tapped.
        clickText(list, "全部商品");
        settle();
        clickText(list, name);
        BossProductCopyActivity edit = (BossProductCopyActivity) open(list);
        settle();
        return edit;
    }

    /** Ticks the barcode screen's rows; their code fields. */
    private static List<EditText> tick(Activity codes, int... positions) {
        ListView rows = ((PullToRefreshListView) codes.findViewById(R.id.pullListView)).getRefreshableView();
        List<EditText> fields = new java.util.ArrayList<>();
        for (int position : positions) {
            // ListView children cover only laid-out rows, so the index is headers + position −
            // first visible. With one header and nothing scrolled, position 1 is child 2.
            View row = rows.getChildAt(rows.getHeaderViewsCount() + position - rows.getFirstVisiblePosition());
            click(row.findViewById(R.id.imgChoose));
            // The tick is let settle before the row's code field is taken.
            settle();
            fields.add(row.findViewById(R.id.editBarCode));
        }
        return fields;
    }
}
