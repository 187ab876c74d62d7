/*
 * Drives the central warehouse's stock screens through Robolectric against a StubServer started
 * fresh for each test, then reads their views. Stock is seeded through CommUtils calls before the
 * screen is opened: goodsWithStock creates goods bought in, bill adds purchases or returns, and
 * both share the supplier id, which is created lazily once per test. reply turns the
 * CallBack-style API into a blocking JSONObject, and open clicks a label, follows the started
 * activity and settles it. The seeding calls pass token(), so every test signs in through
 * warehouseMenu before it adds stock.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import io.dcloud.H5E9B6619.Bean.KuCunChaXunBean;
import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stock screens of the central warehouse, reached as the boss reaches them: home → 总仓管理 →
 * the warehouse home → 总仓管理 → the shop-services menu (库存查询, 库存预警, 库存盘点, 盘点历史).
 * The stock comes from goods bought in (addGoodsAndStock), purchases and returns (addPurchase).
 */
@RunWith(RobolectricTestRunner.class)
public class KuCunStockTest {
    /**
     * Started in start and stopped in stop, so every test begins from the server's fresh store.
     */
    private StubServer server;
    /**
     * Id of the supplier used by goodsWithStock and bill; 0 means none has been created yet in
     * this test.
     */
    private int supplier;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void stockQueryShowsWhatPurchasesAndReturnsLeftAndOpensAProduct() throws Exception {
        Activity menu = warehouseMenu();
        tShirtBoughtAndPartlyReturned();

        Activity query = open(menu, "库存查询");

        // Left stock 22 = black S 5 + M 7 + white S 2 + M 8; cost 1100.00 = 22 × the cost price
        // 50.
        assertEquals("22", text(query, R.id.textViewKuCunNum));
        assertEquals("1100.00", text(query, R.id.textViewKuCunChengBen));
        assertEquals("1", text(query, R.id.textViewKuCunYiJing));
        assertTrue(screen(query), screen(query).contains("T恤A | TA001 | 当前库存:22条"));
        // The row is an AdapterView item, so clickText performs an item click; follow then picks
        // up the screen that click started.
        clickText(query, "T恤A");
        Activity detail = follow(query);
        assertScreen(KuCunDetailActivity.class, detail);
    }

    @Test
    public void stockDetailShowsTheProductByColourAndSize() throws Exception {
        Activity menu = warehouseMenu();
        tShirtBoughtAndPartlyReturned();
        Activity query = open(menu, "库存查询");

        Activity detail = open(query, "T恤A");

        assertEquals("T恤A(TA001)", text(detail, R.id.textViewTitle));
        assertEquals("上衣", text(detail, R.id.textViewType));
        assertEquals("22", text(detail, R.id.textViewKuCunNum));
        // 5 is the warning level given to goodsWithStock; the three prices are the 80, 100 and 50
        // it passes.
        assertEquals("5", text(detail, R.id.textViewYuJingKuCun));
        assertEquals("80.0", text(detail, R.id.textViewPiFaPrice));
        assertEquals("100.0", text(detail, R.id.textViewLingShowPrice));
        assertEquals("50.0", text(detail, R.id.textViewChengBenPrice));
        String screen = screen(detail);
        // Each colour's total is the sum of its sizes: black 5 + 7 = 12, white 2 + 8 = 10.
        assertTrue(screen, screen.contains("黑色 | 合计:(12) | S | 5 | M | 7 | 白色 | 合计:(10) | S | 2 | M | 8"));
    }

