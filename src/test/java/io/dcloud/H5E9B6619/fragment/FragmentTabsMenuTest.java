/*
 * Drives the signed-in staff home through its stock, statistics and "my" tabs under Robolectric
 * and checks where each menu entry leads by reading the Intent the app started. Every test signs
 * in through AppDriver against a StubServer that start() creates for that test, taps a tab layout,
 * settles, and then taps entries. The helpers open, tileUrls and nextScreen take started intents
 * off the activity's shadow one at a time, in the order they were queued. The last test edits the
 * server's menu records before signIn, because the tabs are built from what sign-in loads.
 */
package io.dcloud.H5E9B6619.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.AuditActivity;
import io.dcloud.H5E9B6619.activity.ChooseBarPageActivity;
import io.dcloud.H5E9B6619.activity.ChoosePageActivity;
import io.dcloud.H5E9B6619.activity.CloudPrintActivity;
import io.dcloud.H5E9B6619.activity.LoginActivity;
import io.dcloud.H5E9B6619.activity.PrintSetting;
import io.dcloud.H5E9B6619.activity.XiaBoHistoryActivity;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stock, statistics and "my" tabs: their menus (getSysMenu rank 1, 2, 3), the admin and shop
 * on the "my" tab, and where each entry leads.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentTabsMenuTest {
    /**
     * Created per test in start(); tests change its store before signing in so the app sees the
     * edited records.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Company 1 gets a spaceTime of 600 before any sign-in, so every test here runs against a
        // company record that carries it.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what the last click posted: ButterKnife ignores clicks until its re-enable runs.
        ShadowLooper.idleMainLooper();
        // Stopped only after the main looper has been drained above.
        server.stop();
    }

    @Test
    public void stockTabEntriesOpenTheirPages() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        click(home, R.id.layoutTwo);
        settle();
        assertEquals("/stock", open(home, R.id.imgStockTurnover).getStringExtra("url"));
        // Tiles are read in adapter order, and tileUrls also asserts that each tile opened
        // ADActivity.
        assertEquals(Arrays.asList("/stockQuery", "/stockWarning"), tileUrls(home, R.id.stockIcons));
        assertEquals(XiaBoHistoryActivity.class, target(open(home, R.id.layoutBottom)));
    }

    @Test
    public void statisticsTabEntriesOpenTheirPages() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        click(home, R.id.layoutFour);
        settle();
        assertEquals("/statistics", open(home, R.id.layoutStockWater).getStringExtra("url"));
        assertEquals(Arrays.asList("/saleStatistics", "/purchaseStatistics", "/stockStatistics"), tileUrls(home, R.id.satisticsIcons));
    }

    @Test
    public void myTabShowsTheAdminAndShopAndItsItemsOpenTheirScreens() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        click(home, R.id.layoutFive);
        settle();
        // The header joins the shop name and the signed-in staff member's name and phone in one
        // line, ending with an arrow.
        assertTrue(screen(home).contains("一号店 | 李店员  13800000002 >"));
        ListView items = home.findViewById(R.id.listItem);
        List<String> opened = new ArrayList<>();
        // Each row's click queues one Intent. Rows that start an activity are recorded by their
        // short class name, such as ".activity.AuditActivity". Rows that open an address are
        // recorded by their data string.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            Intent next = nextScreen(home);
            opened.add(next.getComponent() != null ? next.getComponent().getShortClassName() : next.getDataString());
        }
        // classes() turns short names back into classes, so the first six rows must open exactly
        // these screens in this order.
        assertEquals(Arrays.asList(AuditActivity.class, CloudPrintActivity.class, PrintSetting.class, BluetoothDeviceList.class,
                ChoosePageActivity.class, ChooseBarPageActivity.class).toString(), classes(opened.subList(0, 6)).toString());
        // The seventh row starts no component; it opens a web address as the Intent's data.
        assertEquals("http://www.helpcenter.example/", opened.get(6));
        // The header row opens the /corporate page in the web screen.
        assertEquals("/corporate", open(home, R.id.relayTop).getStringExtra("url"));
    }

    @Test
    public void signingOutOnTheMyTabForgetsTheSession() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        click(home, R.id.layoutFive);
        settle();
        // Exiting starts LoginActivity, finishes the home and leaves the stored token reading back
        // as an empty string.
        assertEquals(LoginActivity.class, target(open(home, R.id.layout_exit)));
        assertTrue(home.isFinishing());
        assertEquals("", Utils.getToken(home));
    }

    @Test
    public void menuStatusLeadsToTheUpsellPageOrRefuses() {
        // Status "2" on these two menu records turns their entries into links to the /activityPage
        // upsell page.
        server.store().byId("menus", 302).addProperty("status", "2");
        server.store().byId("menus", 601).addProperty("status", "2");
        // A rank-3 menu record with status "0" is added to the "my" tab. Its fields are strings
        // except num, home and classifyid, which get typed values.
        JsonObject refused = new JsonObject();
        for (String[] f : new String[][]{{"name", "公司资料"}, {"img", ""}, {"url", "/company"}, {"status", "0"}, {"isopen", "1"},
                {"mark", ""}, {"rank", "3"}, {"classifyname", ""}}) {
            refused.addProperty(f[0], f[1]);
        }
        refused.addProperty("num", 0);
        refused.addProperty("home", false);
        refused.addProperty("classifyid", 0);
        server.store().insert("menus", refused);
        Activity home = signIn(STAFF, PASSWORD);
        settle();

        click(home, R.id.layoutTwo);
        settle();
        // With its menu at status 2, the first stock tile now opens /activityPage instead of
        // /stockQuery.
        assertEquals(Arrays.asList("/activityPage", "/stockWarning"), tileUrls(home, R.id.stockIcons));

        click(home, R.id.layoutFive);
        settle();
        ListView items = home.findViewById(R.id.listItem);
        // Row 3, which opens the Bluetooth list by default, now leads to the upsell page.
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3);
        assertEquals("/activityPage", nextScreen(home).getStringExtra("url"));
        // The inserted record shows as the last row of the list.
        int last = items.getAdapter().getCount() - 1;
        items.performItemClick(items.getAdapter().getView(last, null, items), last, last);
        // A refused entry starts nothing and only shows a no-permission toast.
        assertNull(nextScreen(home));
        assertEquals("没有权限", lastToast());
    }

    /** Taps each tile of the grid; the urls of the pages they opened. */
    private static List<String> tileUrls(Activity home, int grid) {
        RecyclerView tiles = home.findViewById(grid);
        List<String> urls = new ArrayList<>();
        for (int p = 0; p < tiles.getAdapter().getItemCount(); p++) {
            // findViewHolderForAdapterPosition gives null for positions that are not laid out, so
            // each position is scrolled to first.
            tiles.scrollToPosition(p);
            // A frame lays the scrolled list out.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            tiles.findViewHolderForAdapterPosition(p).itemView.performClick();
            Intent next = nextScreen(home);
            assertEquals(ADActivity.class, target(next));
            urls.add(next.getStringExtra("url"));
        }
        return urls;
    }

    /**
     * Clicks, runs what the click posted on the main looper, then takes the next screen it
     * started.
     */
    private static Intent open(Activity home, int id) {
        click(home, id);
        ShadowLooper.idleMainLooper();
        return nextScreen(home);
    }

    /** The next screen the app started, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        // Intents with neither a component nor data are skipped. Intents that carry only data are
        // kept, so the help-centre row can be read.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && next.getData() == null);
        return next;
    }

    /**
     * A class missing from the classpath fails the test through AssertionError instead of a
     * checked exception.
     */
    private static Class<?> target(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Class<?>> classes(List<String> names) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                // A short name starting with "." is relative to the app package. For example,
                // ".activity.PrintSetting" becomes "io.dcloud.H5E9B6619.activity.PrintSetting".
                classes.add(Class.forName(name.startsWith(".") ? "io.dcloud.H5E9B6619" + name : name));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return classes;
    }
}
