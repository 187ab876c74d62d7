/*
 * Drives the boss's warehouse screens end to end through the app's UI, against a fresh stub
 * server. Goods, suppliers, transfer slips and return bills are set up by posting to the server's
 * own endpoints with a token signed in for shop 1. Tests reach a screen either by tapping through
 * the service grid (manage and open) or by launching it with an Intent. They act through tap,
 * press, pickGoods and the scan and result helpers, which find views by their shown text and hand
 * child results back to the parent. Outcomes are checked on screen through the visible texts, and
 * on the server through the store's records and stock, which sums stock items by shop and goods
 * code. Every goods here starts from STOCK, nine pieces in all.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;

import io.dcloud.H5E9B6619.Bean.ChooseTimeBean;
import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Purchases, transfers and returns of the central warehouse (shop 1 "总仓") to the shop (shop 2
 * "一号店"), their history, report and detail, as the boss works them from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTransferJobsTest {
    /** T001 in the warehouse: 黑色/S 5, 黑色/M 1, 白色/S 3 (barcode T001-1 on 黑色/S). */
    private static final String STOCK = "[{\"colorid\":1,\"sizeid\":1,\"quantity\":5},{\"colorid\":1,\"sizeid\":2,\"quantity\":1},{\"colorid\":2,\"sizeid\":1,\"quantity\":3}]";

    private StubServer server;
    /**
     * The token of shop 1 signed in on the stub store; post and returnBill send it as a header
     * with every setup request.
     */
    private String token;

    @Before
    public void start() throws Exception {
        server = startServer();
        token = server.store().signIn(1);
    }

    @After
    public void stop() {
        server.stop();
    }

    // ---- transfer order (CaiGouXiaBoActivity) ----

    @Test
    public void transferOrderMovesStockFromTheWarehouseToTheShop() throws Exception {
        // Warehouse stock starts at 5 + 1 + 3 = 9 pieces of T001, and the shop holds none.
        goods(1, "T恤", "T001", STOCK, 0);
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        tap(home, "总仓管理");
        Activity main = next(home, MainActivity.class);
        tap(main, "总仓管理");
        Activity manage = next(main, BossWareHouseManagementActivity.class);
        tap(manage, "采购下拨");
        CaiGouXiaBoActivity xiabo = next(manage, CaiGouXiaBoActivity.class);
        // Two of 黑色/S and one of 黑色/M make three pieces, which the screen shows as 下拨数量：3.
        pickGoods(xiabo, "T恤(T001)", "2", "1");
        chooseShop(xiabo);
        type(xiabo, R.id.editTextXiaBoKaiDanRemark, "春装");
        assertTrue(screen(xiabo), screen(xiabo).contains("下拨数量：3"));
        press(xiabo, R.id.buttonOk);
        // 确定 confirms the dialog that the OK button opens.
        tap(xiabo, "确定");
        CaiGouHistoryDetailActivity detail = next(xiabo, CaiGouHistoryDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("下拨单详情") && shown.contains("一号店") && shown.contains("3件") && shown.contains("春装"));
        assertEquals("撤销", text(detail, R.id.textViewEdit));
        // 9 - 3 = 6 pieces stay in the warehouse, and the shop now holds the 3 that moved.
        assertEquals(6, stock(1, "T001"));
        assertEquals(3, stock(2, "T001"));
    }

    @Test
    public void transferOrderRefusesWhatItLacks() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        CaiGouXiaBoActivity xiabo = open(CaiGouXiaBoActivity.class, "采购下拨");
        press(xiabo, R.id.buttonOk);
        // Without a shop the OK button stops at the first check; choosing an approver also needs a
        // shop first.
        assertEquals("请选择门店", lastToast());
        tap(xiabo, "选择审批人");
        assertEquals("请先选择门店", lastToast());
        chooseShop(xiabo);
        press(xiabo, R.id.buttonOk);
        assertEquals("请选择商品", lastToast());
        // The stock taken meanwhile by another transfer: the server refuses, the screen says why and keeps the order.
        pickGoods(xiabo, "T恤(T001)", "2", "1");
        // A slip posted directly takes the one 黑色/M piece, so the order's 1 of 黑色/M can no longer
        // be met.
        post("invoicings/inventory/addTransferSlip.action", "inventory=" + enc("{\"sid\":1,\"comeid\":2,\"goods\":[{\"goodsid\":1,\"itmes\":[{\"colorid\":1,\"sizeid\":2,\"quantity\":1}]}]}"));
        press(xiabo, R.id.buttonOk);
        tap(xiabo, "确定");
        await(() -> lastToast() != null && lastToast().startsWith("库存不足"));
        // After the refusal the order is still on screen with its three pieces.
        assertTrue(screen(xiabo).contains("下拨数量：3"));
        assertEquals(5, stock(1, "T001") - 3);
    }

    @Test
    public void transferOrderWithAnApproverWaitsForTheApproval() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        CaiGouXiaBoActivity xiabo = open(CaiGouXiaBoActivity.class, "采购下拨");
        // A single quantity: two of 黑色/S.
        pickGoods(xiabo, "T恤(T001)", "2");
        chooseShop(xiabo);
        tap(xiabo, "选择审批人");
        ChooseSexActivity approvers = next(xiabo, ChooseSexActivity.class);
        // The approver list also shows 李店员; the test picks 王老板.
        assertTrue(screen(approvers), screen(approvers).contains("李店员"));
        tap(approvers, "王老板");
        back(xiabo, approvers);
        press(xiabo, R.id.buttonOk);
        tap(xiabo, "确定");
        CaiGouHistoryDetailActivity detail = next(xiabo, CaiGouHistoryDetailActivity.class);
        assertEquals("审批中", text(detail, R.id.textViewEdit));
        // With an approver the slip waits, so all 9 pieces are still in the warehouse.
        assertEquals(9, stock(1, "T001"));
        // The task stored for confirmid 1 carries the same code that the detail screen shows.
        JsonObject task = server.store().first("tasks", "confirmid", 1);
        assertEquals(text(detail, R.id.textViewCode), task.get("billsCode").getAsString());
    }

    @Test
    public void goodsSearchedWhileTheListStillLoadsShowsOnlyWhatMatches() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        goods(1, "裤子", "K001", STOCK, 0);
        CaiGouXiaBoActivity xiabo = open(CaiGouXiaBoActivity.class, "采购下拨");
        tap(xiabo, "选择商品");
        AddShangPinActivity picker;
        // The server answers the first page only after the typed search has run.
        synchronized (server.store()) {
            picker = launch(AddShangPinActivity.class, started(xiabo, AddShangPinActivity.class));
            ((EditText) picker.findViewById(R.id.editQuery)).setText("裤子");
            // Runs the main looper for one second of its clock, so delayed work started by the
            // typing runs inside the block.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        settle();
        // Only the searched goods shows; a first page arriving late would have brought T恤 back.
        assertTrue(screen(picker), screen(picker).contains("裤子") && !screen(picker).contains("T恤"));
    }

    @Test
    public void transferDraftIsKeptUntilCleared() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        Activity manage = manage();
        tap(manage, "采购下拨");
        CaiGouXiaBoActivity xiabo = next(manage, CaiGouXiaBoActivity.class);
        pickGoods(xiabo, "T恤(T001)", "2");
        // Leaving with back keeps the draft, and opening the screen again shows it.
        press(xiabo, R.id.imgBack);
        tap(manage, "采购下拨");
        xiabo = next(manage, CaiGouXiaBoActivity.class);
        assertTrue(screen(xiabo), screen(xiabo).contains("T恤(T001)") && screen(xiabo).contains("下拨数量：2"));
        // The edit button, confirmed with 确定, clears the draft down to 0 pieces.
        press(xiabo, R.id.textViewEdit);
        tap(xiabo, "确定");
        assertTrue(screen(xiabo).contains("下拨数量：0"));
        press(xiabo, R.id.imgBack);
        tap(manage, "采购下拨");
        xiabo = next(manage, CaiGouXiaBoActivity.class);
        // A cleared draft is not brought back the next time the screen opens.
        assertTrue(screen(xiabo), !screen(xiabo).contains("T恤(T001)"));
    }

    @Test
    public void scannedBarcodeAddsOnePieceOfItsColourAndSize() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        CaiGouXiaBoActivity xiabo = open(CaiGouXiaBoActivity.class, "采购下拨");
        // Each scan of T001-1 adds one piece of the colour and size that goods registered the
        // barcode with, 黑色/S, so two scans give 2.
        scan(xiabo, "T001-1");
        scan(xiabo, "T001-1");
        String shown = screen(xiabo);
        assertTrue(shown, shown.contains("T恤(T001)") && shown.contains("黑色 | S") && shown.contains("下拨数量：2"));
        scan(xiabo, "NOPE");
        // An unknown code adds nothing and shows a toast instead.
        assertEquals("没有找到该条码的商品", lastToast());
    }

    // ---- histories and revoking (CaiGouHistoryDetailActivity from the history lists) ----

    @Test
    public void transferHistoryRevokesASlipAndItsStockGoesBack() throws Exception {
        goods(1, "T恤", "T001", STOCK, 0);
        // A slip of 2 黑色/S is posted directly; data in the reply is the id of the inventory
        // record.
        int id = post("invoicings/inventory/addTransferSlip.action", "inventory=" + enc("{\"sid\":1,\"comeid\":2,\"goods\":[{\"goodsid\":1,\"itmes\":[{\"colorid\":1,\"sizeid\":1,\"quantity\":2}]}]}")).getInt("data");
        String code = server.store().byId("inventories", id).get("code").getAsString();
        XiaBoHistoryActivity history = open(XiaBoHistoryActivity.class, "下拨历史");
        // Page 0 lists the slips still in force, and page 1 lists the revoked ones, as checked
        // after the revoke.
        assertTrue(shown(page(history, 0)), shown(page(history, 0)).contains(code));
        tap(history, code);
        CaiGouHistoryDetailActivity detail = next(history, CaiGouHistoryDetailActivity.class);
        assertTrue(screen(detail), screen(detail).contains("一号店") && screen(detail).contains("2件"));
        press(detail, R.id.textViewEdit);
        tap(detail, "确定");
        await(() -> "已撤销".equals(text(detail, R.id.textViewEdit)));
        assertEquals("撤销成功", lastToast());
        // The 2 pieces go back: 9 in the warehouse and 0 in the shop.
        assertEquals(9, stock(1, "T001"));
        assertEquals(0, stock(2, "T001"));
        settle();
        // settle lets the lists reload before the slip is looked for in the revoked tab.
        assertTrue(!shown(page(history, 0)).contains(code) && shown(page(history, 1)).contains(code));
    }

    @Test
    public void purchaseHistoryRevokesAPurchaseOffStockAndDebt() throws Exception {
        int supplier = supplier("华南服装厂");
        // goods with a supplier also books a purchase of 270, with 100 paid and 170 owed.
        goods(1, "T恤", "T001", STOCK, supplier);
        String code = server.store().first("purchases", "supplierid", supplier).get("purchasecode").getAsString();
        CaiGouHistoryActivity history = open(CaiGouHistoryActivity.class, "采购历史");
        tap(history, code);
        CaiGouHistoryDetailActivity detail = next(history, CaiGouHistoryDetailActivity.class);
        String shown = screen(detail);
        // ¥170.00 is 270 minus the 100 paid, and 9件 is the whole of STOCK.
        assertTrue(shown, shown.contains("采购单详情") && shown.contains("华南服装厂") && shown.contains("9件") && shown.contains("¥170.00"));
        press(detail, R.id.textViewEdit);
        tap(detail, "确定");
        await(() -> "已撤销".equals(text(detail, R.id.textViewEdit)));
        // Revoking takes back all 9 pieces, and the supplier's money drops to 0.
        assertEquals(0, stock(1, "T001"));
        assertEquals(0.0, server.store().byId("suppliers", supplier).get("money").getAsDouble(), 0.001);
        settle();
        assertTrue(shown(page(history, 1)), shown(page(history, 1)).contains(code) && !shown(page(history, 0)).contains(code));
        // A second press after the revoke changes nothing; the label stays 已撤销.
        press(detail, R.id.textViewEdit);
        assertEquals("已撤销", text(detail, R.id.textViewEdit));
    }

    @Test
    public void purchaseDetailSharesTheBill() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        JsonObject bill = server.store().first("purchases", "supplierid", supplier);
        // manage is called for its sign-in; the grid it returns is not used.
        manage();
        CaiGouHistoryDetailActivity detail = launch(CaiGouHistoryDetailActivity.class, new Intent()
                .putExtra("previous", 1027).putExtra("id", bill.get("id").getAsInt()));
        settle();
        press(detail, R.id.buttonShare);
        Intent share = started(detail, ShareActivity.class);
        assertEquals(bill.get("purchasecode").getAsString(), share.getStringExtra("orderCode"));
        // The share screen gets the bill's code and status 0.
        assertEquals(0, share.getIntExtra("status", -1));
    }

    @Test
    public void returnHistoryListsReturnsAndRevokedReturns() throws Exception {
        int supplier = supplier("华南服装厂");
        int goods = goods(1, "T恤", "T001", STOCK, supplier);
        // Two return bills of one piece each are booked; the second is then revoked through
        // returnPurchase.
        String kept = returnBill(supplier, goods).get("purchasecode").getAsString();
        JsonObject revoked = returnBill(supplier, goods);
        post("invoicings/purchase/returnPurchase.action", "purchaseId=" + revoked.get("id").getAsInt());
        CaiGouTuiHuanHistoryActivity history = open(CaiGouTuiHuanHistoryActivity.class, "采购退换历史");
        String returns = shown(page(history, 0));
        String cancelled = shown(page(history, 1));
        // The returns tab shows only the kept bill, and the revoked tab shows only the revoked
        // one.
        assertTrue(returns, returns.contains(kept) && !returns.contains(revoked.get("purchasecode").getAsString()));
        assertTrue(cancelled, cancelled.contains(revoked.get("purchasecode").getAsString()) && !cancelled.contains(kept));
        tap(history, kept);
        CaiGouHistoryDetailActivity detail = next(history, CaiGouHistoryDetailActivity.class);
        assertTrue(screen(detail), screen(detail).contains("采购退换单详情") && screen(detail).contains("撤销"));
    }

    @Test
    public void historyTabsKeepTheirListsWhenTheScreenIsRecreated() throws Exception {
        int supplier = supplier("华南服装厂");
        int goods = goods(1, "T恤", "T001", STOCK, supplier);
        String kept = returnBill(supplier, goods).get("purchasecode").getAsString();
        int id = post("invoicings/inventory/addTransferSlip.action", "inventory=" + enc("{\"sid\":1,\"comeid\":2,\"goods\":[{\"goodsid\":1,\"itmes\":[{\"colorid\":1,\"sizeid\":1,\"quantity\":2}]}]}")).getInt("data");
        String code = server.store().byId("inventories", id).get("code").getAsString();
        Activity manage = manage();
        // Both history screens use the same pager id, so one loop checks each of them.
        for (Class<? extends androidx.fragment.app.FragmentActivity> type : java.util.Arrays.asList(CaiGouTuiHuanHistoryActivity.class, XiaBoHistoryActivity.class)) {
            org.robolectric.android.controller.ActivityController<? extends androidx.fragment.app.FragmentActivity> history =
                    org.robolectric.Robolectric.buildActivity(type, new Intent(manage, type)).setup();
            settle();
            // recreate destroys and rebuilds the activity, as on a configuration change, so the
            // pager's fragments come back from saved state.
            history.recreate();
            settle();
            // FragmentPagerAdapter tags its fragments android:switcher: plus the pager id plus the
            // position; finding the first page by tag gets the restored fragment, not a new one
            // from the adapter.
            View first = history.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":0").getView();
            // The transfer history has to list the slip, and the return history the kept return.
            String expected = type == XiaBoHistoryActivity.class ? code : kept;
            assertTrue(shown(first), shown(first).contains(expected));
        }
    }

    // ---- purchase report (CaiGouBaoBiaoActivity, ChooseTimeActivity, CaiGouBaoBiaoDetailActivity) ----

    @Test
    public void purchaseReportTotalsTheDaysAndOpensABill() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        CaiGouBaoBiaoActivity report = open(CaiGouBaoBiaoActivity.class, "采购报表");
        // One bill of 270 and 9 pieces, from the goods booked with the supplier.
        assertEquals("¥270.00", text(report, R.id.textViewMoney));
        assertEquals("1", text(report, R.id.textViewBishu));
        assertEquals("9", text(report, R.id.textViewOnlyNum));
        String code = server.store().first("purchases", "supplierid", supplier).get("purchasecode").getAsString();
        tap(report, code);
        CaiGouBaoBiaoDetailActivity detail = next(report, CaiGouBaoBiaoDetailActivity.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains(code) && shown.contains("华南服装厂") && shown.contains("现金") && shown.contains("T恤"));
        // Only the first of the 30 days: no bill then.
        press(report, R.id.textViewStartTime);
        ChooseTimeActivity days = next(report, ChooseTimeActivity.class);
        // Confirmed twice without turning a wheel, both dates become the start date, as the equal
        // start and end checked below show.
        press(days, R.id.textViewSure);
        press(days, R.id.textViewSure);
        back(report, days);
        // The count reloads after the picker's result, so await polls until it reads 0.
        await(() -> "0".equals(text(report, R.id.textViewBishu)));
        assertEquals(text(report, R.id.textViewStartTime), text(report, R.id.textViewEndTime));
        assertTrue(!screen(report).contains(code));
    }

    @Test
    public void dateRangeRefusesAnEndBeforeTheStartAndMoreThan30Days() throws Exception {
        CaiGouBaoBiaoActivity report = open(CaiGouBaoBiaoActivity.class, "采购报表");
        press(report, R.id.textViewEndTime);
        ChooseTimeActivity days = next(report, ChooseTimeActivity.class);
        // The first 确定 takes the start date and leaves the end date on the wheels.
        press(days, R.id.textViewSure);
        // Turning the year back one puts the end before the start, which the picker refuses.
        wheel(days, R.id.wvYear, -1);
        press(days, R.id.textViewSure);
        assertEquals("开始时间不能大于结束时间", lastToast());
        // Reset brings the wheels back; one year forward then gives a range far over 30 days.
        press(days, R.id.textViewReset);
        press(days, R.id.textViewSure);
        wheel(days, R.id.wvYear, 1);
        press(days, R.id.textViewSure);
        assertEquals("开始结束时间间隔不能大于30天", lastToast());
        // Either refusal keeps the picker open.
        assertTrue(!days.isFinishing());
    }

    @Test
    public void dayWheelFollowsTheMonthThePickerOpensOn() throws Exception {
        // The report opens the picker on its date; here a month whose length differs from this one's.
        Calendar month = Calendar.getInstance();
        // February unless this is February, in which case April, always on day 1: a month whose
        // length differs from the current one, so a day wheel sized by today's month would give
        // another answer.
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH) == Calendar.FEBRUARY ? Calendar.APRIL : Calendar.FEBRUARY, 1);
        ChooseTimeActivity days = launch(ChooseTimeActivity.class, new Intent().putExtra("year", "" + month.get(Calendar.YEAR))
                .putExtra("month", "" + (month.get(Calendar.MONTH) + 1)).putExtra("day", "1"));
        // One step back from day 1; the result is expected to be the month's last day, for example
        // 28 or 29 for February and 30 for April.
        wheel(days, R.id.wvDay, -1);
        press(days, R.id.textViewSure);
        press(days, R.id.textViewSure);
        // times is the list the picker returns; its first entry is the start date.
        ArrayList<?> times = (ArrayList<?>) shadowOf(days).getResultIntent().getSerializableExtra("times");
        assertEquals("" + month.getActualMaximum(Calendar.DAY_OF_MONTH), ((ChooseTimeBean) times.get(0)).days);
    }

    // ---- returns (CaiGouTuiHuanActivity; XiaBoTuiHuanActivity from its own Intent) ----

    @Test
    public void purchaseReturnSendsGoodsBackToTheSupplier() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        CaiGouTuiHuanActivity order = open(CaiGouTuiHuanActivity.class, "采购退换");
        chooseSupplierAndAccount(order);
        // A quantity of -2 of 黑色/S makes a return of two pieces, which is shown as -2件.
        pickGoods(order, "T恤(T001)", "-2");
        type(order, R.id.editTextCaiGouKaiDanRemark, "破损");
        assertEquals("-2件", order.textViewNum.getText().toString());
        press(order, R.id.buttonOk);
        tap(order, "确定");
        CaiGouHistoryDetailActivity detail = next(order, CaiGouHistoryDetailActivity.class);
        assertTrue(screen(detail), screen(detail).contains("采购退换单详情") && screen(detail).contains("破损") && screen(detail).contains("华南服装厂"));
        // 9 - 2 = 7 pieces are left in the warehouse.
        assertEquals(7, stock(1, "T001"));
        JsonObject bill = server.store().first("purchases", "remark", "破损");
        // Return bills are stored with status 4, the same status returnBill posts.
        assertEquals("4", bill.get("status").getAsString());
    }

    @Test
    public void purchaseReturnRefusesWhatItLacks() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        CaiGouTuiHuanActivity order = open(CaiGouTuiHuanActivity.class, "采购退换");
        press(order, R.id.buttonOk);
        // The supplier is checked before the goods.
        assertEquals("请选择供应商", lastToast());
        chooseSupplierAndAccount(order);
        press(order, R.id.buttonOk);
        assertEquals("请选择商品", lastToast());
    }

    @Test
    public void purchaseReturnDraftIsKeptUntilCleared() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        Activity manage = manage();
        tap(manage, "采购退换");
        CaiGouTuiHuanActivity order = next(manage, CaiGouTuiHuanActivity.class);
        pickGoods(order, "T恤(T001)", "-2");
        press(order, R.id.imgBack);
        tap(manage, "采购退换");
        CaiGouTuiHuanActivity again = next(manage, CaiGouTuiHuanActivity.class);
        assertEquals("-2件", again.textViewNum.getText().toString());
        press(again, R.id.textViewEdit);
        tap(again, "确定");
        // Clearing sets 0件, and reopening after clearing stays at 0件.
        assertEquals("0件", again.textViewNum.getText().toString());
        press(again, R.id.imgBack);
        tap(manage, "采购退换");
        assertEquals("0件", next(manage, CaiGouTuiHuanActivity.class).textViewNum.getText().toString());
    }

    @Test
    public void transferReturnFromItsOwnIntentBooksAReturnBill() throws Exception {
        int supplier = supplier("华南服装厂");
        goods(1, "T恤", "T001", STOCK, supplier);
        manage();
        // Launched with an empty Intent rather than from the grid; manage above only signs in.
        XiaBoTuiHuanActivity order = launch(XiaBoTuiHuanActivity.class, new Intent());
        settle();
        chooseSupplierAndAccount(order);
        pickGoods(order, "T恤(T001)", "1");
        // The line's own edit: 2 instead of 1.
        press(order, R.id.imgEdit);
        ShangPinSetColorSizeActivity sizes = next(order, ShangPinSetColorSizeActivity.class);
        // Row 0 is 黑色/S; its quantity of 1 is overwritten with 2.
        typeRow(sizes, R.id.sizeListView, 0, R.id.editAllNum, "2");
        press(sizes, R.id.textViewClickSure);
        back(order, sizes);
        assertEquals("2件", order.textViewNum.getText().toString());
        press(order, R.id.buttonOk);
        tap(order, "确定");
        CaiGouHistoryDetailActivity detail = next(order, CaiGouHistoryDetailActivity.class);
        assertTrue(screen(detail), screen(detail).contains("采购退换单详情") && screen(detail).contains("2件"));
        // The return is read as purchase 2, because goods above already booked one purchase for
        // the supplier.
        assertEquals("4", server.store().byId("purchases", 2).get("status").getAsString());
        // Here the 2 pieces are added to the warehouse: 9 + 2 = 11.
        assertEquals(11, stock(1, "T001"));
    }

    // ---- helpers: the person's clicks ----

    private void chooseSupplierAndAccount(Activity order) {
        // Each chooser returns through back, which hands its result to the order.
        tap(order, "选择供应商");
        Activity suppliers = next(order, ChooseGongYingShangActivity.class);
        tap(suppliers, "华南服装厂");
        back(order, suppliers);
        tap(order, "选择结算账户");
        ChooseSexActivity accounts = next(order, ChooseSexActivity.class);
        tap(accounts, "现金");
        back(order, accounts);
    }

    /** Turns the wheel by the steps. */
    private static void wheel(Activity activity, int id, int steps) {
        io.dcloud.H5E9B6619.view.WheelPicker.WheelView wheel = activity.findViewById(id);
        wheel.setCurrentItem(wheel.getCurrentItem() + steps);
    }

    /** The page of the pager (history tabs) as a view. */
    private static View page(Activity activity, int index) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.vp);
        // Works only when getItem hands back the fragment already on screen; a fragment never
        // shown has no view.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The visible texts of a view. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible view hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Signs in as the boss and opens 总仓管理's service grid (MainAc → 总仓管理 → 总仓管理), which also notes the warehouse. */
    private Activity manage() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        // The grid is launched by Intent after the sign-in, instead of being reached by taps.
        Intent intent = new Intent(home, BossWareHouseManagementActivity.class);
        Activity manage = launch(BossWareHouseManagementActivity.class, intent);
        settle();
        return manage;
    }

    /** The screen behind the entry of 总仓管理's service grid. */
    private <T extends Activity> T open(Class<T> type, String entry) {
        Activity manage = manage();
        tap(manage, entry);
        return next(manage, type);
    }

    /** 扫码: the device's scan screen answers with the code. */
    private static void scan(Activity order, String code) {
        tap(order, "扫码");
        Intent scanning = null;
        // Intents started for a result are drained in order until the scan one turns up; others
        // are dropped.
        for (ShadowActivity.IntentForResult r; scanning == null && (r = shadowOf(order).getNextStartedActivityForResult()) != null; ) {
            if ("com.google.zxing.client.android.SCAN".equals(r.intent.getAction())) scanning = r.intent;
        }
        assertTrue("the scan screen opens", scanning != null);
        shadowOf(order).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // settle lets the screen handle the code before the next scan or check.
        settle();
    }

    /** 选择商品 → the goods list → the goods' colour/size screen: quantities for the first colour's sizes → 确定 → 确定. */
    private void pickGoods(Activity order, String goods, String... quantities) {
        tap(order, "选择商品");
        AddShangPinActivity picker = next(order, AddShangPinActivity.class);
        tap(picker, goods);
        ShangPinSetColorSizeActivity sizes = next(picker, ShangPinSetColorSizeActivity.class);
        // Quantities go to the rows in order, quantities[0] to row 0 and so on; rows without a
        // quantity are left as they are.
        for (int i = 0; i < quantities.length; i++) typeRow(sizes, R.id.sizeListView, i, R.id.editAllNum, quantities[i]);
        press(sizes, R.id.textViewClickSure);
        // The sizes screen returns to the goods list, and 确定 on the list then returns to the
        // order.
        back(picker, sizes);
        press(picker, R.id.textViewChooseOk);
        back(order, picker);
    }

    private void chooseShop(Activity order) {
        tap(order, "选择门店");
        ChooseSexActivity shops = next(order, ChooseSexActivity.class);
        tap(shops, "一号店");
        back(order, shops);
    }

    /**
     * Waits for the screen to start the expected screen and launches it with its Intent; what
     * else starts meanwhile (the upsell pages an unpaid account is shown after a few seconds) is
     * passed over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        T a = launch(type, started(from, type));
        settle();
        return a;
    }

    /** The Intent the screen started the expected screen with (others started meanwhile passed over). */
    private static Intent started(Activity from, Class<? extends Activity> type) {
        // A one-element array lets the lambda hand the matching Intent out.
        final Intent[] intent = new Intent[1];
        await(() -> {
            // Each poll takes every Intent started since the last poll; those for other screens
            // are consumed and lost.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component, such as action-only ones, are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    intent[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Set by the time await has seen the lambda return true.
        return intent[0];
    }

    /** Hands the finished child's result back to the parent, as Android does. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child + " did not finish", child.isFinishing());
        // The child's own Intent is the request that Robolectric matches the result to; the result
        // code and data are the ones the child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Clicks the view; first lets the main looper run, so a click right after another is not swallowed as a double tap. */
    private static void press(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
        settle();
    }

    /** Types into the view of a row of the list (a person's typing in that row). */
    private static void typeRow(Activity activity, int listId, int row, int viewId, String text) {
        // getChildAt counts only the rows the list has laid out, so the row must be on screen.
        ViewGroup list = activity.findViewById(listId);
        ((EditText) list.getChildAt(row).findViewById(viewId)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the visible view showing the text (in the open dialog first) as a person would: its clickable row or list item. */
    private static void tap(Activity activity, String text) {
        // Queued work runs first, so a dialog that has just opened is found and a tap right after
        // another is not swallowed.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched before the activity, so 确定 in a confirm dialog wins over
        // any view behind it with the same text.
        View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " on " + screen(activity));
        // Going up from the found view, the first view inside an AdapterView is clicked as a list
        // item; failing that, the first one with a click listener is clicked.
        for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
        // Reached when no ancestor, up to the root, is in a list or has a click listener.
        throw new AssertionError("nothing clickable shows " + text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty TextView is matched by its hint; the text is trimmed, then compared whole.
            CharSequence shown = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (shown != null && text.equals(shown.toString().trim())) return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                // Depth first, so the first match in child order wins.
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- helpers: data made through the server's own endpoints, and what it holds ----

    /** A goods of the shop with stock, added as the product screen adds it (from the supplier: a purchase bill). */
    private int goods(int sid, String name, String code, String stock, int supplierId) throws Exception {
        // cprice 30 is the cost per piece; the single barcode, the code plus -1, belongs to colour
        // 1 and size 1.
        String form = "sid=" + sid + "&name=" + enc(name) + "&goodscode=" + code + "&cprice=30&lprice=60&gcolor=1,2&gsize=1,2"
                + "&goodsItems=" + enc(stock) + "&barcodes=" + enc("[{\"barcode\":\"" + code + "-1\",\"colorid\":1,\"sizeid\":1}]");
        // With a supplier a purchase is booked too: 9 pieces × 30 = 270, with 100 paid and 170
        // owed.
        if (supplierId > 0) form += "&supplierid=" + supplierId + "&bank=" + enc("现金") + "&bankid=1&money=270&paymoney=100&nomoney=170";
        // data in the reply is the id of the new goods.
        return post("invoicings/goods/addGoodsAndStock.action", form).getInt("data");
    }

    /** A return of one T001 黑色/S to the supplier, booked as the return screen books it. */
    private JsonObject returnBill(int supplier, int goods) throws Exception {
        // A quantity of -1 at a cost of 30 gives money of -30; status 4 marks the bill as a
        // return.
        String bill = "{\"cid\":1,\"sid\":1,\"supplierid\":" + supplier + ",\"status\":\"4\",\"money\":-30,\"paymoney\":-30,\"nomoney\":0,"
                + "\"pgoods\":[{\"goodsid\":" + goods + ",\"goodsItem\":[{\"colorid\":1,\"sizeid\":1,\"quantity\":-1}]}]}";
        // The bill is posted as a JSON body rather than a form, so post is not used.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "invoicings/purchase/addPurchase.action").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.getOutputStream().write(bill.getBytes("UTF-8"));
        // The reply's data holds the new purchaseId, which is used to fetch the stored record.
        int id = new JSONObject(new String(readAll(c.getInputStream()), "UTF-8")).getJSONObject("data").getInt("purchaseId");
        return server.store().byId("purchases", id);
    }

    private int supplier(String name) throws Exception {
        // data in the reply is the supplier's id.
        return post("invoicings/supplier/addSupplier.action", "sid=1&name=" + enc(name) + "&username=" + enc("陈经理") + "&phone=13900000009").getInt("data");
    }

    private JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form is sent as it is, so values have to be URL-encoded beforehand, which enc does.
        c.getOutputStream().write(form.getBytes("UTF-8"));
        JSONObject reply = new JSONObject(new String(readAll(c.getInputStream()), "UTF-8"));
        // The code field of the body, not the HTTP status, has to be 200; on failure the whole
        // reply becomes the message.
        assertEquals(reply.toString(), 200, reply.getInt("code"));
        return reply;
    }

    /** Pieces of the goods of that code the shop holds. */
    private int stock(int sid, String code) {
        // Stays 0 when the shop has no goods with that code.
        int n = 0;
        for (JsonObject g : server.store().where("goods", "sid", sid)) {
            if (!code.equals(g.get("goodscode").getAsString())) continue;
            // Adds num across every colour and size item of each goods with the code.
            for (JsonObject it : server.store().where("stockItems", "goodsid", g.get("id").getAsInt())) n += it.get("num").getAsInt();
        }
        return n;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String enc(String s) throws Exception {
        // Used for form values that hold Chinese text or JSON.
        return URLEncoder.encode(s, "UTF-8");
    }
}
