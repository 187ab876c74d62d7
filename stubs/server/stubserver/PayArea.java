// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.UUID;

import com.google.gson.JsonObject;

/**
 * Buying a value-added service: the order is kept as unpaid and the payment parameters are
 * answered. No payment ever completes here (no WeChat Pay or Alipay), so orders stay unpaid.
 */
final class PayArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/prototype/app/tenpay/prepay.action", req -> prepay(req, "wxpay"));
        routes.signedIn("invoicings/alipay/createPayOrder.action", req -> prepay(req, "alipay"));
    }

    private Reply prepay(Request req, String channel) {
        String productName = req.required("productName");
        double price = req.dbl("productPrice");
        if (price <= 0) return Reply.fail(400, "金额不正确");
        JsonObject order = new JsonObject();
        order.add("cid", req.admin().get("cid"));
        order.addProperty("sid", req.num("sid"));
        order.add("creatorId", req.admin().get("id"));
        order.addProperty("productName", productName);
        order.addProperty("productPrice", price);
        for (String field : new String[]{"sids", "orderType", "payType", "productId", "productPriceId", "productids", "presentMoney"}) {
            order.addProperty(field, req.str(field) == null ? "" : req.str(field));
        }
        order.addProperty("channel", channel);
        order.addProperty("status", "unpaid");
        order.addProperty("time", Store.now());
        req.store.insert("payOrders", order);
        String orderNo = "PO" + (100000 + order.get("id").getAsInt());
        order.addProperty("orderNo", orderNo);
        if ("alipay".equals(channel)) {
            // The order string the Alipay SDK would take; msg carries the order number.
            String orderString = "out_trade_no=" + orderNo + "&subject=" + productName + "&total_amount=" + price;
            return Reply.ok(orderNo, orderString);
        }
        JsonObject data = new JsonObject();
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", "prepay-" + orderNo);
        data.addProperty("package", "Sign=WXPay");
        data.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("sign", "");
        data.addProperty("info", orderNo);
        return Reply.ok(data);
    }
}
