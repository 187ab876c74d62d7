/*
 * Robolectric tests of the shop settings screen against a stub server, signing in as STAFF or
 * BOSS. openSettings taps the third home tile. The helpers rebuild rows from the ListView's
 * adapter to read titles and each row's imgSwitch background resource. The tests check that
 * tapping a switch updates both the image and the server's store: the "menuSettings" row with
 * menuid 111, and the "shops" rows 1 and 2. They also check which screen each lower row starts and
 * what is refused when menus are turned off in the store.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop settings (SettingActivity): its menu (getSysMenu "3-1"), the push, barcode and
 * cost-price switches, and the screens its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchesTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Set on company 1 before anyone signs in, so the value is already in place when the app
        // first reads the company.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
    }

    @After
    public void stop() {
        // Runs what the last click posted: ButterKnife ignores clicks until its re-enable runs.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void staffTurnsOffPushAndCostPriceAndOpensTheRows() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        SettingActivity settings = openSettings(home);
        ListView rows = settings.findViewById(R.id.listView);
        // Switches sit at rows 0 (push), 1 (barcode) and 2 (cost price); rows 3 to 5 open screens.
        assertEquals(Arrays.asList("消息推送", "自动生成条码", "显示成本价", "总仓权限", "客户共享", "打印模板"), names(rows));
        assertEquals(R.mipmap.switch_on, switchImage(rows, 0));

        switchOf(rows, 0).performClick();
        settle();
        assertEquals(R.mipmap.switch_off, switchImage(rows, 0));
        // The push switch's state lives in the menuSettings row with menuid 111.
        JsonObject push = server.store().first("menuSettings", "menuid", 111);
        assertEquals("0", push.get("isopen").getAsString());

        switchOf(rows, 2).performClick();
        settle();
        assertEquals(R.mipmap.switch_off, switchImage(rows, 2));
        // The staff's shop is shop 2, so cost price is turned off there.
        assertEquals("0", server.store().byId("shops", 2).get("iscprice").getAsString());

        List<String> opened = new ArrayList<>();
        for (int i = 3; i < 6; i++) {
            // Rows are built through the adapter and clicked through the list, the same path a tap
            // on a laid-out row takes.
            rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            Intent next = nextScreen(settings);
            // getShortClassName gives the name relative to the package, and -1 marks a start with
            // no "type" extra.
            opened.add(next.getComponent().getShortClassName() + " type " + next.getIntExtra("type", -1));
        }
        assertEquals(Arrays.asList(".activity.BossWareHousePermissionActivity type 0",
                ".activity.BossWareHousePermissionActivity type 1", ".activity.QueryShopTemplateActivity type -1"), opened);
        click(settings, R.id.layoutAbout);
        assertEquals(AboutUsMessageActivity.class.getName(), nextScreen(settings).getComponent().getClassName());
    }

    @Test
    public void aQuickDoubleTapLeavesTheSwitchesAsTheServerHasThem() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        SettingActivity settings = openSettings(home);
        ListView rows = settings.findViewById(R.id.listView);
        // Both taps go out before either reply is back, so both ask to switch off.
        switchOf(rows, 0).performClick();
        switchOf(rows, 0).performClick();
        switchOf(rows, 2).performClick();
        switchOf(rows, 2).performClick();
        // After both pairs of taps settle, the store and the images must agree that each switch is
        // off.
        settle();
        assertEquals("0", server.store().first("menuSettings", "menuid", 111).get("isopen").getAsString());
        assertEquals(R.mipmap.switch_off, switchImage(rows, 0));
        assertEquals("0", server.store().byId("shops", 2).get("iscprice").getAsString());
        assertEquals(R.mipmap.switch_off, switchImage(rows, 2));
    }

    @Test
    public void bossTurnsOnTheWarehouseBarcodeFromTheWarehouseServices() {
        Activity bossHome = signIn(BOSS, PASSWORD);
        settle();
        RecyclerView shops = bossHome.findViewById(R.id.canDeleteRecycle);
        // Boss picks the first shop in the list, goes through the first home tile to the services
        // grid, and opens its last item.
        shops.getChildAt(0).findViewById(R.id.layoutShop).performClick();
        Activity home = follow(bossHome);
        settle();
        RecyclerView tiles = home.findViewById(R.id.bottomIcons);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity services = follow(home);
        settle();
        android.widget.GridView grid = services.findViewById(R.id.myGridView);
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(last, null, grid), last, last);
        SettingActivity settings = (SettingActivity) follow(services);
        settle();
        ListView rows = settings.findViewById(R.id.listView);
        assertEquals(R.mipmap.switch_off, switchImage(rows, 1));

        switchOf(rows, 1).performClick();
        settle();
        assertEquals(R.mipmap.switch_on, switchImage(rows, 1));
        assertEquals("1", server.store().byId("shops", 1).get("iscreatebarcode").getAsString());
        // Only shop 1 gets the barcode turned on; shop 2 keeps "0".
        assertEquals("0", server.store().byId("shops", 2).get("iscreatebarcode").getAsString());
    }

    @Test
    public void rowsWithoutTheRightAreRefused() {
        // Both menus are set to status "0" before sign-in, so the app reads them as off from the
        // start.
        server.store().byId("menus", 116).addProperty("status", "0");
        server.store().byId("menus", 110).addProperty("status", "0");
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        SettingActivity settings = openSettings(home);
        ListView rows = settings.findViewById(R.id.listView);
        rows.performItemClick(rows.getAdapter().getView(3, null, rows), 3, 3);
        assertNull(nextScreen(settings));
        assertEquals("暂无权限查看", lastToast());
        switchOf(rows, 1).performClick();
        settle();
        assertEquals("暂无权限操作", lastToast());
        assertEquals(R.mipmap.switch_off, switchImage(rows, 1));
    }

    /** Taps the home tab's "系统设置" tile. */
    private static SettingActivity openSettings(Activity home) {
        RecyclerView tiles = home.findViewById(R.id.bottomIcons);
        // Position 2 of the tile bar is taken to be the settings tile.
        tiles.findViewHolderForAdapterPosition(2).itemView.performClick();
        SettingActivity settings = (SettingActivity) follow(home);
        settle();
        return settings;
    }

    /** The next screen the app started, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            // Each call takes the intent off the shadow's queue, so the loop drops entries without
            // a component and stops at the first real screen.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /**
     * Because convertView is null, every call builds a new row from the adapter's current data, so
     * switch images reflect what the adapter holds after a click.
     */
    private static View row(ListView rows, int position) {
        // Laid out rows are the ones a person taps; the adapter gives the same row for the position.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static View switchOf(ListView rows, int position) {
        return row(rows, position).findViewById(R.id.imgSwitch);
    }

    private static int switchImage(ListView rows, int position) {
        // The shadow reports which drawable resource the background was built from, compared
        // against switch_on or switch_off.
        return shadowOf(switchOf(rows, position).getBackground()).getCreatedFromResId();
    }

    private static List<String> names(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            names.add(((android.widget.TextView) row(rows, i).findViewById(R.id.textViewTitle)).getText().toString());
        }
        return names;
    }
}
