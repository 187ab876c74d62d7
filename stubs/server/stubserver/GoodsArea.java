// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Goods. A goods row belongs to one shop (mostly the central warehouse; a transfer or a copy makes
 * the shop's own row, found again by its goods code) and keeps its colours and sizes; its stock is
 * one "stockItems" row per colour × size with the count and the barcode. The helpers at the end
 * (company checks, paging, dates, stock moves) are shared by the other areas.
 */
final class GoodsArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/goods/getGoodsListShow.action", this::getGoodsListShow);
        routes.signedIn("invoicings/goods/getGoodsId.action", this::getGoodsId);
        routes.signedIn("invoicings/goods/addGoods.action", req -> addGoods(req, false));
        routes.signedIn("invoicings/goods/addGoodsAndStock.action", req -> addGoods(req, true));
        routes.signedIn("invoicings/goods/updateGoods.action", this::updateGoods);
        routes.signedIn("invoicings/goods/isNotShowById.action", this::isNotShowById);
        routes.signedIn("invoicings/goods/getGoodsByIsShow.action", this::getGoodsByIsShow);
        routes.signedIn("invoicings/goods/startUsingGoods.action", this::startUsingGoods);
        routes.signedIn("invoicings/goods/getGoodsByBarcode.action", this::getGoodsByBarcode);
        routes.signedIn("invoicings/goods/getListBygoodsnameOrGoodscode.action", this::getListBygoodsnameOrGoodscode);
        routes.signedIn("invoicings/goods/copyGoodsToZc.action", this::copyGoodsToZc);
        routes.signedIn("invoicings/goods/getGoordsCountBycid.action", this::getGoordsCountBycid);
        routes.signedIn("invoicings/stockitem/updateBarCode.action", this::updateBarCode);
    }

    /** The shop's shown goods by name-or-code search (name), code, type (-1: none) and item. */
    private Reply getGoodsListShow(Request req) {
        int sid = shopId(req, req.num("sid"));
        String goodscode = text(req, "goodscode");
        int type = optInt(req, "typeGoodsId", 0);
        int item = optInt(req, "typeItmeId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goodsOf(req.store, sid, 1)) {
            int t = g.get("typeGoodsId").getAsInt();
            if (!found(g, text(req, "name")) || !g.get("goodscode").getAsString().contains(goodscode)) continue;
            if (type == -1 ? t > 0 : type > 0 && t != type) continue;
            if (item > 0 && g.get("typeItmeId").getAsInt() != item) continue;
            rows.add(listView(req.store, g));
        }
        return Reply.ok(array(page(req, rows)));
    }

    private Reply getGoodsId(Request req) {
        return Reply.ok(detailView(req.store, owned(req, "goods", req.num("id"), "商品")));
    }

    /**
     * A new goods of the shop with its colours × sizes; with stock (addGoodsAndStock) the
     * quantities of goodsItems come in as a purchase from the supplier (or as opening stock when
     * no supplier is given).
     */
    private Reply addGoods(Request req, boolean withStock) {
        Store store = req.store;
        int sid = shopId(req, req.num("sid"));
        JsonObject g = new JsonObject();
        g.addProperty("cid", cid(req));
        g.addProperty("sid", sid);
        g.addProperty("isShow", 1);
        g.addProperty("tagCode", "");
        g.addProperty("adminid", req.admin().get("id").getAsInt());
        g.addProperty("time", now());
        fill(req, g, 0);
        JsonArray barcodes = jsonArray(req.str("barcodes"));
        List<String> seen = new ArrayList<>();
        for (JsonElement e : barcodes) {
            String code = str(e.getAsJsonObject(), "barcode");
            PurchaseArea.need(e.getAsJsonObject(), "colorid");
            PurchaseArea.need(e.getAsJsonObject(), "sizeid");
            if (!code.isEmpty() && (seen.contains(code) || barcodeTaken(store, sid, code, -1))) return Reply.fail(400, "条码重复: " + code);
            seen.add(code);
        }
        JsonArray quantities = withStock ? jsonArray(req.str("goodsItems")) : new JsonArray();
        int total = 0;
        for (JsonElement e : quantities) {
            JsonObject q = e.getAsJsonObject();
            if (PurchaseArea.need(q, "quantity") < 0) return Reply.fail(400, "数量不能小于0");
            if (!hasCombo(g, PurchaseArea.need(q, "colorid"), PurchaseArea.need(q, "sizeid"))) return Reply.fail(400, "商品没有这个颜色尺码");
            total += q.get("quantity").getAsInt();
        }
        int supplierid = optInt(req, "supplierid", -1);
        if (total > 0 && supplierid > 0) SupplierArea.supplier(req, supplierid);
        store.insert("goods", g);
        stamp(g);
        addItems(store, g);
        boolean create = "1".equals(req.str("iscreatebarcode"));
        for (JsonObject it : items(store, g.get("id").getAsInt())) {
            for (JsonElement e : barcodes) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("colorid").getAsInt() == it.get("colorid").getAsInt() && b.get("sizeid").getAsInt() == it.get("sizeid").getAsInt()) {
                    it.addProperty("barcode", str(b, "barcode"));
                }
            }
            if (create && str(it, "barcode").isEmpty()) it.addProperty("barcode", newBarcode(it));
        }
        if (total > 0) {
            if (supplierid > 0) {
                PurchaseArea.post(req, openingPurchase(req, g, quantities));
            } else {
                for (JsonElement e : quantities) {
                    JsonObject q = e.getAsJsonObject();
                    JsonObject it = item(store, g, q.get("colorid").getAsInt(), q.get("sizeid").getAsInt());
                    it.addProperty("num", it.get("num").getAsInt() + q.get("quantity").getAsInt());
                }
            }
        }
        return Reply.ok("新增商品成功", g.get("id").getAsInt());
    }

    /** The purchase bill (as addPurchase takes it) for the stock a new goods comes in with. */
    private static JsonObject openingPurchase(Request req, JsonObject g, JsonArray quantities) {
        JsonObject bill = new JsonObject();
        bill.add("cid", g.get("cid"));
        bill.add("sid", g.get("sid"));
        bill.addProperty("adminid", req.admin().get("id").getAsInt());
        bill.addProperty("supplierid", req.num("supplierid"));
        bill.addProperty("suppliername", text(req, "suppliername"));
        bill.addProperty("bank", text(req, "bank"));
        bill.addProperty("bankid", optInt(req, "bankid", 0));
        bill.addProperty("money", optDouble(req.str("money")));
        bill.addProperty("paymoney", optDouble(req.str("paymoney")));
        bill.addProperty("nomoney", optDouble(req.str("nomoney")));
        bill.addProperty("remark", text(req, "remark"));
        bill.addProperty("status", "2");
        JsonObject pg = new JsonObject();
        pg.add("goodsid", g.get("id"));
        pg.add("goodsname", g.get("name"));
        pg.add("goodscode", g.get("goodscode"));
        pg.add("goodsimg", g.get("goodsimg"));
        JsonArray its = new JsonArray();
        for (JsonElement e : quantities) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("quantity").getAsInt() == 0) continue;
            JsonObject it = item(req.store, g, q.get("colorid").getAsInt(), q.get("sizeid").getAsInt());
            JsonObject line = new JsonObject();
            line.add("goodsid", g.get("id"));
            line.add("colorid", it.get("colorid"));
            line.add("color", it.get("color"));
            line.add("sizeid", it.get("sizeid"));
            line.add("size", it.get("size"));
            line.add("quantity", q.get("quantity"));
            line.addProperty("cprice", q.has("cprice") ? q.get("cprice").getAsDouble() : g.get("cprice").getAsDouble());
            its.add(line);
        }
        pg.add("goodsItem", its);
        JsonArray pgoods = new JsonArray();
        pgoods.add(pg);
        bill.add("pgoods", pgoods);
        return bill;
    }

    /** Edits the goods; colours or sizes taken away must have no stock left. */
    private Reply updateGoods(Request req) {
        JsonObject g = owned(req, "goods", req.num("id"), "商品");
        JsonObject edited = g.deepCopy();
        fill(req, edited, g.get("id").getAsInt());
        for (JsonObject it : items(req.store, g.get("id").getAsInt())) {
            if (!hasCombo(edited, it.get("colorid").getAsInt(), it.get("sizeid").getAsInt()) && it.get("num").getAsInt() != 0) {
                return Reply.fail(400, it.get("color").getAsString() + "/" + it.get("size").getAsString() + " 还有库存，不能去掉");
            }
        }
        for (Map.Entry<String, JsonElement> e : edited.entrySet()) g.add(e.getKey(), e.getValue());
        for (JsonObject it : items(req.store, g.get("id").getAsInt())) {
            if (!hasCombo(g, it.get("colorid").getAsInt(), it.get("sizeid").getAsInt())) req.store.remove("stockItems", it);
        }
        addItems(req.store, g);
        if ("1".equals(req.str("iscreatebarcode"))) {
            for (JsonObject it : items(req.store, g.get("id").getAsInt())) {
                if (str(it, "barcode").isEmpty()) it.addProperty("barcode", newBarcode(it));
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** Name, images, code (unique in the shop), prices, sex, type, warning, colours and sizes from the form. */
    private static void fill(Request req, JsonObject g, int id) {
        Store store = req.store;
        String goodscode = req.required("goodscode");
        for (JsonObject other : store.where("goods", "sid", g.get("sid").getAsInt())) {
            if (other.get("id").getAsInt() != id && goodscode.equals(other.get("goodscode").getAsString())) {
                throw Reply.failure(400, "货号已存在: " + goodscode);
            }
        }
        if (text(req, "lprice").isEmpty() && text(req, "pprice").isEmpty()) throw Reply.failure(400, "批发零售需填写一项价格");
        g.addProperty("name", req.required("name"));
        g.addProperty("goodsimg", text(req, "goodsimg"));
        g.addProperty("goodscode", goodscode);
        g.addProperty("cprice", optDouble(req.str("cprice")));
        g.addProperty("lprice", optDouble(text(req, "lprice").isEmpty() ? req.str("pprice") : req.str("lprice")));
        g.addProperty("pprice", optDouble(text(req, "pprice").isEmpty() ? req.str("lprice") : req.str("pprice")));
        g.addProperty("sex", text(req, "sex"));
        int type = optInt(req, "typeGoodsId", 0);
        int item = optInt(req, "typeItmeId", 0);
        if (type > 0) owned(req, "typeGoods", type, "分类");
        if (item > 0 && owned(req, "typeItems", item, "子分类").get("typeGoodsId").getAsInt() != type) {
            throw Reply.failure(400, "子分类不属于该分类");
        }
        g.addProperty("typeGoodsId", Math.max(type, 0));
        g.addProperty("typeItmeId", Math.max(item, 0));
        g.addProperty("warning", Math.max(optInt(req, "warning", 1), 0));
        g.add("colors", picked(req, "gcolor", "colors", "color", g));
        g.add("sizes", picked(req, "gsize", "sizes", "size", g));
    }

    /** The colours (or sizes) of a comma list of ids, as the goods keeps and shows them. */
    private static JsonArray picked(Request req, String field, String table, String kind, JsonObject g) {
        JsonArray out = new JsonArray();
        for (String part : text(req, field).split(",")) {
            if (part.trim().isEmpty()) continue;
            JsonObject master = owned(req, table, parseInt(part.trim(), field), "colors".equals(table) ? "颜色" : "尺码");
            JsonObject e = new JsonObject();
            e.add("id", master.get("id"));
            e.add(kind + "id", master.get("id"));
            e.add(kind, master.get("name"));
            e.add("name", master.get("name"));
            e.add("cid", g.get("cid"));
            e.add("sid", g.get("sid"));
            if (g.has("id")) e.add("goodsid", g.get("id"));
            out.add(e);
        }
        return out;
    }

    private Reply isNotShowById(Request req) {
        owned(req, "goods", req.num("id"), "商品").addProperty("isShow", 0);
        return Reply.ok("删除成功", null);
    }

    private Reply startUsingGoods(Request req) {
        owned(req, "goods", req.num("id"), "商品").addProperty("isShow", req.num("isShow"));
        return Reply.ok("启用成功", null);
    }

    /** The recycle bin (isShow 0) or the shown goods, by name and code. */
    private Reply getGoodsByIsShow(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goodsOf(req.store, shopId(req, req.num("sid")), req.num("isShow"))) {
            if (g.get("name").getAsString().contains(text(req, "name")) && g.get("goodscode").getAsString().contains(text(req, "goodscode"))) {
                rows.add(listView(req.store, g));
            }
        }
        return Reply.ok(array(page(req, rows)));
    }

    private Reply getListBygoodsnameOrGoodscode(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goodsOf(req.store, shopId(req, req.num("sid")), 1)) {
            if (found(g, text(req, "condition"))) rows.add(listView(req.store, g));
        }
        return Reply.ok(array(page(req, rows)));
    }

    /** The shop's goods with the scanned code (saved as "c<sid>|code" or as typed), its item first. */
    private Reply getGoodsByBarcode(Request req) {
        String code = req.required("barCode");
        for (JsonObject g : goodsOf(req.store, shopId(req, req.num("sid")), 1)) {
            for (JsonObject it : items(req.store, g.get("id").getAsInt())) {
                String saved = str(it, "barcode");
                if (!saved.isEmpty() && (saved.equals(code) || saved.endsWith("|" + code))) {
                    JsonObject data = listView(req.store, g);
                    JsonArray one = new JsonArray();
                    one.add(itemView(g, it));
                    data.add("goodsItem", one);
                    return Reply.ok(data);
                }
            }
        }
        return Reply.fail(400, "没有找到该条码的商品");
    }

    /** Copies the goods (no stock) into the shop; goods whose code the shop has already are skipped. */
    private Reply copyGoodsToZc(Request req) {
        int sid = shopId(req, req.num("sid"));
        List<JsonObject> sources = new ArrayList<>();
        for (String part : req.required("goodsIds").split(",")) {
            if (!part.trim().isEmpty()) sources.add(owned(req, "goods", parseInt(part.trim(), "goodsIds"), "商品"));
        }
        int copied = 0;
        for (JsonObject g : sources) {
            if (codeIn(req.store, sid, g.get("goodscode").getAsString()) != null) continue;
            copyTo(req.store, g, sid);
            copied++;
        }
        return Reply.ok("复制成功" + copied + "件商品" + (copied < sources.size() ? "，" + (sources.size() - copied) + "件货号已存在" : ""), copied);
    }

    /** status 1 while the company has no goods yet (the app then offers its tutorial). */
    private Reply getGoordsCountBycid(Request req) {
        int count = req.store.where("goods", "cid", cid(req)).size();
        JsonObject data = new JsonObject();
        data.addProperty("status", count == 0 ? 1 : 0);
        data.addProperty("count", count);
        return Reply.ok(data);
    }

    /** Saves the items' barcodes; a code may stand on one item of a shop only. isCreate "1" numbers the empty ones. */
    private Reply updateBarCode(Request req) {
        Map<Integer, String> codes = new LinkedHashMap<>();
        Map<Integer, JsonObject> rows = new HashMap<>();
        for (JsonElement e : jsonArray(req.required("StockItems"))) {
            JsonObject u = e.getAsJsonObject();
            JsonObject it = owned(req, "stockItems", PurchaseArea.need(u, "id"), "库存项");
            rows.put(it.get("id").getAsInt(), it);
            String code = str(u, "barcode");
            if (!code.isEmpty()) codes.put(it.get("id").getAsInt(), code);
        }
        for (Map.Entry<Integer, String> e : codes.entrySet()) {
            JsonObject it = rows.get(e.getKey());
            for (JsonObject other : req.store.where("stockItems", "sid", it.get("sid").getAsInt())) {
                int oid = other.get("id").getAsInt();
                String theirs = codes.containsKey(oid) ? codes.get(oid) : str(other, "barcode");
                if (oid != e.getKey() && theirs.equals(e.getValue())) return Reply.fail(400, "条码重复: " + e.getValue());
            }
        }
        for (JsonObject it : rows.values()) {
            if (codes.containsKey(it.get("id").getAsInt())) it.addProperty("barcode", codes.get(it.get("id").getAsInt()));
            else if ("1".equals(req.str("isCreate")) && str(it, "barcode").isEmpty()) it.addProperty("barcode", newBarcode(it));
        }
        return Reply.ok("保存成功", null);
    }

    // ---- goods and stock, shared with the stock, purchase and transfer areas ----

    /** The shop's goods shown (1) or in the recycle bin (0), newest first. */
    static List<JsonObject> goodsOf(Store store, int sid, int isShow) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : store.where("goods", "sid", sid)) {
            if (g.get("isShow").getAsInt() == isShow) rows.add(0, g);
        }
        return rows;
    }

    /** Name or code contains the key (an empty key finds all). */
    static boolean found(JsonObject g, String key) {
        return g.get("name").getAsString().contains(key) || g.get("goodscode").getAsString().contains(key);
    }

    /** The shop's goods with the code, or null. */
    static JsonObject codeIn(Store store, int sid, String goodscode) {
        for (JsonObject g : store.where("goods", "sid", sid)) {
            if (goodscode.equals(g.get("goodscode").getAsString())) return g;
        }
        return null;
    }

    /** A new goods row of the shop like the source, with its items at 0; goods from the central warehouse keep its code as tagCode (controlled by it). */
    static JsonObject copyTo(Store store, JsonObject source, int sid) {
        JsonObject copy = source.deepCopy();
        copy.remove("id");
        copy.addProperty("sid", sid);
        copy.addProperty("isShow", 1);
        copy.addProperty("time", now());
        JsonObject from = store.byId("shops", source.get("sid").getAsInt());
        if (from != null && "Y".equals(str(from, "isgeneralwarehouse"))) copy.add("tagCode", source.get("goodscode"));
        store.insert("goods", copy);
        stamp(copy);
        addItems(store, copy);
        for (JsonObject it : items(store, copy.get("id").getAsInt())) {
            JsonObject was = item(store, source, it.get("colorid").getAsInt(), it.get("sizeid").getAsInt());
            if (was != null && !str(was, "barcode").isEmpty() && !barcodeTaken(store, sid, str(was, "barcode"), -1)) it.add("barcode", was.get("barcode"));
        }
        return copy;
    }

    /** Marks the goods' colours and sizes with its id and shop. */
    private static void stamp(JsonObject g) {
        for (String kind : new String[]{"colors", "sizes"}) {
            for (JsonElement e : g.getAsJsonArray(kind)) {
                e.getAsJsonObject().add("sid", g.get("sid"));
                e.getAsJsonObject().add("goodsid", g.get("id"));
            }
        }
    }

    static List<JsonObject> items(Store store, int goodsId) {
        return store.where("stockItems", "goodsid", goodsId);
    }

    /** The goods' item of the colour and size, or null. */
    static JsonObject item(Store store, JsonObject g, int colorid, int sizeid) {
        for (JsonObject it : items(store, g.get("id").getAsInt())) {
            if (it.get("colorid").getAsInt() == colorid && it.get("sizeid").getAsInt() == sizeid) return it;
        }
        return null;
    }

    /** The goods' stock: the sum of its items. */
    static int stock(Store store, JsonObject g) {
        int n = 0;
        for (JsonObject it : items(store, g.get("id").getAsInt())) n += it.get("num").getAsInt();
        return n;
    }

    /** The goods' item of the other item's colour and size, adding the colour or size to the goods if it lacks it. */
    static JsonObject itemLike(Store store, JsonObject g, JsonObject like) {
        String[][] kinds = {{"colors", "color"}, {"sizes", "size"}};
        for (String[] kind : kinds) {
            boolean has = false;
            for (JsonElement e : g.getAsJsonArray(kind[0])) has |= e.getAsJsonObject().get(kind[1] + "id").getAsInt() == like.get(kind[1] + "id").getAsInt();
            if (has) continue;
            JsonObject e = new JsonObject();
            e.add("id", like.get(kind[1] + "id"));
            e.add(kind[1] + "id", like.get(kind[1] + "id"));
            e.add(kind[1], like.get(kind[1]));
            e.add("name", like.get(kind[1]));
            e.add("cid", g.get("cid"));
            g.getAsJsonArray(kind[0]).add(e);
        }
        stamp(g);
        addItems(store, g);
        return item(store, g, like.get("colorid").getAsInt(), like.get("sizeid").getAsInt());
    }

    private static boolean hasCombo(JsonObject g, int colorid, int sizeid) {
        boolean color = false;
        boolean size = false;
        for (JsonElement e : g.getAsJsonArray("colors")) color |= e.getAsJsonObject().get("colorid").getAsInt() == colorid;
        for (JsonElement e : g.getAsJsonArray("sizes")) size |= e.getAsJsonObject().get("sizeid").getAsInt() == sizeid;
        return color && size;
    }

    /** Adds an item at 0 for every colour × size the goods has no item for yet. */
    private static void addItems(Store store, JsonObject g) {
        for (JsonElement c : g.getAsJsonArray("colors")) {
            for (JsonElement s : g.getAsJsonArray("sizes")) {
                JsonObject color = c.getAsJsonObject();
                JsonObject size = s.getAsJsonObject();
                if (item(store, g, color.get("colorid").getAsInt(), size.get("sizeid").getAsInt()) != null) continue;
                JsonObject it = new JsonObject();
                it.add("cid", g.get("cid"));
                it.add("sid", g.get("sid"));
                it.add("goodsid", g.get("id"));
                it.add("colorid", color.get("colorid"));
                it.add("color", color.get("color"));
                it.add("sizeid", size.get("sizeid"));
                it.add("size", size.get("size"));
                it.addProperty("num", 0);
                it.addProperty("barcode", "");
                store.insert("stockItems", it);
            }
        }
    }

    private static boolean barcodeTaken(Store store, int sid, String code, int itemId) {
        for (JsonObject it : store.where("stockItems", "sid", sid)) {
            if (it.get("id").getAsInt() != itemId && code.equals(str(it, "barcode"))) return true;
        }
        return false;
    }

    /** A numbered code for an item, with the shop prefix the app saves typed codes with. */
    private static String newBarcode(JsonObject it) {
        return "c" + it.get("sid").getAsInt() + "|" + String.format("%d%08d", it.get("sid").getAsInt(), it.get("id").getAsInt());
    }

    /** The goods as the lists show it: its fields, stock (num) and colour and size names. */
    static JsonObject listView(Store store, JsonObject g) {
        JsonObject v = g.deepCopy();
        v.addProperty("num", stock(store, g));
        v.addProperty("color", names(g.getAsJsonArray("colors"), "color"));
        v.addProperty("size", names(g.getAsJsonArray("sizes"), "size"));
        return v;
    }

    /** The goods with its type names and its items. */
    static JsonObject detailView(Store store, JsonObject g) {
        JsonObject v = listView(store, g);
        JsonObject type = store.byId("typeGoods", g.get("typeGoodsId").getAsInt());
        JsonObject item = store.byId("typeItems", g.get("typeItmeId").getAsInt());
        v.addProperty("type_goods", type == null ? "" : type.get("name").getAsString());
        v.addProperty("type_item", item == null ? "" : item.get("name").getAsString());
        JsonArray its = new JsonArray();
        for (JsonObject it : items(store, g.get("id").getAsInt())) its.add(itemView(g, it));
        v.add("goodsItem", its);
        return v;
    }

    static JsonObject itemView(JsonObject g, JsonObject it) {
        JsonObject v = it.deepCopy();
        v.add("goodscode", g.get("goodscode"));
        v.add("lprice", g.get("lprice"));
        return v;
    }

    private static String names(JsonArray list, String field) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : list) sb.append(sb.length() == 0 ? "" : ",").append(e.getAsJsonObject().get(field).getAsString());
        return sb.toString();
    }

    /**
     * Stock changes of one bill: checked together (no item may go below 0), then applied, so a
     * refused bill changes nothing.
     */
    static final class Moves {
        private final Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        private final Map<Integer, Integer> deltas = new HashMap<>();

        void add(JsonObject it, int delta) {
            int id = it.get("id").getAsInt();
            rows.put(id, it);
            deltas.merge(id, delta, Integer::sum);
        }

        void apply() {
            check();
            for (JsonObject it : rows.values()) it.addProperty("num", it.get("num").getAsInt() + deltas.get(it.get("id").getAsInt()));
        }

        void check() {
            for (JsonObject it : rows.values()) {
                if (it.get("num").getAsInt() + deltas.get(it.get("id").getAsInt()) < 0) {
                    throw Reply.failure(400, "库存不足: " + it.get("color").getAsString() + "/" + it.get("size").getAsString()
                            + " 现有 " + it.get("num").getAsInt());
                }
            }
        }
    }

    // ---- request helpers shared by the areas ----

    /** The admin's company; a cid field naming another company is refused. */
    static int cid(Request req) {
        int cid = req.admin().get("cid").getAsInt();
        if (req.str("cid") != null && !req.str("cid").trim().isEmpty() && optInt(req, "cid", cid) != cid) {
            throw Reply.failure(400, "没有权限");
        }
        return cid;
    }

    /** The id of a shop of the admin's company. */
    static int shopId(Request req, int sid) {
        return owned(req, "shops", sid, "店铺").get("id").getAsInt();
    }

    /** The row of the admin's company, else a reply 400 "… 不存在". */
    static JsonObject owned(Request req, String table, int id, String what) {
        JsonObject row = req.store.byId(table, id);
        if (row == null || row.get("cid").getAsInt() != cid(req)) throw Reply.failure(400, what + "不存在");
        return row;
    }

    /** The field as text, "" when left out. */
    static String text(Request req, String name) {
        return req.str(name) == null ? "" : req.str(name).trim();
    }

    static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    static int optInt(Request req, String name, int dflt) {
        return text(req, name).isEmpty() ? dflt : parseInt(text(req, name), name);
    }

    private static int parseInt(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Reply.failure(400, "参数 " + name + " 不是整数: " + value);
        }
    }

    static double optDouble(String value) {
        try {
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw Reply.failure(400, "不是数字: " + value);
        }
    }

    /** A JSON list sent as a form field; "" or none is empty. */
    static JsonArray jsonArray(String value) {
        if (value == null || value.trim().isEmpty()) return new JsonArray();
        try {
            return JsonParser.parseString(value).getAsJsonArray();
        } catch (RuntimeException e) {
            throw Reply.failure(400, "不是JSON列表: " + value);
        }
    }

    /** The page (1-based page, rows) of the list; all of it without paging fields. */
    static List<JsonObject> page(Request req, List<JsonObject> rows) {
        int rowsPerPage = optInt(req, "rows", 0);
        if (rowsPerPage <= 0) return rows;
        int from = (Math.max(optInt(req, "page", 1), 1) - 1) * rowsPerPage;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + rowsPerPage));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Whether the row's time falls on or between the days time and endtime ("yyyy-MM-dd…"; empty = open). */
    static boolean inRange(Request req, JsonObject row) {
        String day = str(row, "time").length() >= 10 ? str(row, "time").substring(0, 10) : str(row, "time");
        String from = text(req, "time");
        String to = text(req, "endtime");
        return (from.isEmpty() || day.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0)
                && (to.isEmpty() || day.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    /** A bill code: prefix, date and time, and the bill's id (e.g. CG20240101120000-7). */
    static String billCode(String prefix, JsonObject row) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + "-" + row.get("id").getAsInt();
    }
}
