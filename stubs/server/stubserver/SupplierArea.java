// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * Suppliers and what the company owes them. A supplier's "money" is its balance; each purchase
 * or return posts a ledger row ("debts", state "0" paid in full, "1" with an unpaid part) and
 * moves the balance by its unpaid part; a payment (addDebt, state "2") lowers it. Ledger rows of
 * suppliers have status "1"; a revoked bill's row gets status "0" and leaves the ledger.
 */
final class SupplierArea implements Area {

    static final String ACTIVE = "1";

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/supplier/getSupplierList.action", this::getSupplierList);
        routes.signedIn("invoicings/supplier/getSupplier.action", this::getSupplier);
        routes.signedIn("invoicings/supplier/addSupplier.action", this::addSupplier);
        routes.signedIn("invoicings/supplier/updateSupplier.action", this::updateSupplier);
        routes.signedIn("invoicings/supplier/deleteSupplier.action", this::deleteSupplier);
        routes.signedIn("invoicings/supplier/isdel.action", this::isdel);
        routes.signedIn("invoicings/debt/getDebtList.action", this::getDebtList);
        routes.signedIn("invoicings/debt/getSumDebt.action", this::getSumDebt);
        routes.signedIn("invoicings/debt/getDebt.action", this::getDebt);
        routes.signedIn("invoicings/debt/addDebt.action", this::addDebt);
    }

    /** Enabled (isdel 1) or disabled (0) suppliers by name and phone, newest first. */
    private Reply getSupplierList(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : req.store.where("suppliers", "cid", GoodsArea.cid(req))) {
            if (s.get("isdel").getAsString().equals(String.valueOf(req.num("isdel")))
                    && s.get("name").getAsString().contains(GoodsArea.text(req, "name"))
                    && s.get("phone").getAsString().contains(GoodsArea.text(req, "phone"))) {
                rows.add(0, s);
            }
        }
        return Reply.ok(GoodsArea.array(GoodsArea.page(req, rows)));
    }

    private Reply getSupplier(Request req) {
        return Reply.ok(GoodsArea.owned(req, "suppliers", req.num("id"), "供应商"));
    }

    private Reply addSupplier(Request req) {
        JsonObject s = new JsonObject();
        s.addProperty("cid", GoodsArea.cid(req));
        s.addProperty("sid", GoodsArea.shopId(req, req.num("sid")));
        fill(req, s, 0);
        s.addProperty("money", 0.0);
        s.addProperty("isdel", String.valueOf(GoodsArea.optInt(req, "isdel", 1)));
        s.addProperty("time", GoodsArea.now());
        return Reply.ok("添加成功", req.store.insert("suppliers", s).get("id").getAsInt());
    }

    private Reply updateSupplier(Request req) {
        JsonObject s = GoodsArea.owned(req, "suppliers", req.num("id"), "供应商");
        fill(req, s, s.get("id").getAsInt());
        return Reply.ok("修改成功", null);
    }

    /** Name (unique in the company), contact and phone are needed; the rest may be empty. */
    private static void fill(Request req, JsonObject s, int id) {
        String name = req.required("name");
        String username = req.required("username");
        String phone = req.required("phone");
        for (JsonObject other : req.store.where("suppliers", "cid", GoodsArea.cid(req))) {
            if (other.get("id").getAsInt() != id && name.equals(other.get("name").getAsString())) {
                throw Reply.failure(400, "供应商已存在: " + name);
            }
        }
        s.addProperty("name", name);
        s.addProperty("username", username);
        s.addProperty("phone", phone);
        for (String field : new String[]{"address", "bank", "bankcode", "remark"}) s.addProperty(field, GoodsArea.text(req, field));
    }

    /** A supplier no bill names is deleted; one already used is disabled instead (isdel 0). */
    private Reply deleteSupplier(Request req) {
        JsonObject s = GoodsArea.owned(req, "suppliers", req.num("id"), "供应商");
        if (!req.store.where("debts", "customerid", s.get("id").getAsInt()).isEmpty()
                || !req.store.where("purchases", "supplierid", s.get("id").getAsInt()).isEmpty()) {
            s.addProperty("isdel", "0");
            return Reply.ok("该供应商已使用，已禁用", null);
        }
        req.store.remove("suppliers", s);
        return Reply.ok("删除成功", null);
    }

    private Reply isdel(Request req) {
        int isdel = req.num("isdel");
        if (isdel != 0 && isdel != 1) return Reply.fail(400, "isdel 只能是 0 或 1");
        GoodsArea.owned(req, "suppliers", req.num("id"), "供应商").addProperty("isdel", String.valueOf(isdel));
        return Reply.ok(isdel == 1 ? "已启用" : "已停用", null);
    }

    /** The supplier's ledger rows of the status, the state ("" all) and the days, newest first. */
    private List<JsonObject> ledger(Request req) {
        GoodsArea.owned(req, "suppliers", req.num("customerid"), "供应商");
        String state = GoodsArea.text(req, "state");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : req.store.where("debts", "customerid", req.num("customerid"))) {
            if (d.get("status").getAsString().equals(String.valueOf(req.num("status")))
                    && (state.isEmpty() || state.equals(d.get("state").getAsString())) && GoodsArea.inRange(req, d)) {
                rows.add(0, d);
            }
        }
        return rows;
    }

    private Reply getDebtList(Request req) {
        return Reply.ok(GoodsArea.array(GoodsArea.page(req, ledger(req))));
    }

    /** Owed by the bills (payments count only as paid), paid, and what is left of the two. */
    private Reply getSumDebt(Request req) {
        double should = 0;
        double paid = 0;
        for (JsonObject d : ledger(req)) {
            if (!"2".equals(d.get("state").getAsString())) should += d.get("shouldmoney").getAsDouble();
            paid += d.get("truemoney").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.addProperty("shouldmoney", round(should));
        data.addProperty("truemoney", round(paid));
        data.addProperty("surplusbalance", round(should - paid));
        return Reply.ok(data);
    }

    private Reply getDebt(Request req) {
        for (JsonObject d : req.store.where("debts", "code", req.required("code"))) {
            if (d.get("cid").getAsInt() == GoodsArea.cid(req)) return Reply.ok(d);
        }
        return Reply.fail(400, "单据不存在");
    }

    /**
     * A payment to the supplier from an account: truemoney, more than 0 and not more than the
     * balance, lowers the balance (surplusbalance from the app is not used: the row keeps the
     * balance before as shouldmoney and after as surplusbalance).
     */
    private Reply addDebt(Request req) {
        Store store = req.store;
        JsonObject s = GoodsArea.owned(req, "suppliers", req.num("customerid"), "供应商");
        double amount = round(req.dbl("truemoney"));
        double before = s.get("money").getAsDouble();
        if (amount <= 0) return Reply.fail(400, "付款金额必须大于0");
        if (amount > round(before)) return Reply.fail(400, "付款金额不能大于欠款金额 " + round(before));
        JsonObject bank = req.store.byId("banks", req.num("bankid"));
        JsonObject d = row(req, s, "2", "付款单", "结算");
        d.addProperty("sid", GoodsArea.shopId(req, req.num("sid")));
        d.addProperty("tradetypeid", req.num("tradetypeid"));
        d.addProperty("status", String.valueOf(req.num("status")));
        d.addProperty("bankid", req.num("bankid"));
        d.addProperty("bankName", bank == null ? "" : GoodsArea.str(bank, "bankname"));
        d.addProperty("shouldmoney", round(before));
        d.addProperty("truemoney", amount);
        d.addProperty("surplusbalance", round(before - amount));
        d.addProperty("remark", GoodsArea.text(req, "remark"));
        store.insert("debts", d);
        d.addProperty("code", GoodsArea.billCode("FK", d));
        d.add("ids", d.get("id"));
        s.addProperty("money", round(before - amount));
        return Reply.ok("付款成功", d.get("id").getAsInt());
    }

    /** A new ledger row of the supplier by the signed-in admin. */
    private static JsonObject row(Request req, JsonObject s, String state, String stateName, String statusName) {
        JsonObject d = new JsonObject();
        d.add("cid", s.get("cid"));
        d.add("customerid", s.get("id"));
        d.add("customerName", s.get("name"));
        d.addProperty("status", ACTIVE);
        d.addProperty("state", state);
        d.addProperty("stateName", stateName);
        d.addProperty("statusName", statusName);
        d.add("adminid", req.admin().get("id"));
        d.add("adminname", req.admin().get("name"));
        d.addProperty("time", GoodsArea.now());
        return d;
    }

    /** An enabled supplier of the company, for a new bill. */
    static JsonObject supplier(Request req, int id) {
        JsonObject s = GoodsArea.owned(req, "suppliers", id, "供应商");
        if (!ACTIVE.equals(s.get("isdel").getAsString())) throw Reply.failure(400, "供应商已停用: " + s.get("name").getAsString());
        return s;
    }

    /** Posts a purchase or return to its supplier's ledger: the unpaid part (nomoney) moves the balance. */
    static void post(Request req, JsonObject purchase) {
        JsonObject s = req.store.byId("suppliers", purchase.get("supplierid").getAsInt());
        double before = s.get("money").getAsDouble();
        double unpaid = purchase.get("nomoney").getAsDouble();
        boolean isReturn = PurchaseArea.RETURN.equals(purchase.get("status").getAsString());
        JsonObject d = row(req, s, Math.abs(unpaid) < 0.005 ? "0" : "1", isReturn ? "采购退换单" : "采购单", isReturn ? "采购退换" : "采购");
        d.add("sid", purchase.get("sid"));
        d.add("ids", purchase.get("id"));
        d.add("code", purchase.get("purchasecode"));
        d.add("bankid", purchase.get("bankid"));
        d.add("bankName", purchase.get("bank"));
        d.add("shouldmoney", purchase.get("money"));
        d.add("truemoney", purchase.get("paymoney"));
        d.addProperty("surplusbalance", unpaid);
        d.add("remark", purchase.get("remark"));
        req.store.insert("debts", d);
        s.addProperty("money", round(before + unpaid));
        purchase.addProperty("lastNomoney", round(before));
        purchase.addProperty("totalNomoney", round(before + unpaid));
    }

    /** Takes a revoked purchase or return back out of the ledger and the balance. */
    static void unpost(Request req, JsonObject purchase) {
        for (JsonObject d : req.store.where("debts", "ids", purchase.get("id").getAsInt())) {
            if (d.get("code").getAsString().equals(purchase.get("purchasecode").getAsString())) d.addProperty("status", "0");
        }
        JsonObject s = req.store.byId("suppliers", purchase.get("supplierid").getAsInt());
        if (s != null) s.addProperty("money", round(s.get("money").getAsDouble() - purchase.get("nomoney").getAsDouble()));
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
