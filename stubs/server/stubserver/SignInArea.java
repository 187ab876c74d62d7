// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import com.google.gson.JsonObject;

/**
 * Sign-in, registration and account endpoints. Boss accounts have type "1"; registering one makes
 * its company, a shop and the company's central warehouse.
 */
final class SignInArea implements Area {

    static final String BOSS = "1";

    @Override
    public void register(Routes routes) {
        routes.open("invoicings/admin/adminLogin.action", this::adminLogin);
        routes.open("invoicings/admin/addAdmin.action", this::addAdmin);
        routes.open("invoicings/admin/isRegister.action", this::isRegister);
        routes.open("invoicings/SMSVerification/sendSMS.action", this::sendSMS);
        routes.open("invoicings/sys/user/getSysUserInfoByPhone.action", this::getSysUserInfoByPhone);
        routes.signedIn("invoicings/admin/getAdminId.action", this::getAdminId);
        routes.signedIn("invoicings/company/getCompanyId.action", this::getCompanyId);
        routes.signedIn("invoicings/admin/updateAdmin.action", this::updateAdmin);
        routes.signedIn("invoicings/admin/sendCodeByCid.action", this::sendCodeByCid);
        routes.signedIn("invoicings/admin/verification.action", this::verification);
        routes.signedIn("invoicings/Jpush/addJPushregistrationId.action", this::addJPushregistrationId);
    }

