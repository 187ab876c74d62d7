// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Goods types ("typeGoods") and their items ("typeItems"), per company. */
final class TypeArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/type_goods/getTypeList.action", this::getTypeList);
        routes.signedIn("invoicings/type_goods/addType.action", this::addType);
        routes.signedIn("invoicings/typeItme/addItme.action", this::addItme);
        routes.signedIn("invoicings/type_goods/delType.action", this::delType);
        routes.signedIn("invoicings/typeItme/delItme.action", this::delItme);
    }

    /** The types with their items (type_itmes). mark is not used. */
    private Reply getTypeList(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject type : req.store.where("typeGoods", "cid", GoodsArea.cid(req))) {
            JsonObject v = type.deepCopy();
            JsonArray items = new JsonArray();
            for (JsonObject item : req.store.where("typeItems", "typeGoodsId", type.get("id").getAsInt())) items.add(item.deepCopy());
            v.add("type_itmes", items);
            data.add(v);
        }
        return Reply.ok(data);
    }

    private Reply addType(Request req) {
        String name = req.required("name");
        int cid = GoodsArea.cid(req);
        for (JsonObject other : req.store.where("typeGoods", "cid", cid)) {
            if (name.equals(other.get("name").getAsString())) return Reply.fail(400, "分类已存在: " + name);
        }
        JsonObject type = new JsonObject();
        type.addProperty("cid", cid);
        type.addProperty("sid", GoodsArea.shopId(req, req.num("sid")));
        type.addProperty("name", name);
        return Reply.ok("添加成功", req.store.insert("typeGoods", type).get("id").getAsInt());
    }

    private Reply addItme(Request req) {
        String name = req.required("name");
        JsonObject type = GoodsArea.owned(req, "typeGoods", req.num("typeGoodsId"), "分类");
        for (JsonObject other : req.store.where("typeItems", "typeGoodsId", type.get("id").getAsInt())) {
            if (name.equals(other.get("name").getAsString())) return Reply.fail(400, "子分类已存在: " + name);
        }
        JsonObject item = new JsonObject();
        item.add("cid", type.get("cid"));
        item.addProperty("sid", GoodsArea.shopId(req, req.num("sid")));
        item.addProperty("name", name);
        item.add("typeGoodsId", type.get("id"));
        return Reply.ok("添加成功", req.store.insert("typeItems", item).get("id").getAsInt());
    }

    /** Deletes the type and its items; its goods are left without a type. */
    private Reply delType(Request req) {
        JsonObject type = GoodsArea.owned(req, "typeGoods", req.num("id"), "分类");
        int id = type.get("id").getAsInt();
        for (JsonObject item : req.store.where("typeItems", "typeGoodsId", id)) req.store.remove("typeItems", item);
        for (JsonObject g : req.store.where("goods", "typeGoodsId", id)) {
            g.addProperty("typeGoodsId", 0);
            g.addProperty("typeItmeId", 0);
        }
        req.store.remove("typeGoods", type);
        return Reply.ok("删除成功", null);
    }

    /** Deletes the item; its goods keep their type only. */
    private Reply delItme(Request req) {
        JsonObject item = GoodsArea.owned(req, "typeItems", req.num("id"), "子分类");
        for (JsonObject g : req.store.where("goods", "typeItmeId", item.get("id").getAsInt())) g.addProperty("typeItmeId", 0);
        req.store.remove("typeItems", item);
        return Reply.ok("删除成功", null);
    }
}
