/*
 * Checks the shop services menu that the boss reaches by signing in, opening 一号店's home and
 * tapping 总仓管理. Each test gets a fresh stub server and may edit its store before navigating, so
 * the screens load the changed data. It then taps entries and checks started intents, saved
 * preferences or the refusal toast. The navigation helpers come from BossHomeTest.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickText;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.open;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.started;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The shop services menu (店铺服务) the boss opens from a shop's home: routing and the central warehouse's info. */
@RunWith(RobolectricTestRunner.class)
public class BossWareHouseManagementTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Every test reaches the menu the same way. Store edits must come before this call because the
     * screens load their data on the way. The printed screen texts show what was on screen when a
     * tap finds nothing.
     */
    private Activity services() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        clickText(home, "一号店");
        Activity shop = open(home, MainActivity.class);
        settle();
        System.out.println(screen(shop));
        clickText(shop, "总仓管理");
        Activity services = open(shop, BossWareHouseManagementActivity.class);
        settle();
        System.out.println(screen(services));
        return services;
    }

    @Test
    public void eachEntryOpensItsScreen() {
        Activity services = services();
        // Pairs of entry text and the activity that entry must start. classOf resolves the names
        // at run time.
        String[][] routes = {
                {"商品管理", BossWareHouseActivity.class.getName()},
                {"采购下拨", CaiGouXiaBoActivity.class.getName()},
                {"采购报表", CaiGouBaoBiaoActivity.class.getName()},
                {"库存查询", KuCunChaXunActivity.class.getName()},
                {"库存预警", KuCunYuJingActivity.class.getName()},
                {"采购历史", CaiGouHistoryActivity.class.getName()},
                {"下拨历史", XiaBoHistoryActivity.class.getName()},
                {"采购退换", CaiGouTuiHuanActivity.class.getName()},
                {"采购退换历史", CaiGouTuiHuanHistoryActivity.class.getName()},
                {"供应商管理", AllGongYingShangActivity.class.getName()},
                {"库存盘点", ADActivity.class.getName()},
                {"设置", SettingActivity.class.getName()}};
        for (String[] route : routes) {
            clickText(services, route[0]);
            // started is given the expected class for the entry just tapped, and its intent is
            // used for the extra check.
            Intent next = started(services, classOf(route[1]));
            // 库存盘点 opens ADActivity, which must receive /stockCheck as its url extra.
            if (route[0].equals("库存盘点")) assertEquals("/stockCheck", next.getStringExtra("url"));
        }
    }

    @Test
    public void keepsTheCentralWarehouseInfo() {
        // printgroup is set on warehouse row 1 before navigating. The wait below shows the value
        // reaching MainAc.mainAc.unConnectBles as the screens load.
        server.store().byId("shops", 1).addProperty("printgroup", "DS-1900");
        Activity services = services();
        SharedPreferenceTagValueUtil sp = SharedPreferenceTagValueUtil.getInstance(services);
        // Loading is asynchronous, so the test waits for it before reading preferences.
        await(() -> "DS-1900".equals(MainAc.mainAc.unConnectBles));
        // The warehouse row's id 1 and its name, address and phone end up in the app's
        // preferences.
        assertEquals(1, Utils.getZSid(services));
        assertEquals("总仓", sp.getString("zName", ""));
        assertEquals("仓库路1号", sp.getString("zAddress", ""));
        assertEquals("13800000001", sp.getString("zPhone", ""));
    }

    @Test
    public void anEntryWithoutTheRightOpensNothing() {
        // Turning menu 503 off removes the right behind 采购报表, as the toast below shows.
        server.store().byId("menus", 503).addProperty("status", "0");
        Activity services = services();
        while (shadowOf(services).getNextStartedActivity() != null) ;
        // Intents recorded while navigating were drained just above, so the null check sees only
        // what this tap started.
        clickText(services, "采购报表");
        assertEquals("暂无权限查看", lastToast());
        assertNull(shadowOf(services).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
