/*
 * Drives the approval-task screens end to end on Robolectric against a stub server that is started
 * fresh before each test and stopped after it. Each scenario signs in as the boss. It then creates
 * goods G001 with 5 in stock and a transfer slip through the app's network calls, which needs the
 * signed-in token, so it must come after sign-in. It then walks the screens by tapping shown texts
 * and handing results back. Checks read both the screen text and the server's stored records: the
 * slip's status and comment, the task's done flag and per-shop quantities.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.utils.Utils;
import io.dcloud.H5E9B6619.view.WheelPicker.WheelView;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.clickText;
import static io.dcloud.H5E9B6619.activity.BossHomeTest.open;
import static org.junit.Assert.*;

/** My approval tasks (我的待办): the list by date range, approving and rejecting a transfer with a reason. */
@RunWith(RobolectricTestRunner.class)
public class AuditTest {
    /**
     * A new store per test, so ids such as inventory 1 and task 1 always refer to records made
     * within the running test.
     */
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** From sign-in: the shop's home, the 我的 tab, 我的待办. */
    private Activity tasks() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        // The slip exists before 我的待办 is opened, so the task list includes it when it loads.
        transferToApprove(home);
        clickText(home, "一号店");
        Activity shop = open(home, MainActivity.class);
        settle();
        clickText(shop, "我的");
        settle();
        // Printing only adds the screen text to the test output; nothing is checked here.
        System.out.println(screen(shop));
        clickText(shop, "我的待办");
        Activity tasks = open(shop, AuditActivity.class);
        settle();
        System.out.println(screen(tasks));
        return tasks;
    }

    @Test
    public void listsTheTasks() {
        Activity tasks = tasks();
        // Each listed task shows its slip's code after 订单号：, which is read here from the stored
        // slip.
        assertTrue(screen(tasks).contains("订单号：" + slip().get("code").getAsString()));
    }

    @Test
    public void approvesATransfer() {
        Activity tasks = tasks();
        Activity bill = openTask(tasks);
        click(bill, R.id.buttonAuditOk);
        // Approval goes through the server, so the test polls the stored slip until its status is
        // "0" before letting the screens catch up.
        await(() -> "0".equals(slip().get("status").getAsString()));
        settle();
        assertTrue(server.store().first("tasks", "taskId", slip().get("taskid").getAsString()).get("done").getAsBoolean());
        // Worked numbers: 5 were put in shop 1 and 2 were transferred to shop 2, so shop 2 holds 2
        // and shop 1 keeps 5 − 2 = 3.
        assertEquals(2, stock(2));
        assertEquals(3, stock(1));
        assertTrue(screen(bill).contains("撤销"));
        // A task that is done leaves the list, so no slip code label remains on the task screen.
        assertFalse(screen(tasks).contains("订单号："));
    }

    @Test
    public void rejectsATransferWithAReason() {
        Activity tasks = tasks();
        Activity bill = openTask(tasks);
        click(bill, R.id.buttonAuditCancle);
        // The reject button first asks for confirmation in a dialog rather than acting at once.
        assertTrue(screen(bill).contains("确定驳回"));
        // The dialog has its own window, so its 确定 is searched in that window's views, not the
        // activity's.
        BossHomeTest.clickIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Activity cause = open(bill, AuditSetCauseActivity.class);
        click(cause, R.id.textViewSure);
        // An empty reason is refused locally with a toast, and the reason screen stays open.
        assertEquals("请输入取消原因", lastToast());
        assertFalse(cause.isFinishing());
        settle();
        type(cause, R.id.editCancle, "数量不对");
        click(cause, R.id.textViewSure);
        // Robolectric does not deliver results by itself, so the reason screen's result is passed
        // back to the bill.
        BossHomeTest.returnResult(bill, cause);
        // Status "3" is the rejected state this flow ends in; the stored comment then holds the
        // typed reason.
        await(() -> "3".equals(slip().get("status").getAsString()));
        settle();
        assertEquals("数量不对", slip().get("comment").getAsString());
        // A rejection moves nothing: shop 1 keeps all 5.
        assertEquals(5, stock(1));
        assertTrue(screen(bill).contains("审批驳回"));
        assertTrue(screen(bill).contains("数量不对"));
        // Back to the maker (the boss), who confirms the rejection: the bill is closed.
        assertTrue(screen(tasks).contains("•已驳回"));
        // After a rejection the same button confirms it, and the slip's status moves to "1", which
        // closes it.
        click(bill, R.id.buttonAuditOk);
        await(() -> "1".equals(slip().get("status").getAsString()));
        settle();
        assertFalse(screen(tasks).contains("订单号："));
    }

    /** The list holds the tasks made in the range: an older one shows once the start moves back. */
    @Test
    public void aStartDateBringsInOlderTasks() {
        Calendar longAgo = Calendar.getInstance();
        // 45 days back, so the re-dated task falls outside the range the screen opens with.
        longAgo.add(Calendar.DAY_OF_MONTH, -45);
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        transferToApprove(home);
        // Re-dates task 1 in the store to 45 days back, written in the "yyyy-MM-dd HH:mm:ss" form
        // used for task times.
        server.store().byId("tasks", 1).addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(longAgo.getTime()));
        // Opened directly instead of through the menus; only the signed-in home is needed as the
        // context.
        AuditActivity tasks = launch(AuditActivity.class, new Intent(home, AuditActivity.class));
        settle();
        assertFalse(screen(tasks).contains("订单号："));
        pickDate(tasks, R.id.textViewStartTime, longAgo);
        settle();
        // The start field shows the picked day as yyyy-MM-dd.
        assertTrue(screen(tasks).contains(new SimpleDateFormat("yyyy-MM-dd").format(longAgo.getTime())));
        assertTrue(screen(tasks).contains("订单号："));
    }

    @Test
    public void theStartCannotFollowTheEnd() {
        Activity home = signIn(BOSS, PASSWORD);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.DAY_OF_MONTH, -40);
        // An end 40 days back falls before the start the screen opens with, so the pick is refused
        // with a toast.
        AuditActivity tasks = launch(AuditActivity.class, new Intent(home, AuditActivity.class));
        settle();
        pickDate(tasks, R.id.textViewEndTime, before);
        assertEquals("开始时间不能大于结束时间,请重新选择", lastToast());
    }

    /** Opens the date picker from the date field, turns its wheels to the day and confirms. */
    private static void pickDate(Activity tasks, int field, Calendar day) {
        click(tasks, field);
        Activity picker = open(tasks, ChooseDebitTimeActivity.class);
        WheelView year = picker.findViewById(R.id.wvYear);
        // The year wheel is moved from the item it shows by the number of years between now and
        // the day. For a day in the previous year, it moves back one item.
        year.setCurrentItem(year.getCurrentItem() - (Calendar.getInstance().get(Calendar.YEAR) - day.get(Calendar.YEAR)));
        ((WheelView) picker.findViewById(R.id.wvMonth)).setCurrentItem(day.get(Calendar.MONTH));
        ((WheelView) picker.findViewById(R.id.wvDay)).setCurrentItem(day.get(Calendar.DAY_OF_MONTH) - 1);
        // The month wheel takes the zero-based Calendar month; the day wheel takes day − 1, so the
        // 15th is item 14.
        click(picker, R.id.textViewSure);
        // The picker's result is passed back by hand so the task screen reads the picked date.
        BossHomeTest.returnResult(tasks, picker);
    }

    /** Taps the task: the transfer's bill with the approval buttons. */
    private static Activity openTask(Activity tasks) {
        // The row is found by its type label, and the tap reaches the list row that holds it.
        clickText(tasks, "开单类型：下拨单");
        Activity bill = open(tasks, CaiGouHistoryDetailActivity.class);
        // This entry path must open the bill with the "previous" extra 1047; the value is asserted
        // as it stands.
        assertEquals(1047, bill.getIntent().getIntExtra("previous", 0));
        settle();
        System.out.println(screen(bill));
        // A freshly opened task's bill is still pending approval.
        assertTrue(screen(bill).contains("审批中"));
        return bill;
    }

    /** The quantity of the goods G001 (black, M) in the shop. */
    private int stock(int sid) {
        // Each shop has its own G001 goods record, matched by sid. The first stock item of that
        // record gives the quantity; 0 means there is no such goods or item.
        for (JsonObject g : server.store().where("goods", "goodscode", "G001")) {
            if (g.get("sid").getAsInt() != sid) continue;
            for (JsonObject it : server.store().where("stockItems", "goodsid", g.get("id").getAsInt())) return it.get("num").getAsInt();
        }
        return 0;
    }

    /** The boss's transfer of 2 of 5 from the central warehouse to 一号店, waiting for his own approval. */
    private void transferToApprove(Activity home) {
        String token = Utils.getToken(home);
        // A one-element array lets the anonymous callback set a flag that the await lambda can
        // read.
        boolean[] done = new boolean[1];
        CallBack next = new CallBack() {
            @Override
            public void SuccessOk(String json) {
                // A reply that Utils.getJson does not accept fails the test, with the reply as the
                // message.
                assertTrue(json, Utils.getJson(json));
                done[0] = true;
            }

            @Override
            public void ErrorOk(String error) {
                // An error reply fails the test at once instead of leaving await to wait.
                throw new AssertionError(error);
            }
        };
        // The JSON array at the end puts 5 of colour 1, size 2 into stock for the new goods.
        CommUtils.addGoodsAndStock(token, 1, 1, "T恤", "", "G001", "10", "20", "20", "", "0", "0", "1", "1", "2", "0", "[]",
                1, "", 0, 0, 0, 0, 0, "", "[{\"colorid\":1,\"sizeid\":2,\"quantity\":5}]", 0, "", 5, next);
        await(() -> done[0]);
        // The same callback serves both calls, so the flag is cleared; otherwise the second await
        // would return at once.
        done[0] = false;
        // The goods id is read back from the store because the success callback does not keep the
        // reply.
        int goodsId = server.store().first("goods", "goodscode", "G001").get("id").getAsInt();
        // The slip asks for 2 of that same colour and size; "itmes" is the key name as the request
        // uses it.
        CommUtils.addTransferSlip(token, "{\"sid\":1,\"comeid\":2,\"confirmid\":1,\"goods\":[{\"goodsid\":" + goodsId
                + ",\"itmes\":[{\"colorid\":1,\"sizeid\":2,\"quantity\":2}]}]}", next);
        await(() -> done[0]);
    }

    private JsonObject slip() {
        // transferToApprove makes the only slip in each fresh store, so it has id 1.
        return server.store().byId("inventories", 1);
    }
}
