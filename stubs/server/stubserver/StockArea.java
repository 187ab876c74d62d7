// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stock figures of a shop, read from the goods' items (which purchases, transfers and returns
 * change): per goods and colour/size, totals, and the items under their goods' warning level.
 */
final class StockArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/stock/selectStock1.action", this::selectStock1);
        routes.signedIn("invoicings/stock/selectStockList.action", this::selectStockList);
        routes.signedIn("invoicings/stock/selectStockNum.action", this::selectStockNum);
        routes.signedIn("invoicings/stockitem/getWarningList.action", this::getWarningList);
        routes.signedIn("invoicings/stockitem/getWaringNums.action", this::getWaringNums);
    }

    /** One goods' stock by colour (colorName, sumNums) and size (newGoodsSizeItems). */
    private Reply selectStock1(Request req) {
        JsonObject g = GoodsArea.owned(req, "goods", req.num("goodsid"), "商品");
        JsonObject v = GoodsArea.detailView(req.store, g);
        v.remove("goodsItem");
        JsonArray colors = new JsonArray();
        for (JsonElement c : g.getAsJsonArray("colors")) {
            int colorid = c.getAsJsonObject().get("colorid").getAsInt();
            JsonArray sizes = new JsonArray();
            int sum = 0;
            for (JsonObject it : GoodsArea.items(req.store, g.get("id").getAsInt())) {
                if (it.get("colorid").getAsInt() != colorid) continue;
                JsonObject size = new JsonObject();
                size.add("size", it.get("size"));
                size.add("num", it.get("num"));
                sizes.add(size);
                sum += it.get("num").getAsInt();
            }
            JsonObject color = new JsonObject();
            color.add("colorName", c.getAsJsonObject().get("color"));
            color.addProperty("sumNums", sum);
            color.add("newGoodsSizeItems", sizes);
            colors.add(color);
        }
        v.add("newColorList", colors);
        return Reply.ok(v);
    }

    /** Whether the goods' type (or item) is the one named by id or by name ("" = any). */
    private static boolean ofType(Request req, JsonObject g, String field, String table, String value) {
        if (value.isEmpty()) return true;
        int id = g.get(field).getAsInt();
        JsonObject type = req.store.byId(table, id);
        return value.equals(String.valueOf(id)) || type != null && value.equals(type.get("name").getAsString());
    }

    /** The shop's goods (name/code condition tiaojian, type and item by id or name) with their stock. */
    private Reply selectStockList(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : GoodsArea.goodsOf(req.store, GoodsArea.shopId(req, req.num("sid")), 1)) {
            if (!GoodsArea.found(g, GoodsArea.text(req, "tiaojian"))) continue;
            if (!ofType(req, g, "typeGoodsId", "typeGoods", GoodsArea.text(req, "typeGoodsId"))
                    || !ofType(req, g, "typeGoodsId", "typeGoods", GoodsArea.text(req, "typeGoodsname"))
                    || !ofType(req, g, "typeItmeId", "typeItems", GoodsArea.text(req, "typeItmeId"))
                    || !ofType(req, g, "typeItmeId", "typeItems", GoodsArea.text(req, "typeItmename"))) continue;
            JsonObject v = GoodsArea.listView(req.store, g);
            v.add("stock", v.get("num"));
            rows.add(v);
        }
        return Reply.ok(GoodsArea.array(GoodsArea.page(req, rows)));
    }

    /** Pieces in stock, goods count and stock value at cost of the shop. */
    private Reply selectStockNum(Request req) {
        int num = 0;
        double money = 0;
        List<JsonObject> goods = GoodsArea.goodsOf(req.store, GoodsArea.shopId(req, req.num("sid")), 1);
        for (JsonObject g : goods) {
            int stock = GoodsArea.stock(req.store, g);
            num += stock;
            money += stock * g.get("cprice").getAsDouble();
        }
        JsonObject data = new JsonObject();
        data.addProperty("num", num);
        data.addProperty("count", goods.size());
        data.addProperty("summoney", SupplierArea.round(money));
        return Reply.ok(data);
    }

    /** The shop's goods with items below the goods' warning level, each with those items (warnings). */
    private List<JsonObject> warned(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : GoodsArea.goodsOf(req.store, GoodsArea.shopId(req, req.num("sid")), 1)) {
            int warning = g.get("warning").getAsInt();
            JsonArray warnings = new JsonArray();
            for (JsonObject it : GoodsArea.items(req.store, g.get("id").getAsInt())) {
                if (it.get("num").getAsInt() >= warning) continue;
                JsonObject w = new JsonObject();
                w.add("color", it.get("color"));
                w.add("size", it.get("size"));
                w.add("num", it.get("num"));
                w.addProperty("warning", warning);
                warnings.add(w);
            }
            if (warnings.size() == 0) continue;
            JsonObject v = GoodsArea.listView(req.store, g);
            v.add("warnings", warnings);
            rows.add(v);
        }
        return rows;
    }

    private Reply getWarningList(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : warned(req)) {
            if (GoodsArea.found(v, GoodsArea.text(req, "condition"))
                    && ofType(req, v, "typeGoodsId", "typeGoods", GoodsArea.text(req, "typeGoods"))
                    && ofType(req, v, "typeItmeId", "typeItems", GoodsArea.text(req, "typeItems"))) {
                rows.add(v);
            }
        }
        return Reply.ok(GoodsArea.array(GoodsArea.page(req, rows)));
    }

    /** Pieces in stock (num), stock value at cost (summoney) and the number of warned goods (count). */
    private Reply getWaringNums(Request req) {
        JsonObject data = ((JsonObject) selectStockNum(req).data).deepCopy();
        data.addProperty("count", warned(req).size());
        return Reply.ok(data);
    }
}
