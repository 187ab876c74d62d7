/*
 * Runs end-to-end tests of the supplier screens under Robolectric: real taps, typing and drag
 * gestures, with a StubServer behind the app's network calls. next builds each screen from the
 * intent its parent started and keeps its controller in screens. The resumed set tracks which
 * screens are running, so pause and backTo move the lifecycle in Android's order. Suppliers and
 * purchases are seeded through the app's own CommUtils calls, whose callback text lands in a
 * one-slot array that await polls. Views are found by their exact visible text and tapped through
 * the nearest clickable parent or list row.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.Bean.GongYingShangBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.WheelPicker.WheelView;
import stubserver.StubServer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Map;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Suppliers and what the shop owes them, from the staff home: 总仓管理 → 供应商管理 and on, on a
 * phone-sized screen (the ledger's list sits below its totals and dates).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SupplierJobsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    /** Leaves the app as Android does when it goes to the background (the open screens pause). */
    @After
    public void stop() {
        // The set is copied because pause removes entries from resumed; pausing every running
        // screen is what a move to the background does.
        for (Activity activity : new ArrayList<>(resumed)) pause(activity);
        server.stop();
    }

    @Test
    public void addsASupplierFromTheListAndFindsItBySearch() {
        AllGongYingShangActivity list = openSupplierList();
        // One supplier is seeded directly so the later search has a name to filter out.
        supplier(list, "老周布行", "周师傅", "13900000009");
        press(list, R.id.imgAddGongYingShang);
        AddGongYingShangActivity add = (AddGongYingShangActivity) follow(list);
        type(add, R.id.editTextGongYingShangName, "鸿达布行");
        type(add, R.id.editTextGongYingShangFuzeRenName, "陈经理");
        type(add, R.id.editTextGongYingShangPhone, "13900000001");
        press(add, R.id.textViewEdit);
        // Waits for the add screen to finish and hands its result back, so the list reloads
        // showing both names.
        backTo(list, add);
        await(() -> screen(list).contains("鸿达布行") && screen(list).contains("老周布行"));

        // Searching 鸿达 must drop 老周布行 and keep 鸿达布行.
        search(list, "鸿达");
        await(() -> !screen(list).contains("老周布行"));
        assertTrue(screen(list).contains("鸿达布行"));
    }


    @Test
    public void detailShowsAndSavesTheSupplierAndLeadsToPurchaseAndLedger() {
        AllGongYingShangActivity list = openSupplierList();
        // The id comes from the server's reply; it is compared later with the supplier bean the
        // detail hands to the purchase screen.
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        // A pull to refresh makes the seeded supplier show in the list before its name is tapped.
        pullDown(list);
        tap(list, "鸿达布行");
        GongYingShangDetailActivity detail = (GongYingShangDetailActivity) next(list);
        await(() -> screen(detail).contains("13900000001") && screen(detail).contains("陈经理"));

        press(detail, R.id.textViewBilling);
        // Only the started intents are checked here; the purchase and ledger screens are not
        // built.
        Intent purchase = nextIntent(detail);
        assertEquals(CaiGouXiaBoActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals(id, ((GongYingShangBean.DataBean) purchase.getSerializableExtra("GongYingShang")).getId());
        press(detail, R.id.relayoutDebitMoney);
        assertEquals(DebitMoneyGongYingShangActivity.class.getName(), nextIntent(detail).getComponent().getClassName());

        // Renaming and saving goes through a confirm dialog; only after 确定 does the detail finish
        // and the list show the new name.
        type(detail, R.id.editTextGongYingShangName, "鸿达纺织");
        press(detail, R.id.textViewEdit);
        tapDialog("确定");
        await(detail::isFinishing);
        await(() -> screen(list).contains("鸿达纺织"));
    }

    @Test
    public void ledgerShowsTheBillsAndTotalsAndOpensABill() {
        AllGongYingShangActivity list = openSupplierList();
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        // Two purchases: 300 with 100 paid owes 200, and 50 paid in full owes 0. So the ledger
        // shows ¥200.00 owed, 350.00 bought and 150.00 paid, over 2 rows.
        purchase(list, id, "鸿达布行", 300, 100);
        purchase(list, id, "鸿达布行", 50, 50);
        DebitMoneyGongYingShangActivity ledger = openLedger(list, "鸿达布行");
        await(() -> screen(ledger).contains("¥200.00") && screen(ledger).contains("350.00"));
        assertTrue(screen(ledger).contains("150.00"));
        assertEquals(2, rows(ledger));

        // The 欠款单 filter keeps the one bill with money still owed, and its balance reads 200.00.
        tap(ledger, "欠款单");
        await(() -> rows(ledger) == 1);
        assertTrue(screen(ledger).contains("应付余额：200.00"));
        tap(ledger, "采购单");
        // Tapping the 采购单 text in that row opens the purchase's detail screen.
        Activity bill = next(ledger);
        assertScreen(CaiGouHistoryDetailActivity.class, bill);
        await(() -> screen(bill).contains("鸿达布行") && screen(bill).contains("¥100.00"));
    }

    @Test
    public void payingTheSupplierFromAnAccountLowersTheBalance() {
        AllGongYingShangActivity list = openSupplierList();
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        // Paying 120 of the 200 owed from cash leaves 200 − 120 = 80, which shows on the ledger
        // and, through the list's refresh, on the supplier list.
        purchase(list, id, "鸿达布行", 300, 100);
        DebitMoneyGongYingShangActivity ledger = openLedger(list, "鸿达布行");
        await(() -> screen(ledger).contains("¥200.00"));
        press(ledger, R.id.textViewToPayMoney);
        GongYingShangCloseAnAccountActivity pay = (GongYingShangCloseAnAccountActivity) next(ledger);
        press(pay, R.id.relayoutChooseCloseAccount);
        // The account chooser is its own screen; its pick reaches the pay screen only when backTo
        // delivers the chooser's result.
        ChooseSexActivity accounts = (ChooseSexActivity) next(pay);
        await(() -> screen(accounts).contains("现金"));
        tap(accounts, "现金");
        backTo(pay, accounts);
        type(pay, R.id.textViewCurrentPayMoney, "120");
        type(pay, R.id.editRemark, "月结");
        press(pay, R.id.buttonOk);
        backTo(ledger, pay);
        // An extra settle after backTo lets the ledger's reload requests run before the awaits
        // poll.
        settle();
        await(() -> screen(ledger).contains("¥80.00") && screen(ledger).contains("付款单"));
        await(() -> screen(list).contains("80.00"));
    }

    @Test
    public void paymentDetailShowsWhatWasPaid() {
        AllGongYingShangActivity list = openSupplierList();
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        // The same 120 payment from the 微信 account; the slip must show the supplier, the account,
        // 200.00 before, 80.00 after, the remark and the signed-in staff's name.
        purchase(list, id, "鸿达布行", 300, 100);
        DebitMoneyGongYingShangActivity ledger = openLedger(list, "鸿达布行");
        await(() -> screen(ledger).contains("¥200.00"));
        press(ledger, R.id.textViewToPayMoney);
        GongYingShangCloseAnAccountActivity pay = (GongYingShangCloseAnAccountActivity) next(ledger);
        press(pay, R.id.relayoutChooseCloseAccount);
        ChooseSexActivity accounts = (ChooseSexActivity) next(pay);
        await(() -> screen(accounts).contains("微信"));
        tap(accounts, "微信");
        backTo(pay, accounts);
        type(pay, R.id.textViewCurrentPayMoney, "120");
        type(pay, R.id.editRemark, "月结");
        press(pay, R.id.buttonOk);
        backTo(ledger, pay);
        await(() -> screen(ledger).contains("付款单"));
        tap(ledger, "付款单");
        GongYingShangCloseAccountDetail slip = (GongYingShangCloseAccountDetail) next(ledger);
        await(() -> screen(slip).contains("120.00"));
        String shown = screen(slip);
        for (String text : new String[]{"鸿达布行", "微信", "200.00", "80.00", "月结", "李店员"}) assertTrue(text, shown.contains(text));
    }

    @Test
    public void chooserAddsASupplierAndHandsThePickedOneBack() {
        // The chooser is reached from the 采购退换 screen's supplier field. A supplier added from
        // inside the chooser must appear there, and the tapped one comes back as that field's
        // text.
        Activity manage = openManage();
        supplier(manage, "老周布行", "周师傅", "13900000009");
        tap(manage, "采购退换");
        Activity returns = next(manage);
        press(returns, R.id.relayoutCaiGouKaiDan);
        ChooseGongYingShangActivity chooser = (ChooseGongYingShangActivity) next(returns);
        await(() -> screen(chooser).contains("老周布行"));
        press(chooser, R.id.imgRightClose);
        AddGongYingShangActivity add = (AddGongYingShangActivity) next(chooser);
        type(add, R.id.editTextGongYingShangName, "鸿达布行");
        type(add, R.id.editTextGongYingShangFuzeRenName, "陈经理");
        type(add, R.id.editTextGongYingShangPhone, "13900000001");
        press(add, R.id.textViewEdit);
        backTo(chooser, add);
        await(() -> screen(chooser).contains("鸿达布行"));
        tap(chooser, "鸿达布行");
        backTo(returns, chooser);
        assertEquals("鸿达布行", ((TextView) returns.findViewById(R.id.textViewCaiGouKaiDanGongYingShang)).getText().toString());
    }

    // ---- rules and error paths ----

    @Test
    public void addRefusesMissingFieldsInTurnAndShowsTheServersRefusal() {
        // Save is pressed with fields filled in one at a time, so each toast names the next
        // missing one: name, then phone, then contact. With all three filled, the server refuses
        // the duplicate name and the screen stays open.
        AllGongYingShangActivity list = openSupplierList();
        supplier(list, "老周布行", "周师傅", "13900000009");
        press(list, R.id.imgAddGongYingShang);
        AddGongYingShangActivity add = (AddGongYingShangActivity) next(list);
        press(add, R.id.textViewEdit);
        await(() -> "供应商名称不能为空".equals(lastToast()));
        type(add, R.id.editTextGongYingShangName, "老周布行");
        press(add, R.id.textViewEdit);
        await(() -> "供应商电话名称不能为空".equals(lastToast()));
        type(add, R.id.editTextGongYingShangPhone, "13900000001");
        press(add, R.id.textViewEdit);
        await(() -> "供应商负责人姓名不能为空".equals(lastToast()));
        type(add, R.id.editTextGongYingShangFuzeRenName, "周师傅");
        press(add, R.id.textViewEdit);
        await(() -> "供应商已存在: 老周布行".equals(lastToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void listPagesByTenAndPullingDownStartsAgain() {
        AllGongYingShangActivity list = openSupplierList();
        // Twelve suppliers whose phones run 13900000011 to 13900000022 (139000000 followed by 10 +
        // i).
        for (int i = 1; i <= 12; i++) supplier(list, "供应商" + i, "联系人", "139000000" + (10 + i));
        // A pull down loads the first page of 10, a pull up adds the last 2, a further pull up
        // adds nothing, and a pull down starts again at 10.
        pullDown(list);
        await(() -> rows(list) == 10);
        pullUp(list);
        await(() -> rows(list) == 12);
        pullUp(list);
        assertEquals(12, rows(list));
        pullDown(list);
        await(() -> rows(list) == 10);
    }

    @Test
    public void deletingRemovesAnUnusedSupplierAndDisablesAUsedOne() {
        AllGongYingShangActivity list = openSupplierList();
        int used = supplier(list, "鸿达布行", "陈经理", "13900000001");
        int unused = supplier(list, "老周布行", "周师傅", "13900000009");
        // Only 鸿达布行 gets a purchase, so it is the used supplier and 老周布行 the unused one.
        purchase(list, used, "鸿达布行", 100, 100);
        pullDown(list);
        delete(list, "老周布行");
        // The confirmation text is read from the screen, warning that a used supplier is disabled,
        // not deleted.
        assertTrue(screen(list).contains("如果该供应商已使用不能删除，将被禁用"));
        tapDialog("确定");
        await(() -> !screen(list).contains("老周布行"));
        assertEquals("删除成功", lastToast());
        delete(list, "鸿达布行");
        tapDialog("确定");
        await(() -> !screen(list).contains("鸿达布行"));
        assertEquals("该供应商已使用，已禁用", lastToast());
        // The unused supplier is gone from the store; the used one remains with isdel "0", and
        // both have left the list.
        assertNull(server.store().byId("suppliers", unused));
        assertEquals("0", server.store().byId("suppliers", used).get("isdel").getAsString());
    }

    @Test
    public void switchingASupplierOffInItsDetailTakesItOutOfTheList() {
        AllGongYingShangActivity list = openSupplierList();
        supplier(list, "鸿达布行", "陈经理", "13900000001");
        pullDown(list);
        tap(list, "鸿达布行");
        GongYingShangDetailActivity detail = (GongYingShangDetailActivity) next(list);
        // Switching the supplier off in its detail, then going back and refreshing, leaves 0 rows
        // in the list.
        press(detail, R.id.imgOpenPush);
        press(detail, R.id.imgBack);
        backTo(list, detail);
        pullDown(list);
        await(() -> rows(list) == 0);
    }

    @Test
    public void ledgerShowsOnlyTheChosenDaysAndRefusesAStartAfterTheEnd() {
        AllGongYingShangActivity list = openSupplierList();
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        purchase(list, id, "鸿达布行", 300, 100);
        DebitMoneyGongYingShangActivity ledger = openLedger(list, "鸿达布行");
        await(() -> rows(ledger) == 1);
        // Yesterday, from today's date minus one day of the month; Calendar rolls the month and
        // year back when needed.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // With the end date moved to yesterday, today's purchase falls outside: 0 rows and a 0.00
        // total, while the ¥200.00 owed is not limited by the dates.
        pickDate(ledger, R.id.textViewEndTime, day);
        await(() -> rows(ledger) == 0 && ((TextView) ledger.findViewById(R.id.textViewExChangeMoney)).getText().toString().equals("0.00"));
        assertTrue(screen(ledger).contains("¥200.00"));

        // A start of today is after the end of yesterday, so it is refused by a toast.
        pickDate(ledger, R.id.textViewStartTime, Calendar.getInstance());
        await(() -> "开始时间不能大于结束时间".equals(lastToast()));
    }

    @Test
    public void paymentNeedsAnAccountAndNoMoreThanIsOwed() {
        AllGongYingShangActivity list = openSupplierList();
        int id = supplier(list, "鸿达布行", "陈经理", "13900000001");
        purchase(list, id, "鸿达布行", 300, 100);
        DebitMoneyGongYingShangActivity ledger = openLedger(list, "鸿达布行");
        await(() -> screen(ledger).contains("¥200.00"));
        press(ledger, R.id.textViewToPayMoney);
        GongYingShangCloseAnAccountActivity pay = (GongYingShangCloseAnAccountActivity) next(ledger);
        // 500 against 200 owed: the first press is refused for having no account. Once cash is
        // picked, it is refused for being more than the 200.0 owed, and the screen stays open both
        // times.
        type(pay, R.id.textViewCurrentPayMoney, "500");
        press(pay, R.id.buttonOk);
        await(() -> "请选择结算账户".equals(lastToast()));
        press(pay, R.id.relayoutChooseCloseAccount);
        ChooseSexActivity accounts = (ChooseSexActivity) next(pay);
        await(() -> screen(accounts).contains("现金"));
        tap(accounts, "现金");
        backTo(pay, accounts);
        press(pay, R.id.buttonOk);
        await(() -> "付款金额不能大于欠款金额 200.0".equals(lastToast()));
        assertFalse(pay.isFinishing());
        // An amount that is no number is refused on the screen, not sent as 0.
        type(pay, R.id.textViewCurrentPayMoney, ".");
        press(pay, R.id.buttonOk);
        // press only idles the main looper, so settle is needed here before the toast is read
        // without await.
        settle();
        assertEquals("请输入正确金额", lastToast());
        assertFalse(pay.isFinishing());
    }

    // ---- helpers ----

    /** Signs the staff in and goes 总仓管理 → 供应商管理 as a person would. */
    private AllGongYingShangActivity openSupplierList() {
        // The supplier list is the screen 供应商管理 starts from the manage screen.
        Activity manage = openManage();
        tap(manage, "供应商管理");
        return (AllGongYingShangActivity) next(manage);
    }

    /** Signs the staff in and opens 总仓管理. */
    private Activity openManage() {
        Activity home = signIn(STAFF, PASSWORD);
        // Home came from signIn, not next, so it is added to resumed by hand; the first next can
        // then pause it.
        resumed.add(home);
        settle();
        tap(home, "总仓管理");
        return next(home);
    }


    /**
     * Controllers of the screens next built, so pause and backTo can drive their lifecycle; for
     * screens started any other way, pause falls back to the instrumentation.
     */
    private final Map<Activity, ActivityController<?>> screens = new HashMap<>();
    /**
     * Insertion-ordered set of running screens; pause does nothing for a screen not in it, so no
     * screen is paused twice.
     */
    private final Set<Activity> resumed = new LinkedHashSet<>();

    /**
     * Waits for the screen to start the next one and opens it as Android would (the first pauses).
     */
    private Activity next(Activity from) {
        Intent intent = nextIntent(from);
        ActivityController<?> controller;
        try {
            // The class comes from the intent's component name; a missing class fails the test as
            // an AssertionError.
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // The old screen pauses before the new one is set up, as Android orders it; setup takes
        // the new screen through create, start and resume.
        pause(from);
        controller.setup();
        screens.put(controller.get(), controller);
        resumed.add(controller.get());
        // Lets the new screen's first requests and posted work run before the caller looks at it.
        settle();
        return controller.get();
    }

    /** The next screen the app starts; the upsell page the unpaid app pops up now and then is closed unseen. */
    private static Intent nextIntent(Activity from) {
        // The one-slot array lets the lambda keep the intent. Each poll takes the next started
        // intent, so skipped intents are consumed and passed over.
        final Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null && !skipped(intent[0]));
        return intent[0];
    }

    private void pause(Activity activity) {
        // Returns early for a screen that is not running, so backTo and stop can call this after
        // next has already paused it.
        if (!resumed.remove(activity)) return;
        // A screen next built is paused through its controller, so Robolectric's lifecycle state
        // stays in step.
        if (screens.containsKey(activity)) screens.get(activity).pause();
        else InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    }

    private static boolean skipped(Intent intent) {
        // Intents without a component, and those for InvitationCodePhoneActivity, count as
        // skipped; every other intent names a screen and is returned.
        if (intent.getComponent() != null && !intent.getComponent().getClassName().equals(InvitationCodePhoneActivity.class.getName())) return false;
        return true;
    }

    /** From the supplier list: the supplier's detail, then its ledger. */
    private DebitMoneyGongYingShangActivity openLedger(AllGongYingShangActivity list, String name) {
        // Refreshes first so the supplier's row is on screen to be tapped.
        pullDown(list);
        tap(list, name);
        GongYingShangDetailActivity detail = (GongYingShangDetailActivity) next(list);
        press(detail, R.id.relayoutDebitMoney);
        return (DebitMoneyGongYingShangActivity) next(detail);
    }

    /** A new goods bought in from the supplier (the app's own call): money, of which paid. */
    private void purchase(Context c, int supplierId, String supplierName, double money, double paid) {
        final String[] reply = new String[1];
        // Each call makes a new code G1, G2 and so on from goods, so the server sees distinct
        // goods.
        String code = "G" + (++goods);
        // One stock line whose cost price is the purchase money, with quantity 1.
        String items = "[{\"cprice\":" + money + ",\"quantity\":1,\"colorid\":1,\"sizeid\":1}]";
        // money, paid and money − paid go out as total, paid and owed; for example, 300 and 100
        // send 200 owed.
        CommUtils.addGoodsAndStock(Utils.getToken(c), Utils.getCid(c), Utils.getZSid(c), code, "", code, String.valueOf(money), "99", "99", "", "1", "1", "1", "1", "1", "0", "",
                Utils.getId(c), "现金", 1, money, paid, money - paid, supplierId, supplierName, items, 2, "", 1, callBack(reply));
        await(() -> reply[0] != null);
        // The raw reply is the failure message, so a refused purchase shows the server's text.
        assertTrue(reply[0], reply[0].contains("\"code\":200"));
    }

    /**
     * JUnit makes a new instance for each test, so goods codes start again at G1 in every test.
     */
    private int goods;

    private static int rows(Activity activity) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // ListView counts header views in getCount, so they are subtracted; a count of 11 with one
        // header gives 10 rows.
        return list.getCount() - list.getHeaderViewsCount();
    }

    private static void tapDialog(String text) {
        // Searches the latest dialog's view tree for the exact button text; if it is missing, the
        // test fails naming that text.
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in the dialog");
        view.performClick();
        settle();
    }

    /** A finger scrolls the list to its top and pulls it down. */
    private static void pullDown(Activity activity) {
        PullToRefreshListView view = activity.findViewById(R.id.pullListView);
        ListView list = view.getRefreshableView();
        // Scrolls up one list height at a time until the first row is at the top with no part
        // above the edge, so the drag starts from the top as a user's pull would.
        while (list.getChildCount() > 0 && (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0)) {
            list.scrollListBy(-list.getHeight());
            settle();
        }
        // A downward drag from y 10 to y 400.
        drag(view, 10, 400);
    }

    /** A finger pulls the list up at its end. */
    private static void pullUp(Activity activity) {
        PullToRefreshListView view = activity.findViewById(R.id.pullListView);
        ListView list = view.getRefreshableView();
        // Selecting the last item puts the list at its end before the upward drag.
        list.setSelection(list.getCount() - 1);
        settle();
        drag(view, 400, 10);
    }

    private static void drag(View view, float fromY, float toY) {
        // All events share this down time, as one gesture's events do.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        // Ten moves, each a tenth of the way and 10 ms apart; from 10 to 400, each step moves 39
        // px. The up event follows at 120 ms, and every event is at x 50.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        settle();
    }

    /** A supplier added through the app's own call; returns its id. */
    private int supplier(Context c, String name, String contact, String phone) {
        final String[] reply = new String[1];
        // The same server call the add screen makes; the reply lands in reply on success or error.
        CommUtils.addSupplier(Utils.getToken(c), Utils.getCid(c), Utils.getZSid(c), name, contact, phone, "", "", "", "", 1, callBack(reply));
        await(() -> reply[0] != null);
        try {
            // The new id is the reply's data field; an error reply or a missing field fails the
            // test with the raw text.
            return new JSONObject(reply[0]).getInt("data");
        } catch (Exception e) {
            throw new AssertionError(reply[0], e);
        }
    }

    private static CallBack callBack(String[] reply) {
        // ErrorOk also fills the slot, prefixed with "error ", so await ends on a failure too and
        // the caller can tell it apart.
        return new CallBack() {
            @Override
            public void SuccessOk(String result) {
                reply[0] = result;
            }

            @Override
            public void ErrorOk(String error) {
                reply[0] = "error " + error;
            }
        };
    }

    /** The child screen has finished; hands its result to the screen that started it. */
    private void backTo(Activity parent, Activity child) {
        // The order matters: the child must be finishing, then pauses, then its result code and
        // intent go to the parent before the parent resumes, as onActivityResult comes before
        // onResume.
        await(child::isFinishing);
        pause(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // The parent's controller must be in screens, so the parent has to be one that next built.
        screens.get(parent).resume();
        resumed.add(parent);
        settle();
    }

    private static void search(Activity activity, String text) {
        TextView query = activity.findViewById(R.id.editQuery);
        query.setText(text);
        // Fires the search editor action as the keyboard's search key would, after the text is in
        // place.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Opens the date picker from the ledger's date, turns the wheels to the day and confirms. */
    private void pickDate(DebitMoneyGongYingShangActivity ledger, int dateView, Calendar day) {
        press(ledger, dateView);
        ChooseDebitTimeActivity picker = (ChooseDebitTimeActivity) next(ledger);
        WheelView year = picker.findViewById(R.id.wvYear);
        // The year index puts the current year at position 19, so a day in this year gives 19 and
        // one in last year 18. The month index is Calendar's 0-based month, and the day index is
        // day − 1.
        year.setCurrentItem(day.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 19);
        ((WheelView) picker.findViewById(R.id.wvMonth)).setCurrentItem(day.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.wvDay)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
        press(picker, R.id.textViewSure);
        // The picker's result goes back to the ledger, which then reloads for the new date.
        backTo(ledger, picker);
    }

    /** Taps the view (its click handler ignores a second tap until the first one is handled). */
    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Only the main looper is idled, so the click's handler finishes before the caller's next
        // step.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the delete button of the supplier's row. */
    private static void delete(Activity list, String name) {
        // Climbs from the name's text view to the row whose id is swipeMenu, then clicks that
        // row's delete button.
        View row = find(list.getWindow().getDecorView(), name);
        while (row.getId() != R.id.swipeMenu) row = (View) row.getParent();
        row.findViewById(R.id.btnDelete).performClick();
        settle();
    }

    /** Taps the view showing the text: the clickable view around it, else the list row it is in. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " on " + screen(activity));
        View child = view;
        // Walks up the parents from the text view; child trails one step behind v, so when v is
        // the list, child is the row holding the text.
        for (View v = view; v.getParent() instanceof View; child = v, v = (View) v.getParent()) {
            if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                // The row's position gives the item id too, so the list's item click listener gets
                // what a real tap would send.
                int pos = list.getPositionForView(child);
                list.performItemClick(child, pos, list.getItemIdAtPosition(pos));
                settle();
                return;
            }
            // Stops at the first clickable view, which may be the text view itself.
            if (v.isClickable()) {
                v.performClick();
                settle();
                return;
            }
        }
        // Reached the root without meeting a list or a clickable view.
        throw new AssertionError("nothing to tap at " + text);
    }

    private static View find(View view, String text) {
        // A view that is not visible is skipped together with its whole subtree, so hidden text is
        // not matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Exact text match, depth first, in child order; the first match found wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
