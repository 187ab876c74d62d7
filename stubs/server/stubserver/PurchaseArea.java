// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Purchases ("purchases"): status "2" a purchase, "4" a return/exchange (quantities signed: out
 * below 0, in above), "3" revoked (changingstatus "0" was a purchase, "1" a return). A bill moves
 * the shop's stock per colour/size by its quantities and posts its unpaid part to the supplier;
 * revoking takes both back.
 */
final class PurchaseArea implements Area {

    static final String PURCHASE = "2";
    static final String REVOKED = "3";
    static final String RETURN = "4";

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/purchase/addPurchase.action", this::addPurchase);
        routes.signedIn("invoicings/purchase/getPurchaseList1.action", this::getPurchaseList1);
        routes.signedIn("invoicings/purchase/getSumPurchase.action", this::getSumPurchase);
        routes.signedIn("invoicings/purchase/getPurchaseId1.action", this::getPurchaseId1);
        routes.signedIn("invoicings/purchase/getPurchaseCode.action", this::getPurchaseCode);
        routes.signedIn("invoicings/purchase/returnPurchase.action", this::returnPurchase);
        routes.signedIn("invoicings/market/getMarketByMarketCode.action", this::getMarketByMarketCode);
    }

    /** The bill comes as JSON in the body. */
    private Reply addPurchase(Request req) {
        JsonObject bill;
        try {
            bill = JsonParser.parseString(new String(req.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail(400, "采购单不是JSON");
        }
        JsonObject data = new JsonObject();
        data.add("purchaseId", post(req, bill).get("id"));
        return Reply.ok("开单成功", data);
    }

    /** Checks and books a purchase or return bill (as addPurchase takes it); returns the stored bill. */
    static JsonObject post(Request req, JsonObject bill) {
        Store store = req.store;
        int cid = GoodsArea.cid(req);
        if (bill.has("cid") && need(bill, "cid") != cid) throw Reply.failure(400, "没有权限");
        int sid = GoodsArea.shopId(req, need(bill, "sid"));
        String status = GoodsArea.str(bill, "status");
        if (!PURCHASE.equals(status) && !RETURN.equals(status)) throw Reply.failure(400, "单据状态只能是 2 (采购) 或 4 (退换)");
        JsonObject supplier = SupplierArea.supplier(req, need(bill, "supplierid"));
        JsonArray pgoods = bill.has("pgoods") && bill.get("pgoods").isJsonArray() ? bill.getAsJsonArray("pgoods") : new JsonArray();
        GoodsArea.Moves moves = new GoodsArea.Moves();
        JsonArray lines = new JsonArray();
        int total = 0;
        for (JsonElement e : pgoods) {
            JsonObject pg = e.getAsJsonObject();
            JsonObject g = GoodsArea.owned(req, "goods", need(pg, "goodsid"), "商品");
            if (g.get("sid").getAsInt() != sid) throw Reply.failure(400, "商品不属于该店铺: " + g.get("name").getAsString());
            JsonArray items = new JsonArray();
            for (JsonElement l : pg.has("goodsItem") ? pg.getAsJsonArray("goodsItem") : new JsonArray()) {
                JsonObject line = l.getAsJsonObject();
                int quantity = need(line, "quantity");
                if (quantity == 0) continue;
                if (PURCHASE.equals(status) && quantity < 0) throw Reply.failure(400, "采购数量必须大于0");
                JsonObject it = GoodsArea.item(store, g, need(line, "colorid"), need(line, "sizeid"));
                if (it == null) throw Reply.failure(400, g.get("name").getAsString() + " 没有这个颜色尺码");
                moves.add(it, quantity);
                JsonObject kept = new JsonObject();
                kept.add("id", it.get("id"));
                kept.add("goodsid", g.get("id"));
                kept.add("colorid", it.get("colorid"));
                kept.add("color", it.get("color"));
                kept.add("sizeid", it.get("sizeid"));
                kept.add("size", it.get("size"));
                kept.addProperty("quantity", quantity);
                kept.addProperty("cprice", line.has("cprice") ? line.get("cprice").getAsDouble() : g.get("cprice").getAsDouble());
                items.add(kept);
                total += quantity;
            }
            if (items.size() == 0) continue;
            JsonObject kept = new JsonObject();
            kept.add("goodsid", g.get("id"));
            kept.add("goodsname", g.get("name"));
            kept.add("goodscode", g.get("goodscode"));
            kept.add("goodsimg", g.get("goodsimg"));
            kept.add("goodsItem", items);
            lines.add(kept);
        }
        if (lines.size() == 0) throw Reply.failure(400, "请添加商品");
        moves.apply();
        JsonObject p = new JsonObject();
        p.addProperty("cid", cid);
        p.addProperty("sid", sid);
        p.add("adminid", req.admin().get("id"));
        p.add("adminName", req.admin().get("name"));
        p.add("supplierid", supplier.get("id"));
        p.add("suppliername", supplier.get("name"));
        p.addProperty("bank", GoodsArea.str(bill, "bank"));
        p.addProperty("bankid", bill.has("bankid") ? bill.get("bankid").getAsInt() : 0);
        for (String field : new String[]{"money", "paymoney", "nomoney"}) {
            p.addProperty(field, SupplierArea.round(bill.has(field) ? bill.get(field).getAsDouble() : 0));
        }
        p.addProperty("remark", GoodsArea.str(bill, "remark"));
        p.addProperty("status", status);
        p.addProperty("changingstatus", "");
        p.addProperty("total", total);
        p.addProperty("time", GoodsArea.now());
        p.add("pgoods", lines);
        store.insert("purchases", p);
        p.addProperty("purchasecode", GoodsArea.billCode(RETURN.equals(status) ? "TH" : "CG", p));
        SupplierArea.post(req, p);
        return p;
    }

    /** An int field of a bill sent as JSON, else a reply 400. */
    static int need(JsonObject bill, String field) {
        try {
            return bill.get(field).getAsInt();
        } catch (RuntimeException e) {
            throw Reply.failure(400, "缺少参数 " + field);
        }
    }

    /** The shop's bills of the status (and changingstatus, "" any) in the days, newest first. */
    private List<JsonObject> bills(Request req, String statusField) {
        int sid = GoodsArea.shopId(req, req.num("sid"));
        String changing = GoodsArea.text(req, "changingstatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : req.store.where("purchases", "sid", sid)) {
            if (p.get("status").getAsString().equals(String.valueOf(req.num(statusField)))
                    && (changing.isEmpty() || changing.equals(p.get("changingstatus").getAsString())) && GoodsArea.inRange(req, p)) {
                rows.add(0, p);
            }
        }
        return rows;
    }

    private Reply getPurchaseList1(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : GoodsArea.page(req, bills(req, "status"))) {
            JsonObject v = new JsonObject();
            for (String field : new String[]{"id", "purchasecode", "suppliername", "time", "total", "money", "paymoney", "nomoney", "status"}) {
                v.add(field, p.get(field));
            }
            rows.add(v);
        }
        return Reply.ok(GoodsArea.array(rows));
    }

    /** Amount, number of bills and pieces of the bills of the state in the days (paging not applied). */
    private Reply getSumPurchase(Request req) {
        double money = 0;
        int total = 0;
        List<JsonObject> rows = bills(req, "state");
        for (JsonObject p : rows) {
            money += p.get("money").getAsDouble();
            total += p.get("total").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", SupplierArea.round(money));
        data.addProperty("count", rows.size());
        data.addProperty("total", total);
        return Reply.ok(data);
    }

    /** The bill with its shop, and per goods the amount (cprice), pieces and lines (newPurchaseDetail). */
    private Reply getPurchaseId1(Request req) {
        JsonObject p = GoodsArea.owned(req, "purchases", req.num("id"), "单据");
        JsonObject v = p.deepCopy();
        JsonObject shop = req.store.byId("shops", p.get("sid").getAsInt());
        v.add("bankName", p.get("bank"));
        v.add("shopName", shop.get("name"));
        v.add("phone", shop.get("phone"));
        v.add("address", shop.get("address"));
        for (JsonElement e : v.getAsJsonArray("pgoods")) {
            JsonObject pg = e.getAsJsonObject();
            double amount = 0;
            int quantity = 0;
            for (JsonElement l : pg.getAsJsonArray("goodsItem")) {
                amount += l.getAsJsonObject().get("quantity").getAsInt() * l.getAsJsonObject().get("cprice").getAsDouble();
                quantity += l.getAsJsonObject().get("quantity").getAsInt();
            }
            pg.addProperty("cprice", SupplierArea.round(amount));
            pg.addProperty("quantity", quantity);
            pg.add("newPurchaseDetail", pg.get("goodsItem").deepCopy());
        }
        return Reply.ok(v);
    }

    /** A purchase by its code, as the approval pages read it (purchases here need no approval: flowStatus "confirm"). */
    private Reply getPurchaseCode(Request req) {
        for (JsonObject p : req.store.where("purchases", "purchasecode", req.required("billsCode"))) {
            if (p.get("cid").getAsInt() != GoodsArea.cid(req)) continue;
            JsonObject v = p.deepCopy();
            JsonObject s = req.store.byId("suppliers", p.get("supplierid").getAsInt());
            JsonObject bank = new JsonObject();
            bank.add("bankname", p.get("bank"));
            JsonArray banks = new JsonArray();
            banks.add(bank);
            v.add("bankmarket", banks);
            JsonObject customer = new JsonObject();
            customer.add("name", p.get("suppliername"));
            customer.addProperty("phone", s == null ? "" : GoodsArea.str(s, "phone"));
            customer.addProperty("address", s == null ? "" : GoodsArea.str(s, "address"));
            v.add("customer", customer);
            v.add("phone", customer.get("phone"));
            v.add("markcode", p.get("purchasecode"));
            v.addProperty("flowStatus", "confirm");
            v.addProperty("taskid", "");
            v.addProperty("comment", "");
            return Reply.ok(v);
        }
        return Reply.fail(400, "单据不存在");
    }

    /** A sales bill by its code; the stand-in keeps sales bills in "markets" (none are made here). */
    private Reply getMarketByMarketCode(Request req) {
        for (JsonObject m : req.store.where("markets", "markcode", req.required("billsCode"))) {
            if (m.get("cid").getAsInt() == GoodsArea.cid(req)) return Reply.ok(m);
        }
        return Reply.fail(400, "单据不存在");
    }

    /** Revokes a purchase or return: its stock goes back out (refused if it is no longer there) and its unpaid part off the balance. */
    private Reply returnPurchase(Request req) {
        JsonObject p = GoodsArea.owned(req, "purchases", req.num("purchaseId"), "单据");
        String status = p.get("status").getAsString();
        if (!PURCHASE.equals(status) && !RETURN.equals(status)) return Reply.fail(400, "该单据已撤销");
        GoodsArea.Moves moves = new GoodsArea.Moves();
        for (JsonElement e : p.getAsJsonArray("pgoods")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("goodsItem")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject it = req.store.byId("stockItems", line.get("id").getAsInt());
                if (it == null) throw Reply.failure(400, "库存不足: " + line.get("color").getAsString() + "/" + line.get("size").getAsString());
                moves.add(it, -line.get("quantity").getAsInt());
            }
        }
        moves.apply();
        p.addProperty("status", REVOKED);
        p.addProperty("changingstatus", RETURN.equals(status) ? "1" : "0");
        p.add("revokeAdminid", req.admin().get("id"));
        SupplierArea.unpost(req, p);
        return Reply.ok("撤销成功", null);
    }
}
