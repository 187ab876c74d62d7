// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sharing a bill. The share quota is a paid value-added service: a shop has none until a test
 * buys some (Store.setShareQuota); 100 means unlimited.
 */
final class ShareArea implements Area {

    static final int UNLIMITED = 100;

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/share/shareNum.action", this::shareNum);
        routes.signedIn("invoicings/share/updateShareNum.action", this::updateShareNum);
        routes.signedIn("invoicings/share/shareOrder.action", this::shareOrder);
        routes.open("share/order", this::page);
    }

    private static int quota(JsonObject shop) {
        JsonElement n = shop.get("shareNum");
        return n == null || n.isJsonNull() ? 0 : n.getAsInt();
    }

    private Reply shareNum(Request req) {
        return Reply.ok(quota(SignInArea.sameCompany(req, "shops", req.num("sid"))));
    }

    /** One share used. */
    private Reply updateShareNum(Request req) {
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("sid"));
        int left = quota(shop);
        if (left <= 0) return Reply.fail(400, "分享次数不足");
        if (left != UNLIMITED) shop.addProperty("shareNum", left - 1);
        return Reply.ok(null);
    }

    /** Keeps the shared bill and answers the title, link and text of the share. */
    private Reply shareOrder(Request req) {
        int sid = req.num("sid");
        SignInArea.sameCompany(req, "shops", sid);
        JsonObject share = new JsonObject();
        share.add("cid", req.admin().get("cid"));
        share.addProperty("sid", sid);
        share.addProperty("orderId", req.num("orderId"));
        for (String field : new String[]{"orderCode", "orderTime", "shopName", "userId", "name", "getbank", "gettype"}) {
            share.addProperty(field, req.str(field) == null ? "" : req.str(field));
        }
        share.addProperty("status", req.num("status"));
        share.addProperty("time", Store.now());
        int id = req.store.insert("shares", share).get("id").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("title", share.get("shopName").getAsString() + " 订单 " + share.get("orderCode").getAsString());
        data.addProperty("url", req.baseUrl() + "share/order?id=" + id);
        data.addProperty("desc", "下单时间 " + share.get("orderTime").getAsString());
        return Reply.ok(data);
    }

    /** The shared page: the bill's code, shop and time as plain HTML. */
    private Reply page(Request req) {
        JsonObject share = req.store.byId("shares", req.num("id"));
        if (share == null) return Reply.fail(404, "分享不存在");
        String html = "<html><body><h3>" + escape(share.get("shopName").getAsString()) + "</h3><p>订单号 "
                + escape(share.get("orderCode").getAsString()) + "</p><p>" + escape(share.get("orderTime").getAsString())
                + "</p></body></html>";
        return Reply.file(html.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
