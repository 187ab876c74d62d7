/*
 * Signs in as staff or boss against a StubServer and drives MainActivity's tab buttons, the boss's
 * shop drawer, the new-sale button and the back key. A staff sign-in lands straight on
 * MainActivity, while the boss lands on the shop list and opens a shop through openShopAsBoss.
 * assertShown checks which of the app's tab fragments are hidden, and drawFrames advances the
 * clock while drawing, so that the drawer's slide ends. stop idles the looper before the server
 * stops.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.fragment.FragmentMain;
import io.dcloud.H5E9B6619.fragment.FragmentMy;
import io.dcloud.H5E9B6619.fragment.FragmentStatistics;
import io.dcloud.H5E9B6619.fragment.FragmentStock;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity, the shop home: the four tabs, the boss's shop drawer, the new-sale page and the way
 * back to the boss home.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityHomeTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // The popup page waits longer than a test runs.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what the last click posted: ButterKnife ignores clicks until its re-enable runs.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void staffSwitchesBetweenTheFourTabs() {
        // A staff sign-in opens the shop home directly, so the result is cast.
        MainActivity home = (MainActivity) signIn(STAFF, PASSWORD);
        settle();
        assertTrue(screen(home).contains("常用功能"));

        click(home, R.id.layoutTwo);
        settle();
        assertShown(home, FragmentStock.class);
        assertTrue(screen(home).contains("库存查询"));

        click(home, R.id.layoutFour);
        settle();
        assertShown(home, FragmentStatistics.class);
        assertTrue(screen(home).contains("销售统计"));

        click(home, R.id.layoutFive);
        settle();
        assertShown(home, FragmentMy.class);
        // The 我的 tab shows the signed-in staff member's name and phone.
        assertTrue(screen(home).contains("李店员  13800000002 >"));

        click(home, R.id.layoutOne);
        settle();
        assertShown(home, FragmentMain.class);
        assertTrue(screen(home).contains("常用功能"));
    }

    @Test
    public void bossSwitchesTheShopInTheDrawer() {
        JsonObject second = new JsonObject();
        second.addProperty("cid", 1);
        second.addProperty("name", "二号店");
        second.addProperty("address", "");
        second.addProperty("phone", "");
        second.addProperty("isopen", 1);
        second.addProperty("isgeneralwarehouse", "N");
        second.addProperty("iscreatebarcode", "0");
        second.addProperty("iscprice", "1");
        second.addProperty("isTable", "0");
        second.addProperty("isEasy", "0");
        // The second shop is inserted before sign-in, so the drawer lists two shops.
        int secondId = server.store().insert("shops", second).get("id").getAsInt();
        MainActivity home = openShopAsBoss();
        // The first shop of the list is the one opened.
        assertEquals(2, Utils.getSid(home));

        click(home, R.id.imgShowDraw);
        // Without drawing frames the slide never ends and the drawer would not count as open.
        drawFrames(home);
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        ListView shops = home.findViewById(R.id.shopListView);
        assertEquals(2, shops.getAdapter().getCount());
        // Builds the view of row 1 and clicks it as position 1 with id 1.
        shops.performItemClick(shops.getAdapter().getView(1, null, shops), 1, 1);
        drawFrames(home);
        settle();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        // Choosing a row closes the drawer and makes that shop current.
        assertEquals(secondId, Utils.getSid(home));

        click(home, R.id.layoutFive);
        settle();
        // The 我的 tab now names the chosen shop.
        assertTrue(screen(home), screen(home).contains("二号店"));
    }

    @Test
    public void newSaleOpensTheSalePageInTheWebHost() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        click(home, R.id.imgBigMiddle);
        Activity web = follow(home);
        assertScreen(ADActivity.class, web);
        // The web host keeps its AgentWeb in a static field, from which the page's WebView is
        // read.
        WebView page = ADActivity.mAgentWeb.getWebCreator().getWebView();
        assertEquals(server.url() + "newsale?isGoodsPopShow=1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void bossGoesBackToTheShopList() {
        MainActivity shop = openShopAsBoss();
        click(shop, R.id.textBackBoss);
        assertTrue(shop.isFinishing());

        // The boss home is reached through MainAc's static instance, since finishing the shop
        // screen leaves it below.
        Activity bossHome = MainAc.mainAc;
        RecyclerView shops = bossHome.findViewById(R.id.canDeleteRecycle);
        shops.getChildAt(0).findViewById(R.id.layoutShop).performClick();
        MainActivity again = (MainActivity) follow(bossHome);
        // For the boss, back finishes the shop screen at once.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void staffBackAsksToPressAgain() {
        MainActivity staff = (MainActivity) signIn(STAFF, PASSWORD);
        settle();
        // For staff, the first back only toasts.
        staff.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(staff.isFinishing());
        assertEquals("再按一次退出掌大师", lastToast());
    }

    /** The boss signs in and taps the first shop of the shop list. */
    private MainActivity openShopAsBoss() {
        Activity bossHome = signIn(BOSS, PASSWORD);
        settle();
        RecyclerView shops = bossHome.findViewById(R.id.canDeleteRecycle);
        // Clicks the layoutShop view inside the first shop row.
        shops.getChildAt(0).findViewById(R.id.layoutShop).performClick();
        MainActivity home = (MainActivity) follow(bossHome);
        settle();
        return home;
    }

    private static void assertShown(MainActivity home, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments from a package ending in .fragment are checked; others in the manager
            // are skipped.
            if (!f.getClass().getPackage().getName().endsWith(".fragment")) continue;
            // Each tab fragment must be visible exactly when it is the expected one; the failure
            // message names that fragment.
            assertEquals(f.getClass().getSimpleName(), tab.isInstance(f), !f.isHidden());
        }
    }

    /** Draws the screen while the clock runs, so the drawer's slide (run from draw) ends. */
    private static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's size, so the whole screen is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 50 steps of 20 ms advance the clock by one second, with a draw after each step.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
    }
}