    private Reply adminLogin(Request req) {
        JsonObject admin = req.store.first("admins", "account", req.required("account"));
        if (admin == null) return Reply.fail(400, "账号不存在");
        if (!admin.get("password").getAsString().equals(req.str("password"))) return Reply.fail(400, "密码错误");
        JsonObject company = req.store.byId("companies", admin.get("cid").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("token", req.store.signIn(admin.get("id").getAsInt()));
        data.add("spaceTime", company.get("spaceTime"));
        // The bought value-added package; 0 = none (the default of every company).
        data.add("typeCode", company.get("typeCode"));
        data.add("admin", adminView(req.store, admin));
        return Reply.ok("登录成功", data);
    }

    /** The admin as the app reads it: no password, with its role. */
    static JsonObject adminView(Store store, JsonObject admin) {
        JsonObject view = admin.deepCopy();
        view.remove("password");
        JsonObject role = store.byId("roles", admin.get("roleid").getAsInt());
        view.add("role", role == null ? null : role.deepCopy());
        return view;
    }

    private Reply addAdmin(Request req) {
        String account = req.required("account");
        String password = req.required("password");
        String name = req.required("name");
        if (!BOSS.equals(req.str("type"))) return Reply.fail(400, "只能注册老板账号");
        if (req.store.first("admins", "account", account) != null) return Reply.fail(400, "该账号已注册");
        Store store = req.store;
        JsonObject company = new JsonObject();
        company.addProperty("name", name);
        company.addProperty("account", account);
        company.addProperty("imgurl", "");
        company.addProperty("typeCode", 0);
        company.addProperty("spaceTime", 0);
        int cid = store.insert("companies", company).get("id").getAsInt();
        store.insert("shops", shop(cid, "总仓", account, "Y"));
        int sid = store.insert("shops", shop(cid, name + "的店铺", account, "N")).get("id").getAsInt();
        JsonObject admin = new JsonObject();
        admin.addProperty("cid", cid);
        admin.addProperty("sid", sid);
        admin.addProperty("name", name);
        admin.addProperty("account", account);
        admin.addProperty("password", password);
        admin.addProperty("type", BOSS);
        admin.add("roleid", store.first("roles", "name", "老板").get("id"));
        admin.addProperty("principal", req.str("principal"));
        admin.addProperty("imgurl", "");
        admin.addProperty("urls", "");
        return Reply.ok("注册成功", store.insert("admins", admin).get("id").getAsInt());
    }

    static JsonObject shop(int cid, String name, String phone, String isgeneralwarehouse) {
        JsonObject shop = new JsonObject();
        shop.addProperty("cid", cid);
        shop.addProperty("name", name);
        shop.addProperty("address", "");
        shop.addProperty("phone", phone);
        // isopen: under the central warehouse's control (the warehouse itself is not).
        shop.addProperty("isopen", "Y".equals(isgeneralwarehouse) ? 0 : 1);
        shop.addProperty("isCustomerSharing", 0);
        shop.addProperty("isgeneralwarehouse", isgeneralwarehouse);
        shop.addProperty("iscreatebarcode", "0");
        shop.addProperty("iscprice", "1");
        shop.addProperty("isTable", "0");
        shop.addProperty("isEasy", "0");
        return shop;
    }

    /** data 1 when the account is taken, else 0. */
    private Reply isRegister(Request req) {
        return Reply.ok(req.store.first("admins", "account", req.required("account")) == null ? 0 : 1);
    }

    /** Keeps a new code for the phone; the app compares it on the device, so the reply carries it. */
    private Reply sendSMS(Request req) {
        String phone = req.required("phoneNum");
        if (!phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
        JsonObject data = new JsonObject();
        data.addProperty("code", req.store.newCode("sms:" + phone));
        return Reply.ok("验证码已发送", data);
    }

    /** The customer manager with this phone, if any. */
    private Reply getSysUserInfoByPhone(Request req) {
        JsonObject user = req.store.first("sysUsers", "phone", req.required("phone"));
        if (user == null) return Reply.ok("未找到客户经理", null);
        JsonObject data = new JsonObject();
        data.add("userCode", user.get("userCode"));
        data.add("name", user.get("name"));
        return Reply.ok("查询成功", data);
    }

    /** The row with this id of the signed-in admin's company; a reply 400 otherwise. */
    static JsonObject sameCompany(Request req, String table, int id) {
        JsonObject row = req.store.byId(table, id);
        int cid = req.admin().get("cid").getAsInt();
        int rowCid = row == null ? -1 : ("companies".equals(table) ? row.get("id") : row.get("cid")).getAsInt();
        if (rowCid != cid) throw Reply.failure(400, "没有这条记录");
        return row;
    }

    private static JsonObject nameAccountImg(JsonObject row) {
        JsonObject data = new JsonObject();
        data.add("name", row.get("name"));
        data.add("account", row.get("account"));
        data.add("imgurl", row.get("imgurl"));
        return data;
    }

    private Reply getAdminId(Request req) {
        return Reply.ok(nameAccountImg(sameCompany(req, "admins", req.num("id"))));
    }

    private Reply getCompanyId(Request req) {
        return Reply.ok(nameAccountImg(sameCompany(req, "companies", req.num("id"))));
    }

    /** Keeps the admin's chosen home menu (urls: the menu ids). */
    private Reply updateAdmin(Request req) {
        JsonObject admin = sameCompany(req, "admins", req.num("id"));
        admin.addProperty("urls", req.str("urls") == null ? "" : req.str("urls"));
        return Reply.ok("修改成功", null);
    }

    /**
     * For deleting a shop: the boss gets a code (sent to the company's phone; the stand-in prints
     * it) and a new token that verification and the delete then use.
     */
    private Reply sendCodeByCid(Request req) {
        JsonObject admin = req.admin();
        if (!BOSS.equals(admin.get("type").getAsString()) || admin.get("cid").getAsInt() != req.num("cid")) {
            return Reply.fail(400, "没有权限");
        }
        String token = req.store.signIn(admin.get("id").getAsInt());
        String code = req.store.newCode("verify:" + token);
        System.out.println("[server stand-in] code for " + admin.get("account").getAsString() + ": " + code);
        return Reply.ok("验证码已发送", token);
    }

    /** A wrong code is still code 200, with the msg the app looks for ("验证码错误"). */
    private Reply verification(Request req) {
        String expected = req.store.code("verify:" + req.token);
        if (expected == null) return Reply.fail(400, "请先获取验证码");
        if (!expected.equals(req.str("code"))) return Reply.ok("验证码错误", null);
        req.store.removeCode("verify:" + req.token);
        req.store.setCode("verified:" + req.token, "1");
        return Reply.ok("验证成功", null);
    }

    private Reply addJPushregistrationId(Request req) {
        String account = req.required("account");
        JsonObject row = req.store.first("pushRegistrations", "account", account);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("account", account);
            req.store.insert("pushRegistrations", row);
        }
        row.addProperty("cid", req.num("cid"));
        row.addProperty("sid", req.num("sid"));
        row.addProperty("androidRegistrationId", req.str("androidRegistrationId"));
        return Reply.ok(null);
    }
}
