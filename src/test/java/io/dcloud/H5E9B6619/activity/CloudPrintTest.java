/*
 * These tests drive the cloud-print screen under Robolectric against a stub server that is started
 * fresh for each test. Each test signs in as staff and opens the screen from the home menu. It
 * binds printers by feeding a scan result into the screen and confirming the dialog that follows.
 * It then checks both what the app shows (list rows, toasts, the stored printer choice) and the
 * rows the stub server keeps. The helpers find views by their visible text, because rows are
 * matched by label rather than by id. Server calls made outside the UI go through `call`, which
 * waits for a reply carrying code 200.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud printers (我的 → 云打印): the shop's bound printers, binding one by scanning its code,
 * unbinding, choosing one; and a bill sent to the chosen cloud printer, which the server refuses
 * until the shop has bought the print service.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudPrintTest {
    /**
     * Started per test, so its tables begin empty; `store()` exposes the rows the assertions read
     * back.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        // Runs the tasks that the test's last steps left posted on the main looper before the
        // server is stopped.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void bindsListsUnbindsAndChoosesCloudPrinters() {
        Activity home = signIn(STAFF, PASSWORD);
        CloudPrintActivity cloud = openCloudPrint(home);
        // The staff's shop starts with no bound printers, because the server is new for each test.
        assertEquals(0, list(cloud).getCount());

        bind(cloud, "CP-001");
        assertEquals("绑定成功", lastToast());
        // After binding, the screen's header text shows the code that was just scanned.
        assertEquals("CP-001", ((TextView) cloud.findViewById(R.id.textViewCloudPrint)).getText().toString());
        bind(cloud, "CP-002");
        assertEquals(2, list(cloud).getCount());
        // Both bindings are stored under shop id 2, the same sid that the print service and print
        // jobs use later in this class.
        assertEquals(2, server.store().where("cloudPrinters", "sid", 2).size());

        // Nothing on the screen calls unBind; other code reaches it through the screen's handle.
        CloudPrintActivity.act.unBind(0, "CP-001");
        // The unbind reply arrives asynchronously, so the test waits for the list to shrink
        // instead of asserting at once.
        await(() -> list(cloud).getCount() == 1);
        assertTrue(rows(list(cloud)).contains("CP-002"));
        assertEquals("CP-002", server.store().where("cloudPrinters", "sid", 2).get(0).get("printCode").getAsString());

        // Choosing a printer makes printing go to the cloud instead of Bluetooth.
        clickRow(list(cloud), "CP-002");
        // Choosing a row closes the screen.
        assertTrue(cloud.isFinishing());
        // The choice is kept in settings that `SystemIsOpen` reads back: `isBlue` becomes "1" and
        // `printCode` holds the chosen code.
        assertEquals("1", Utils.SystemIsOpen(cloud, "isBlue"));
        assertEquals("CP-002", Utils.SystemIsOpen(cloud, "printCode"));
        assertEquals("已选择云CP-002打印机", lastToast());
        // Tapped again, the choice is taken back.
        CloudPrintActivity again = openCloudPrint(home);
        clickRow(list(again), "CP-002");
        // After the choice is taken back, `isBlue` reads back as empty.
        assertEquals("", Utils.SystemIsOpen(again, "isBlue"));
        assertEquals("已取消选择云CP-002打印机", lastToast());
    }

    @Test
    public void aPrinterBoundToAnotherShopIsRefused() {
        Activity home = signIn(STAFF, PASSWORD);
        CloudPrintActivity cloud = openCloudPrint(home);
        bind(cloud, "CP-001");
        // The boss binds the same printer for the central warehouse.
        String boss = server.store().signIn(1);
        // Made directly against the server and awaited, so CP-009 is already bound when the staff
        // tries to bind it.
        call(cb -> CommUtils.bind(boss, 1, 1, 1, "CP-009", cb));
        bind(cloud, "CP-009");
        // The server's refusal surfaces only as a toast, and the staff's list keeps its single
        // printer.
        assertEquals("该打印机已被绑定", lastToast());
        assertEquals(1, list(cloud).getCount());
    }

    @Test
    public void aBillGoesToTheCloudPrinterOnlyOnceThePrintServiceIsBought() {
        Activity home = signIn(STAFF, PASSWORD);
        CloudPrintActivity cloud = openCloudPrint(home);
        bind(cloud, "CP-001");
        // Selecting CP-001 routes the bill's print to the cloud.
        clickRow(list(cloud), "CP-001");
        int purchase = newPurchase();
        Intent intent = new Intent(home, CaiGouHistoryDetailActivity.class);
        intent.putExtra("id", purchase);
        intent.putExtra("previous", 1042);
        Activity detail = launch(CaiGouHistoryDetailActivity.class, intent);
        settle();

        click(detail, R.id.btnPrint);
        // The first print is refused because the shop has not bought the print service, and no job
        // is recorded.
        await(() -> "未购买打印服务".equals(lastToast()));
        assertEquals(0, server.store().table("cloudPrintJobs").size());

        // Buys the service for shop 2, the staff's shop.
        server.store().buyPrintService(2, "1");
        settle();
        click(detail, R.id.btnPrint);
        await(() -> "已发送到云打印机 CP-001".equals(lastToast()));
        List<JsonObject> jobs = server.store().where("cloudPrintJobs", "sid", 2);
        // Exactly one job is recorded, and it carries the chosen printer's code, the purchase id
        // and type 0.
        assertEquals(1, jobs.size());
        assertEquals("CP-001", jobs.get(0).get("printCode").getAsString());
        assertEquals(purchase, jobs.get(0).get("billId").getAsInt());
        assertEquals(0, jobs.get(0).get("type").getAsInt());
    }

    /** 扫码: the device's scan screen answers with the printer's code; 确定 in the dialog. */
    private static void bind(CloudPrintActivity cloud, String code) {
        settle();
        click(cloud, R.id.imgScan);
        Intent scanning = null;
        // Walks the queue of activities started for a result, skipping any that are not the zxing
        // SCAN intent. It stops at the first match or when the queue is empty.
        for (ShadowActivity.IntentForResult r; scanning == null && (r = shadowOf(cloud).getNextStartedActivityForResult()) != null; ) {
            if ("com.google.zxing.client.android.SCAN".equals(r.intent.getAction())) scanning = r.intent;
        }
        assertTrue("the scan screen opens", scanning != null);
        // Delivers the code under `SCAN_RESULT`, as the scanner app would; the screen answers by
        // opening its confirmation dialog.
        shadowOf(cloud).receiveResult(scanning, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On failure, the screen's text becomes the assertion message.
        assertTrue(screen(cloud), screen(cloud).contains("是否绑定云打印机"));
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        // The count is taken after the click, so the wait below ends once any new toast shows,
        // whether the bind succeeded or was refused.
        int toasts = ShadowToast.shownToastCount();
        await(() -> ShadowToast.shownToastCount() > toasts);
        settle();
    }

    private static ListView list(CloudPrintActivity cloud) {
        return cloud.findViewById(R.id.cloudPrintList);
    }

    /** 我的 → 云打印 */
    private static CloudPrintActivity openCloudPrint(Activity home) {
        settle();
        click(home, R.id.layoutFive);
        settle();
        ListView menu = home.findViewById(R.id.listItem);
        // Every row is checked and there is no break, so each row with a label ending in 云打印 is
        // clicked. `texts` ends each label with "|", so "X云打印" would match too.
        for (int i = 0; i < menu.getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            if (texts(row).contains("云打印|")) menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
        }
        CloudPrintActivity cloud = next(home, CloudPrintActivity.class);
        settle();
        return cloud;
    }

    /** A purchase of 3 pieces of a new goods from a new supplier: its id. */
    private int newPurchase() {
        // The token of the staff who signed in above.
        String token = Utils.getToken(RuntimeEnvironment.getApplication());
        String supplier = call(cb -> CommUtils.addSupplier(token, 1, 2, "测试供应商", "张三", "13900000009", "", "", "", "", 1, cb));
        // The supplier reply's `data` field holds the new supplier's id, which the next call
        // needs.
        int supplierId = com.google.gson.JsonParser.parseString(supplier).getAsJsonObject().get("data").getAsInt();
        // Creates the goods together with stock of 3 pieces (colour 1, size 1), which records a
        // purchase for shop 2.
        call(cb -> CommUtils.addGoodsAndStock(token, 1, 2, "T恤A", "", "A01", "30", "50", "", "", "", "", "1", "1", "1", "0", "[]", 2,
                "现金", 1, 90, 90, 0, supplierId, "测试供应商", "[{\"colorid\":1,\"sizeid\":1,\"quantity\":3}]", 2, "", 3, cb));
        // The shop starts with no purchases, so the first one for sid 2 is the one just made.
        return server.store().where("purchases", "sid", 2).get(0).get("id").getAsInt();
    }

    private static String call(Consumer<CallBack> request) {
        // Holds the reply between the callback and the wait below; it stays null until either
        // callback runs.
        AtomicReference<String> reply = new AtomicReference<>();
        request.accept(new CallBack() {
            @Override
            public void SuccessOk(String json) {
                reply.set(json);
            }

            @Override
            public void ErrorOk(String error) {
                // Errors are prefixed so that the 200 check below fails, with the error text as
                // its message.
                reply.set("error " + error);
            }
        });
        await(() -> reply.get() != null);
        // Any reply without `"code":200` fails the test and shows the reply.
        assertTrue(reply.get(), reply.get().contains("\"code\":200"));
        return reply.get();
    }

    private static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        // Puts each row's joined texts on its own line; the result is used for contains checks and
        // failure messages.
        for (int i = 0; i < list.getCount(); i++) b.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        return b.toString();
    }

    /** The row's own click listener (the adapter sets one on the row's layout). */
    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            // `getView` with a null convert view builds a fresh row each time, with the listeners
            // the adapter sets.
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                row.findViewById(R.id.relayoutMain).performClick();
                return;
            }
        }
        // Reached only when no row contains the text; the message lists every row.
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    private static View find(View view, String text) {
        // Needs an exact whole-text match. The search is depth-first, so the first match in child
        // order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // Each label ends with "|", so a row holding "A" and "B" gives "A|B|", and a search for
        // "A|" matches a label ending in A.
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }
}
