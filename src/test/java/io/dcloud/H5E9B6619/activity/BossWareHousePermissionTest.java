/*
 * Drives the per-shop switch list reached from a shop's system settings, under two entries: 总仓权限,
 * which sets isopen, and 客户共享, which sets isCustomerSharing. Each test may change store rows
 * before navigating. It then taps a row's switch found by shop name, answers any confirmation
 * dialog, and waits for the store to change. Shop 2 in the store is the row shown as 一号店, so shop2
 * reads back the flag that its switch sets.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H5E9B6619.R;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickIn;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickText;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.find;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.open;
import static org.junit.Assert.*;

/** The shops' switches under settings: the central warehouse's control (once only) and customer sharing. */
@RunWith(RobolectricTestRunner.class)
public class BossWareHousePermissionTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Settings from a shop's home, then the entry of that name. */
    private Activity permissions(String entry) {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        clickText(home, "一号店");
        Activity shop = open(home, MainActivity.class);
        settle();
        clickText(shop, "系统设置");
        Activity settings = open(shop, SettingActivity.class);
        settle();
        System.out.println(screen(settings));
        // Both entries open BossWareHousePermissionActivity. Which flag its switches change
        // depends on the entry tapped, and the first test checks the title to confirm it.
        clickText(settings, entry);
        Activity permissions = open(settings, BossWareHousePermissionActivity.class);
        settle();
        System.out.println(screen(permissions));
        return permissions;
    }

    private int shop2(String field) {
        // Reads a numeric flag of shop 2, the row shown as 一号店.
        return server.store().byId("shops", 2).get(field).getAsInt();
    }

    @Test
    public void putsAShopUnderTheWarehouseAfterConfirming() {
        // Shop 2 starts outside control with isopen 0, so its switch may still be changed.
        server.store().byId("shops", 2).addProperty("isopen", 0);
        Activity permissions = permissions("总仓权限");
        assertEquals("总仓权限", ((android.widget.TextView) permissions.findViewById(R.id.topTitle)).getText().toString());
        // The list holds a single row here, 一号店.
        assertEquals(1, ((ListView) permissions.findViewById(R.id.listShop)).getAdapter().getCount());
        switchOf(permissions, "一号店").performClick();
        // The tap must open a confirmation dialog, and its warning that the control can change
        // only once is found in the screen text.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screen(permissions).contains("此权限管控只能修改一次，请慎重处理。"));
        clickIn(confirm.getWindow().getDecorView(), "确定");
        // The request completes asynchronously, so the test polls the store until isopen becomes
        // 1.
        await(() -> shop2("isopen") == 1);
        // Turning control on leaves customer sharing at 0.
        assertEquals(0, shop2("isCustomerSharing"));
    }

    @Test
    public void sharesAShopsCustomers() {
        Activity permissions = permissions("客户共享");
        // Shop 2 keeps its seeded isopen here, which the last check shows is 1. The switch flips
        // only the sharing flag.
        switchOf(permissions, "一号店").performClick();
        await(() -> shop2("isCustomerSharing") == 1);
        assertEquals(1, shop2("isopen"));
    }

    /** Control once on is refused at once; a cancelled confirmation sends nothing. */
    @Test
    public void controlIsChangedOnceAndOnlyWhenConfirmed() {
        // The copy is taken before shop 2 is reset to 0, so 二号店 keeps shop 2's control and 一号店
        // loses it.
        JsonObject controlled = server.store().byId("shops", 2).deepCopy();
        controlled.addProperty("name", "二号店");
        server.store().insert("shops", controlled);
        server.store().byId("shops", 2).addProperty("isopen", 0);
        Activity permissions = permissions("总仓权限");
        switchOf(permissions, "二号店").performClick();
        // A shop already under control is refused at once with a toast.
        assertEquals("总仓权限仅能修改一次", lastToast());
        switchOf(permissions, "一号店").performClick();
        // Cancelling the dialog must send nothing, so isopen stays 0.
        clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        settle();
        assertEquals(0, shop2("isopen"));
    }

    /** The switch on the row of the shop of that name. */
    private static View switchOf(Activity activity, String shopName) {
        View view = find(activity.getWindow().getDecorView(), shopName);
        assertNotNull(shopName, view);
        while (!(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        // view is now the list row, since its parent is the AdapterView, so the switch found
        // belongs to that shop alone.
        return view.findViewById(R.id.imgSwitch);
    }
}