    @Test
    public void warningListShowsOnlyGoodsUnderTheirLevelAndUnfoldsTheirColourSizeRows() throws Exception {
        Activity menu = warehouseMenu();
        tShirtBoughtAndPartlyReturned();
        // 衬衫B holds 2 + 3 + 4 + 2 = 11 with level 2, so none of its rows falls below its level.
        goodsWithStock("衬衫B", "CB002", 2, new int[][]{{1, 1, 2}, {1, 2, 3}, {2, 1, 4}, {2, 2, 2}});

        Activity warnings = open(menu, "库存预警");

        // The totals take in both goods, 22 + 11 = 33 and 33 × 50 = 1650, while the list and the
        // count of 1 show only T恤A, whose white S at 2 is below its level 5.
        assertEquals("33", text(warnings, R.id.textViewKuCunNum));
        assertEquals("1650", text(warnings, R.id.textViewKuCunChengBen));
        assertEquals("1", text(warnings, R.id.textViewKuCunYiJing));
        String screen = screen(warnings);
        assertTrue(screen, screen.contains("T恤A | TA001 | 当前库存: | 22 | 预警下限: | 5"));
        assertFalse(screen, screen.contains("衬衫B"));
        // The colour and size rows stay folded until the goods row is clicked.
        assertFalse(screen, screen.contains("白色 | S | 2 | 5"));
        clickText(warnings, "T恤A");
        // Lets the click's work finish before the unfolded rows are read.
        settle();
        assertTrue(screen(warnings), screen(warnings).contains("颜色 | 尺码 | 库存 | 预警 | 白色 | S | 2 | 5"));
    }

    @Test
    public void stockCountMenuItemsOpenTheirWebPages() {
        Activity menu = warehouseMenu();

        Activity count = open(menu, "库存盘点");
        Activity history = open(menu, "盘点历史");

        assertScreen(ADActivity.class, count);
        // The count pages are the server's URL plus a path, loaded in the web host.
        assertEquals(server.url() + "stockCheck", loadedUrl(count));
        assertScreen(ADActivity.class, history);
        assertEquals(server.url() + "stockCheckHistory", loadedUrl(history));
    }

    @Test
    public void stockQueryPagesTenGoodsAtATime() throws Exception {
        Activity menu = warehouseMenu();
        // Goods i holds i pieces in a single row, so the stock is 1 + 2 + … + 11 = 66 across 11
        // goods.
        for (int i = 1; i <= 11; i++) goodsWithStock("商品" + i, "G" + (100 + i), 1, new int[][]{{1, 1, i}});

        Activity query = open(menu, "库存查询");
        PullToRefreshListView list = query.findViewById(R.id.pullListView);
        // The first page holds 10 goods, although the totals above already count all 11.
        assertEquals(10, rows(list));
        assertEquals("66", text(query, R.id.textViewKuCunNum));
        assertEquals("11", text(query, R.id.textViewKuCunYiJing));

        // Pulling up fetches the next page, which holds only the 11th goods.
        pullUp(list);
        assertEquals(11, rows(list));
        ListView rows = list.getRefreshableView();
        // The last row is the first goods added, so the list runs from newest to oldest.
        assertEquals("商品1", ((KuCunChaXunBean.DataBean) rows.getItemAtPosition(rows.getCount() - 1)).getName());
        // A further pull finds nothing more and the count stays at 11.
        pullUp(list);
        assertEquals(11, rows(list));
    }

    @Test
    public void warningSearchFindsByNameOrCodeAndClearingShowsAllAgain() throws Exception {
        Activity menu = warehouseMenu();
        tShirtBoughtAndPartlyReturned();
        // Stock 1 against level 5 puts 衬衫B on the warning list next to T恤A.
        goodsWithStock("衬衫B", "CB002", 5, new int[][]{{1, 1, 1}});
        Activity warnings = open(menu, "库存预警");
        PullToRefreshListView list = warnings.findViewById(R.id.pullListView);
        assertEquals(2, rows(list));

        // "CB0" is part of CB002's code and of no other goods.
        type(warnings, R.id.editQuery, "CB0");
        click(warnings, R.id.imgSearch);
        settle();
        assertEquals(1, rows(list));
        assertTrue(screen(warnings), screen(warnings).contains("衬衫B"));

        // Closing the search empties the query box and brings the full list back.
        click(warnings, R.id.imgClose);
        settle();
        assertEquals("", text(warnings, R.id.editQuery));
        assertEquals(2, rows(list));
    }

