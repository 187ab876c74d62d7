// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * Approval tasks. A bill that needs approval makes one with Store.createTask; it waits in the
 * approver's backlog until completeTask. A rejection sends it back to the bill's maker
 * ("已驳回"), who confirms it (status 1) to close it. The bill's owner hears of each decision
 * through the Store.TaskDecision given at creation.
 */
final class TaskArea implements Area {

    static final int APPROVE = 0;
    static final int CONFIRM_REJECTION = 1;
    static final int REJECT = 3;
    static final int PROXY = -1;

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/task/getBacklogTask.action", this::getBacklogTask);
        routes.signedIn("invoicings/task/completeTask.action", this::completeTask);
    }

    /** The open tasks waiting for the admin, oldest first. */
    static List<JsonObject> openTasks(Store store, int adminId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : store.where("tasks", "confirmid", adminId)) {
            if (!task.get("done").getAsBoolean()) rows.add(task);
        }
        return rows;
    }

    /** The signed-in admin's open tasks made between time and endtime (yyyy-MM-dd, both included, each optional). */
    private Reply getBacklogTask(Request req) {
        String from = req.str("time");
        String to = req.str("endtime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : openTasks(req.store, req.admin().get("id").getAsInt())) {
            String day = task.get("time").getAsString().substring(0, 10);
            if (from != null && !from.trim().isEmpty() && day.compareTo(from.trim()) < 0) continue;
            if (to != null && !to.trim().isEmpty() && day.compareTo(to.trim()) > 0) continue;
            JsonObject view = task.deepCopy();
            // The app opens the bill by this id.
            view.add("id", task.get("billId"));
            rows.add(view);
        }
        return Reply.ok(ShopArea.page(req, rows));
    }

    /**
     * status 0 approves, 3 rejects (the task goes back to the maker), 1 confirms a rejection;
     * -1 with werkstroomstatus "ok" approves and "repeal" rejects (purchase/sale bills).
     */
    private Reply completeTask(Request req) {
        String taskId = req.required("taskId");
        int status = req.num("status");
        String flow = req.str("werkstroomstatus") == null ? "" : req.str("werkstroomstatus");
        String comment = req.str("comment");
        JsonObject task = req.store.first("tasks", "taskId", taskId);
        if (task == null || task.get("done").getAsBoolean()) return Reply.fail(400, "审批任务不存在或已处理");
        if (task.get("confirmid").getAsInt() != req.admin().get("id").getAsInt()) return Reply.fail(400, "不是你的审批任务");
        boolean rejected = "已驳回".equals(task.get("billstypeName").getAsString());
        boolean reject;
        if (status == APPROVE && !rejected || status == PROXY && "ok".equals(flow)) {
            reject = false;
        } else if (status == REJECT && !rejected || status == PROXY && "repeal".equals(flow)) {
            reject = true;
        } else if (status == CONFIRM_REJECTION && rejected) {
            reject = false;
        } else {
            return Reply.fail(400, "审批状态不正确");
        }
        if (reject && (comment == null || comment.trim().isEmpty())) return Reply.fail(400, "请填写驳回原因");
        Store.TaskDecision owner = req.store.taskDecision(taskId);
        if (owner != null) owner.decided(task, status, flow, comment);
        if (comment != null) task.addProperty("comment", comment);
        task.addProperty("outcome", status);
        if (reject) {
            // Back to the maker, who confirms the rejection.
            JsonObject maker = req.store.byId("admins", task.get("initiatorid").getAsInt());
            task.add("confirmid", maker.get("id"));
            task.add("confirmName", maker.get("name"));
            task.addProperty("billstypeName", "已驳回");
        } else {
            task.addProperty("done", true);
        }
        return Reply.ok("审批成功", null);
    }
}
