// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A company's shops (the central warehouse has isgeneralwarehouse "Y"), its staff and its
 * settlement accounts. Every call works on the signed-in admin's company.
 */
final class ShopArea implements Area {

    static final String WAREHOUSE = "Y";

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/shop/getShopList.action", this::getShopList);
        routes.signedIn("invoicings/shop/addShop.action", this::addShop);
        routes.signedIn("invoicings/shop/updateShop.action", this::updateShop);
        routes.signedIn("invoicings/shop/updateShopIsCprice.action", this::updateShopIsCprice);
        routes.signedIn("invoicings/shop/isCreateBarCodeShop.action", this::isCreateBarCodeShop);
        routes.signedIn("invoicings/shop/deleteShop.action", this::deleteShop);
        routes.signedIn("invoicings/admin/getAdminList.action", this::getAdminList);
        routes.signedIn("invoicings/bank/getBankList.action", this::getBankList);
    }

    /** One page of the rows when the call has page and rows (page 1 first), else all of them. */
    static JsonArray page(Request req, List<JsonObject> rows) {
        int from = 0;
        int to = rows.size();
        if (req.str("page") != null && req.str("rows") != null) {
            int page = Math.max(1, req.num("page"));
            int size = Math.max(0, req.num("rows"));
            from = (int) Math.min(rows.size(), (long) (page - 1) * size);
            to = (int) Math.min(rows.size(), (long) from + size);
        }
        JsonArray out = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) out.add(row.deepCopy());
        return out;
    }

    private static boolean given(String value) {
        return value != null && !value.trim().isEmpty();
    }

    private static int cid(Request req) {
        return req.admin().get("cid").getAsInt();
    }

    /**
     * The company's shops; isgeneralwarehouse "Y"/"N" picks the central warehouse or the shops;
     * isFilter "1" leaves the central warehouse out (the shops a setting or a transfer applies to).
     */
    private Reply getShopList(Request req) {
        String warehouse = req.str("isgeneralwarehouse");
        boolean filter = "1".equals(req.str("isFilter"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject shop : req.store.where("shops", "cid", cid(req))) {
            String kind = shop.get("isgeneralwarehouse").getAsString();
            if (given(warehouse) && !warehouse.trim().equals(kind)) continue;
            if (filter && WAREHOUSE.equals(kind)) continue;
            rows.add(shop);
        }
        return Reply.ok(page(req, rows));
    }

    private Reply addShop(Request req) {
        String name = req.required("name");
        if (!SignInArea.BOSS.equals(req.admin().get("type").getAsString())) return Reply.fail(400, "没有权限");
        for (JsonObject shop : req.store.where("shops", "cid", cid(req))) {
            if (shop.get("name").getAsString().equals(name)) return Reply.fail(400, "店铺名称已存在");
        }
        String phone = req.str("phone") == null ? "" : req.str("phone");
        JsonObject shop = SignInArea.shop(cid(req), name, phone, "N");
        shop.addProperty("address", req.str("address") == null ? "" : req.str("address"));
        // A new shop manages its own goods until the boss puts it under the warehouse's control.
        shop.addProperty("isopen", 0);
        return Reply.ok("添加成功", req.store.insert("shops", shop).get("id").getAsInt());
    }

    /**
     * Name, address and phone when given; isopen (under the central warehouse's control) and
     * isCustomerSharing unless -1. Control, once on, stays on.
     */
    private Reply updateShop(Request req) {
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("id"));
        int isopen = req.num("isopen");
        int sharing = req.num("isCustomerSharing");
        if (req.str("name") != null && req.str("name").trim().isEmpty()) return Reply.fail(400, "店铺名称不能为空");
        if (isopen != -1 && isopen != 0 && isopen != 1) return Reply.fail(400, "isopen 只能是 0 或 1");
        if (sharing != -1 && sharing != 0 && sharing != 1) return Reply.fail(400, "isCustomerSharing 只能是 0 或 1");
        if (isopen == 0 && shop.get("isopen").getAsInt() == 1 && !WAREHOUSE.equals(shop.get("isgeneralwarehouse").getAsString())) {
            return Reply.fail(400, "总仓权限仅能修改一次");
        }
        for (String field : new String[]{"name", "address", "phone"}) {
            if (req.str(field) != null) shop.addProperty(field, req.str(field).trim());
        }
        if (isopen != -1) shop.addProperty("isopen", isopen);
        if (sharing != -1) shop.addProperty("isCustomerSharing", sharing);
        return Reply.ok("修改成功", null);
    }

    /** The shop's print and price flags ("0"/"1"), each only when given. */
    private Reply updateShopIsCprice(Request req) {
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("id"));
        String[] fields = {"iscprice", "isTable", "isEasy"};
        for (String field : fields) {
            String value = req.str(field);
            if (value != null && !value.equals("0") && !value.equals("1")) return Reply.fail(400, field + " 只能是 0 或 1");
        }
        for (String field : fields) {
            if (req.str(field) != null) shop.addProperty(field, req.str(field));
        }
        return Reply.ok("修改成功", null);
    }

    private Reply isCreateBarCodeShop(Request req) {
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("id"));
        int on = req.num("iscreatebarcode");
        if (on != 0 && on != 1) return Reply.fail(400, "iscreatebarcode 只能是 0 或 1");
        shop.addProperty("iscreatebarcode", String.valueOf(on));
        return Reply.ok("修改成功", null);
    }

    /** Only with a token that passed verification (sendCodeByCid, verification); the code is used up. */
    private Reply deleteShop(Request req) {
        if (!"1".equals(req.store.code("verified:" + req.token))) return Reply.fail(400, "请先验证");
        if (req.num("cid") != cid(req)) return Reply.fail(400, "没有权限");
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("sid"));
        if (WAREHOUSE.equals(shop.get("isgeneralwarehouse").getAsString())) return Reply.fail(400, "总仓不能删除");
        req.store.removeCode("verified:" + req.token);
        req.store.remove("shops", shop);
        return Reply.ok("删除成功", null);
    }

    /** The company's staff: of one shop when sid > 0, by a part of the name, isdel (default 0). */
    private Reply getAdminList(Request req) {
        int sid = req.str("sid") == null ? 0 : req.num("sid");
        String name = req.str("name");
        String isdel = req.str("isdel") == null ? "0" : req.str("isdel");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject admin : req.store.where("admins", "cid", cid(req))) {
            JsonElement del = admin.get("isdel");
            if (sid > 0 && admin.get("sid").getAsInt() != sid) continue;
            if (given(name) && !admin.get("name").getAsString().contains(name.trim())) continue;
            if (!isdel.equals(del == null || del.isJsonNull() ? "0" : del.getAsString())) continue;
            rows.add(SignInArea.adminView(req.store, admin));
        }
        return Reply.ok(page(req, rows));
    }

    /** The settlement accounts: every company's standard ones (cid 0) and the company's own. */
    private Reply getBankList(Request req) {
        List<JsonObject> rows = new ArrayList<>(req.store.where("banks", "cid", 0));
        rows.addAll(req.store.where("banks", "cid", cid(req)));
        return Reply.ok(page(req, rows));
    }
}
