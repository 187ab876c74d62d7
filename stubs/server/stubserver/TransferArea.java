// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Transfer slips ("inventories") from the central warehouse (sid) to a shop (comeid): the stock
 * per colour/size moves from the warehouse's goods to the shop's goods of the same code (made on
 * the first transfer). Status "0" done, "1" revoked, "2" waiting for the approver (a task; the stock
 * moves when it is approved), "3" rejected.
 */
final class TransferArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/inventory/addTransferSlip.action", this::addTransferSlip);
        routes.signedIn("invoicings/inventory/selectInventoryList.action", this::selectInventoryList);
        routes.signedIn("invoicings/inventory/getInventory.action", this::getInventory);
        routes.signedIn("invoicings/inventory/returnTransferSlip.action", this::returnTransferSlip);
    }

    /** The slip comes as JSON in the form field inventory; with an approver (confirmid) it waits as a task. */
    private Reply addTransferSlip(Request req) {
        JsonObject bill;
        try {
            bill = JsonParser.parseString(req.required("inventory")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail(400, "下拨单不是JSON");
        }
        Store store = req.store;
        int sid = GoodsArea.shopId(req, PurchaseArea.need(bill, "sid"));
        JsonObject target = GoodsArea.owned(req, "shops", PurchaseArea.need(bill, "comeid"), "门店");
        if (target.get("id").getAsInt() == sid) return Reply.fail(400, "不能下拨给本店");
        int confirmid = bill.has("confirmid") ? bill.get("confirmid").getAsInt() : 0;
        JsonObject approver = confirmid > 0 ? GoodsArea.owned(req, "admins", confirmid, "审批人") : null;
        GoodsArea.Moves moves = new GoodsArea.Moves();
        JsonArray lines = new JsonArray();
        int total = 0;
        for (JsonElement e : bill.has("goods") ? bill.getAsJsonArray("goods") : new JsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject g = GoodsArea.owned(req, "goods", PurchaseArea.need(entry, "goodsid"), "商品");
            if (g.get("sid").getAsInt() != sid) return Reply.fail(400, "商品不属于调出店铺: " + g.get("name").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement l : entry.has("itmes") ? entry.getAsJsonArray("itmes") : new JsonArray()) {
                JsonObject line = l.getAsJsonObject();
                int quantity = PurchaseArea.need(line, "quantity");
                if (quantity == 0) continue;
                if (quantity < 0) return Reply.fail(400, "下拨数量必须大于0");
                JsonObject it = GoodsArea.item(store, g, PurchaseArea.need(line, "colorid"), PurchaseArea.need(line, "sizeid"));
                if (it == null) return Reply.fail(400, g.get("name").getAsString() + " 没有这个颜色尺码");
                moves.add(it, -quantity);
                JsonObject kept = new JsonObject();
                kept.add("id", it.get("id"));
                kept.add("goodsid", g.get("id"));
                kept.add("colorid", it.get("colorid"));
                kept.add("color", it.get("color"));
                kept.add("sizeid", it.get("sizeid"));
                kept.add("size", it.get("size"));
                kept.addProperty("quantity", quantity);
                kept.add("cprice", g.get("cprice"));
                items.add(kept);
                total += quantity;
            }
            if (items.size() == 0) continue;
            JsonObject kept = new JsonObject();
            kept.add("goodsid", g.get("id"));
            kept.add("goodsname", g.get("name"));
            kept.add("goodscode", g.get("goodscode"));
            kept.add("goodsimg", g.get("goodsimg"));
            kept.add("cprice", g.get("cprice"));
            kept.add("itmes", items);
            lines.add(kept);
        }
        if (lines.size() == 0) return Reply.fail(400, "请添加商品");
        moves.check();
        JsonObject slip = new JsonObject();
        slip.addProperty("cid", GoodsArea.cid(req));
        slip.addProperty("sid", sid);
        slip.add("comeid", target.get("id"));
        slip.add("comename", target.get("name"));
        slip.addProperty("enterid", bill.has("enterid") ? bill.get("enterid").getAsInt() : 0);
        slip.add("adminid", req.admin().get("id"));
        slip.add("adminName", req.admin().get("name"));
        slip.addProperty("confirmid", confirmid);
        slip.addProperty("confirmName", approver == null ? "" : approver.get("name").getAsString());
        slip.addProperty("type", bill.has("type") ? bill.get("type").getAsInt() : 0);
        slip.addProperty("quantity", total);
        slip.addProperty("remark", GoodsArea.str(bill, "remark"));
        slip.addProperty("status", approver == null ? "0" : "2");
        slip.addProperty("taskid", "");
        slip.addProperty("comment", "");
        slip.addProperty("time", GoodsArea.now());
        slip.add("goods", lines);
        store.insert("inventories", slip);
        slip.addProperty("code", GoodsArea.billCode("DB", slip));
        if (approver == null) {
            move(store, slip);
        } else {
            JsonObject task = store.createTask(slip.get("id").getAsInt(), slip.get("code").getAsString(), "inventory", "下拨单",
                    slip.get("quantity").getAsInt(), slip.get("adminid").getAsInt(), slip.get("confirmid").getAsInt(),
                    (t, status, werkstroomstatus, comment) -> decide(store, slip, status, comment));
            slip.add("taskid", task.get("taskId"));
        }
        return Reply.ok(approver == null ? "下拨成功" : "已提交审批", slip.get("id").getAsInt());
    }

    /** The approver approves (0: the stock moves now) or rejects (3); the initiator then confirms a rejection (1: closed). */
    private static void decide(Store store, JsonObject slip, int status, String comment) {
        String now = slip.get("status").getAsString();
        if (status == 0 && "2".equals(now)) {
            move(store, slip);
            slip.addProperty("status", "0");
        } else if (status == 3 && "2".equals(now)) {
            slip.addProperty("status", "3");
        } else if (status == 1 && "3".equals(now)) {
            slip.addProperty("status", "1");
        } else {
            throw Reply.failure(400, "该下拨单不能这样审批");
        }
        if (comment != null && !comment.isEmpty()) slip.addProperty("comment", comment);
    }

    /** Moves the slip's stock from the warehouse's goods to the shop's (refused as a whole if short). */
    private static void move(Store store, JsonObject slip) {
        GoodsArea.Moves out = new GoodsArea.Moves();
        for (JsonElement e : slip.getAsJsonArray("goods")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("itmes")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject it = store.byId("stockItems", line.get("id").getAsInt());
                if (it == null) throw Reply.failure(400, "库存不足: " + line.get("color").getAsString() + "/" + line.get("size").getAsString());
                out.add(it, -line.get("quantity").getAsInt());
            }
        }
        out.apply();
        int comeid = slip.get("comeid").getAsInt();
        for (JsonElement e : slip.getAsJsonArray("goods")) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject source = store.byId("goods", entry.get("goodsid").getAsInt());
            JsonObject there = GoodsArea.codeIn(store, comeid, source.get("goodscode").getAsString());
            if (there == null) there = GoodsArea.copyTo(store, source, comeid);
            for (JsonElement l : entry.getAsJsonArray("itmes")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject it = GoodsArea.itemLike(store, there, line);
                it.addProperty("num", it.get("num").getAsInt() + line.get("quantity").getAsInt());
                line.add("targetId", it.get("id"));
            }
        }
    }

    /** The warehouse's (or shop's) slips of the status (and type) in the days, newest first. */
    private Reply selectInventoryList(Request req) {
        int sid = GoodsArea.shopId(req, req.num("sid"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject slip : req.store.where("inventories", "cid", GoodsArea.cid(req))) {
            if ((slip.get("sid").getAsInt() == sid || slip.get("comeid").getAsInt() == sid)
                    && slip.get("status").getAsString().equals(String.valueOf(req.num("status")))
                    && (GoodsArea.text(req, "type").isEmpty() || slip.get("type").getAsInt() == req.num("type"))
                    && GoodsArea.inRange(req, slip)) {
                rows.add(0, slip);
            }
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject slip : GoodsArea.page(req, rows)) {
            JsonObject v = new JsonObject();
            for (String field : new String[]{"id", "code", "adminName", "comename", "quantity", "status", "time"}) v.add(field, slip.get(field));
            page.add(v);
        }
        return Reply.ok(GoodsArea.array(page));
    }

    private Reply getInventory(Request req) {
        return Reply.ok(GoodsArea.owned(req, "inventories", req.num("id"), "下拨单"));
    }

    /** Revokes a done slip: the stock goes back from the shop (refused if it is no longer there). */
    private Reply returnTransferSlip(Request req) {
        JsonObject slip = GoodsArea.owned(req, "inventories", req.num("inventoryId"), "下拨单");
        if (!"0".equals(slip.get("status").getAsString())) return Reply.fail(400, "该下拨单不能撤销");
        GoodsArea.Moves moves = new GoodsArea.Moves();
        for (JsonElement e : slip.getAsJsonArray("goods")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("itmes")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject there = req.store.byId("stockItems", line.get("targetId").getAsInt());
                JsonObject back = req.store.byId("stockItems", line.get("id").getAsInt());
                if (there == null || back == null) return Reply.fail(400, "库存不足: " + line.get("color").getAsString() + "/" + line.get("size").getAsString());
                moves.add(there, -line.get("quantity").getAsInt());
                moves.add(back, line.get("quantity").getAsInt());
            }
        }
        moves.apply();
        slip.addProperty("status", "1");
        slip.add("revokeAdminid", req.admin().get("id"));
        return Reply.ok("撤销成功", null);
    }
}
