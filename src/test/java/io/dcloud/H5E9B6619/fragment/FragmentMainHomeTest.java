/*
 * Checks the home tab for the STAFF account by signing in against the stub server. Some tests
 * first change the seeded companies, admins or menus records to push the screen down a particular
 * branch. The tests then read views and the intents that tiles and buttons start. The tap and open
 * helpers click a view and take the next started intent, skipping those that have no component;
 * target turns an intent back into a class so it can be compared. Teardown idles the main looper
 * before stopping the server.
 */
package io.dcloud.H5E9B6619.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseActivity;
import io.dcloud.H5E9B6619.activity.BossWareHouseManagementActivity;
import io.dcloud.H5E9B6619.activity.CaiGouXiaBoActivity;
import io.dcloud.H5E9B6619.activity.EditMoreActivity;
import io.dcloud.H5E9B6619.activity.SearchGoodActivity;
import io.dcloud.H5E9B6619.activity.SettingActivity;
import io.dcloud.H5E9B6619.activity.XiaBoHistoryActivity;
import me.bakumon.library.view.BulletinView;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the admin's home menu and where each tile leads, the carousel, the notices, and the
 * top style the shop's settings (getisNotPrintlist) choose.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentMainHomeTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what the last click posted: ButterKnife ignores clicks until its re-enable runs.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void homeShowsMenuCarouselNoticesAndEachTileOpensItsScreen() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        // The carousel view's first child is its ViewPager; two pages are expected.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerItemDetail)).getChildAt(0);
        assertEquals(2, carousel.getAdapter().getCount());
        assertEquals(Arrays.asList("欢迎使用，新功能上线：云打印与扫码入库", "本周六盘点，请各门店提前整理库存"),
                texts(home.findViewById(R.id.bulletinView)));

        RecyclerView tiles = home.findViewById(R.id.bottomIcons);
        List<Class<?>> opened = new ArrayList<>();
        // Taps every tile in adapter order, so the list of screens opened can be compared with the
        // expected order.
        for (int p = 0; p < tiles.getAdapter().getItemCount(); p++) {
            opened.add(target(tap(home, tiles, p)));
        }
        assertEquals(Arrays.asList(BossWareHouseManagementActivity.class, CaiGouXiaBoActivity.class, SettingActivity.class,
                SearchGoodActivity.class, BossWareHouseActivity.class, XiaBoHistoryActivity.class, EditMoreActivity.class), opened);
    }

    @Test
    public void tileStatusDecidesBetweenNoRightUpsellAndItsPage() {
        // urls limits the tiles to these three ids, in this order. Menu 119 with status "0" gives
        // a toast and no screen; menu 27 with status "2" opens the upsell page; 201, left
        // unchanged, opens its own page at "/staff".
        server.store().byId("admins", 2).addProperty("urls", "119,27,201");
        server.store().byId("menus", 119).addProperty("status", "0");
        server.store().byId("menus", 27).addProperty("status", "2");
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        RecyclerView tiles = home.findViewById(R.id.bottomIcons);

        assertNull(tap(home, tiles, 0));
        assertEquals("当前权限暂未开通", lastToast());
        Intent upsell = tap(home, tiles, 1);
        assertEquals(ADActivity.class, target(upsell));
        assertEquals("/activityPage", upsell.getStringExtra("url"));
        Intent page = tap(home, tiles, 2);
        assertEquals(ADActivity.class, target(page));
        assertEquals("/staff", page.getStringExtra("url"));
    }

    @Test
    public void warehouseShopHidesTheCarouselAndTheTopIcons() {
        // sid set to 1 on the staff's admin record is the case this test expects to hide the
        // carousel and top icons.
        server.store().byId("admins", 2).addProperty("sid", 1);
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.bannerItemDetail).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.topThreeIcon).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.relayoutTopBack).getVisibility());
    }

    @Test
    public void topButtonsOpenTheirPagesAndTheSalesPageClearsTheBadge() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        assertEquals("/search", open(home, R.id.textViewSearch));
        assertEquals("/Printing?title=单据历史", open(home, R.id.layoutBillHistory));
        assertEquals("/activityPage", open(home, R.id.layoutSaleReport));
        // The badge is made visible first, so GONE afterwards shows that opening the sales page
        // hid it.
        home.findViewById(R.id.textViewNoticeNum).setVisibility(View.VISIBLE);
        assertEquals("/salestreasure", open(home, R.id.layoutSaleMall));
        assertEquals(View.GONE, home.findViewById(R.id.textViewNoticeNum).getVisibility());
    }

    @Test
    public void saleReportOpensTheDetailPageWhenThePackageIsBought() {
        // With this typeCode on the company, the report button opens "/particular" instead of the
        // "/activityPage" seen in the test above.
        server.store().byId("companies", 1).addProperty("typeCode", 100058);
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        assertEquals("/particular", open(home, R.id.layoutSaleReport));
    }

    @Test
    public void draggingATileOntoItsNeighbourSavesTheOrderShown() throws Exception {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        RecyclerView tiles = home.findViewById(R.id.bottomIcons);
        // The drag helper is the list's first item decoration; its private mCallback is read by
        // reflection so that onMove can be called directly.
        ItemTouchHelper drag = (ItemTouchHelper) tiles.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        // What the helper reports while the first tile is dragged over the second.
        ((ItemTouchHelper.Callback) callback.get(drag)).onMove(tiles,
                tiles.findViewHolderForAdapterPosition(0), tiles.findViewHolderForAdapterPosition(1));
        settle();
        // The saved urls list is the tile order after the move, written back to admin 2 on the
        // server.
        assertEquals("114,113,109,119,27,115", server.store().byId("admins", 2).get("urls").getAsString());
    }

    /** Clicks the view; returns the url of the web page it opened. */
    private static String open(Activity home, int id) {
        click(home, id);
        // Runs the work the click posted, which is where the screen is started.
        ShadowLooper.idleMainLooper();
        Intent intent = nextScreen(home);
        assertEquals(ADActivity.class, target(intent));
        return intent.getStringExtra("url");
    }

    /** Taps the tile at the position; returns the screen it started, or null. */
    private static Intent tap(Activity home, RecyclerView tiles, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the tile is scrolled into view first.
        tiles.scrollToPosition(position);
        // A frame lays the scrolled list out.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextScreen(home);
    }

    /** The next screen the app started, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            // Permission requests arrive as intents with no component; they are skipped. The loop
            // ends with null once the queue is empty.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    private static Class<?> target(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test instead of throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String firstText(View view) {
        // Depth-first: returns the text of the first TextView found in child order, or null if
        // there is none.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static List<String> texts(BulletinView notices) {
        List<String> texts = new ArrayList<>();
        // One entry for each child of the notice view, in child order.
        for (int i = 0; i < notices.getChildCount(); i++) {
            texts.add(firstText(notices.getChildAt(i)));
        }
        return texts;
    }
}