    @Test
    public void stockDetailOfGoodsWithoutTypeSaysOther() throws Exception {
        Activity menu = warehouseMenu();
        // Set here because this test calls addGoodsAndStock itself rather than through
        // goodsWithStock.
        supplier = supplier();
        // Unlike goodsWithStock, the two fields that it fills with "1" for the goods type are left
        // empty here, and 3 pieces are bought in.
        JSONObject r = reply(cb -> CommUtils.addGoodsAndStock(token(), 1, 1, "袜子C", "", "WC003", "5", "10", "8", "", "", "",
                "1", "1", "1", "0", "[]", 1, "现金", 1, 0, 0, 0, supplier, "华南布行", "[{\"colorid\":1,\"sizeid\":1,\"quantity\":3}]", 2, "", 3, cb));
        assertEquals(r.toString(), 200, r.getInt("code"));
        Activity query = open(menu, "库存查询");

        Activity detail = open(query, "袜子C");

        // Goods without a type show 其他 on the detail screen.
        assertEquals("其他", text(detail, R.id.textViewType));
        assertEquals("3", text(detail, R.id.textViewKuCunNum));
    }

    // ---- the way there and the stock ----

    /** Signs in as the boss and opens the central warehouse's shop-services menu. */
    private static Activity warehouseMenu() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        // The label 总仓管理 appears on both screens, so it is tapped twice: once on the home and once
        // on the warehouse home.
        Activity warehouseHome = open(home, "总仓管理");
        return open(warehouseHome, "总仓管理");
    }

    /**
     * Clicks the label, takes the activity that the click started, and settles it, so callers can
     * read the new screen straight away.
     */
    private static Activity open(Activity from, String text) {
        clickText(from, text);
        Activity next = follow(from);
        settle();
        return next;
    }

    /**
     * T恤A (上衣/T恤, cost 50, wholesale 80, retail 100, warning 5) bought in with black S 10, M 3,
     * white S 0, M 8; a purchase of white S 2, black M 4; a return of black S 5. Left: black S 5,
     * M 7, white S 2, M 8 (22).
     */
    private void tShirtBoughtAndPartlyReturned() throws Exception {
        // Bought in: black S 10, M 3, white S 0, M 8, for 21 pieces.
        int goods = goodsWithStock("T恤A", "TA001", 5, new int[][]{{1, 1, 10}, {1, 2, 3}, {2, 1, 0}, {2, 2, 8}});
        // The purchase adds white S 2 and black M 4, for 27.
        bill(goods, "2", new int[][]{{2, 1, 2}, {1, 2, 4}});
        // The return takes black S down by 5, leaving 22.
        bill(goods, "4", new int[][]{{1, 1, -5}});
    }

    /** A supplier of the central warehouse, added through CommUtils; returns its id. */
    private static int supplier() throws Exception {
        JSONObject r = reply(cb -> CommUtils.addSupplier(token(), 1, 1, "华南布行", "陈先生", "13700000000", "", "", "", "", 1, cb));
        assertEquals(r.toString(), 200, r.getInt("code"));
        return r.getInt("data");
    }

    /**
     * A new goods of the central warehouse (上衣/T恤, black and white, S and M, cost 50) bought in
     * from the supplier with the quantities {colorid, sizeid, quantity} through addGoodsAndStock.
     */
    private int goodsWithStock(String name, String code, int warning, int[][] quantities) throws Exception {
        // The first goods of a test creates the supplier; later goods and bills reuse its id.
        if (supplier == 0) supplier = supplier();
        JSONArray items = lines(quantities);
        JSONObject r = reply(cb -> CommUtils.addGoodsAndStock(token(), 1, 1, name, "", code, "50", "100", "80", "", "1", "1",
                String.valueOf(warning), "1,2", "1,2", "0", "[]", 1, "现金", 1, 0, 0, 0, supplier, "华南布行",
                items.toString(), 2, "", 0, cb));
        assertEquals(r.toString(), 200, r.getInt("code"));
        // data holds the new goods' id, which bill needs as goodsid.
        return r.getInt("data");
    }

    /** A purchase ("2") or return ("4", quantities out below 0) bill of the central warehouse, through addPurchase. */
    private void bill(int goods, String status, int[][] quantities) throws Exception {
        // The bill has one goods line whose items give the colour, size and quantity; a negative
        // quantity is used for the return.
        JSONObject line = new JSONObject().put("goodsid", goods).put("goodsItem", lines(quantities));
        JSONObject bill = new JSONObject().put("cid", 1).put("sid", 1).put("adminid", 1).put("supplierid", supplier)
                .put("suppliername", "华南布行").put("bank", "现金").put("bankid", 1).put("money", 0).put("paymoney", 0)
                .put("nomoney", 0).put("status", status).put("pgoods", new JSONArray().put(line));
        JSONObject r = reply(cb -> CommUtils.addPurchase(token(), bill.toString(), cb));
        assertEquals(r.toString(), 200, r.getInt("code"));
    }

    /**
     * Turns each {colorid, sizeid, quantity} triple into one JSON item, e.g. {1, 1, -5} becomes
     * {"colorid":1,"sizeid":1,"quantity":-5}.
     */
    private static JSONArray lines(int[][] quantities) throws Exception {
        JSONArray items = new JSONArray();
        for (int[] q : quantities) items.put(new JSONObject().put("colorid", q[0]).put("sizeid", q[1]).put("quantity", q[2]));
        return items;
    }

    private static String token() {
        return Utils.getToken(RuntimeEnvironment.getApplication());
    }

    /** Runs the call and waits for its reply body. */
    private static JSONObject reply(Consumer<CallBack> call) throws Exception {
        // Slot 0 takes the body and slot 1 the error; an array lets the anonymous callback write
        // them.
        final String[] result = new String[2];
        call.accept(new CallBack() {
            @Override
            public void SuccessOk(String body) {
                result[0] = body;
            }

            @Override
            public void ErrorOk(String error) {
                result[1] = error;
            }
        });
        // Polls until either callback has run.
        await(() -> result[0] != null || result[1] != null);
        // An error reply fails the test with its text; callers then check that code is 200.
        if (result[0] == null) throw new AssertionError("no reply: " + result[1]);
        return new JSONObject(result[0]);
    }

    // ---- reading and touching the screens ----

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The data rows of a pull-to-refresh list (its header row left out). */
    private static int rows(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // Leaves out the header and footer rows, e.g. 11 goods with one header give 12 - 1 = 11.
        return view.getCount() - view.getHeaderViewsCount() - view.getFooterViewsCount();
    }

    /** Scrolls the list to its end and pulls it up far enough to load more, then waits for the reply. */
    private static void pullUp(PullToRefreshListView list) {
        ListView view = list.getRefreshableView();
        // Moves the list to its end before the gesture.
        view.setSelection(view.getCount() - 1);
        settle();
        int x = list.getWidth() / 2;
        // The drag starts 10 px above the bottom and moves up 25 px every 10 ms over ten steps,
        // ending 250 px higher at t + 120.
        int y = list.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 25, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 250, 0));
        // Waits for the next page's reply to be applied.
        settle();
    }

    /** The address the screen's web view was told to load. */
    private static String loadedUrl(Activity activity) {
        WebView web = webView(activity.getWindow().getDecorView());
        if (web == null) throw new AssertionError("no web view on " + screen(activity));
        // The shadow records the last URL the web view was asked to load.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView found, or null.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or tile showing the text: an AdapterView item, a RecyclerView item, or the view. */
    private static void clickText(Activity activity, String text) {
        // Finds the first visible view whose trimmed text equals the label.
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no view shows " + text + " on " + screen(activity));
        // Walks up from the label; v is always the child of the parent being checked, which is why
        // it is the item passed to the list.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                // An AdapterView row gets an item click at the row's position, so the list's item
                // listener runs.
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            // A RecyclerView item is clicked as a view, because RecyclerView has no item click.
            if (parent instanceof RecyclerView) {
                v.performClick();
                return;
            }
        }
        // No list above the label: the label itself is clicked.
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
