// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Colour groups and colours ("colorCategories", "colors"), or size groups and sizes
 * ("sizeCategories", "sizes"), per company: one instance for each.
 */
final class ColorSizeArea implements Area {

    /** "color" or "size". */
    private final String kind;
    private final String upper;
    private final String what;

    ColorSizeArea(String kind) {
        this.kind = kind;
        this.upper = Character.toUpperCase(kind.charAt(0)) + kind.substring(1);
        this.what = "color".equals(kind) ? "颜色" : "尺码";
    }

    @Override
    public void register(Routes routes) {
        String base = "invoicings/" + kind + "/";
        routes.signedIn(base + "get" + upper + "Category.action", this::list);
        routes.signedIn(base + "add" + upper + "Category.action", this::addCategory);
        routes.signedIn(base + "up" + upper + "Category.action", this::renameCategory);
        routes.signedIn(base + "del" + upper + "Category.action", this::deleteCategory);
        routes.signedIn(base + "add" + upper + ".action", this::add);
    }

    private String categories() {
        return kind + "Categories";
    }

    private String values() {
        return kind + "s";
    }

    /** The groups, each with its colours (colorList) or sizes (sizeList). */
    private Reply list(Request req) {
        JsonArray data = new JsonArray();
        for (JsonObject category : req.store.where(categories(), "cid", GoodsArea.cid(req))) {
            JsonObject v = new JsonObject();
            v.add("classifyid", category.get("id"));
            v.add("category", category.get("name"));
            JsonArray list = new JsonArray();
            for (JsonObject value : req.store.where(values(), "classifyid", category.get("id").getAsInt())) list.add(value.deepCopy());
            v.add(kind + "List", list);
            data.add(v);
        }
        return Reply.ok(data);
    }

    private void unique(Request req, String table, String name, int id) {
        for (JsonObject other : req.store.where(table, "cid", GoodsArea.cid(req))) {
            if (other.get("id").getAsInt() != id && name.equals(other.get("name").getAsString())) {
                throw Reply.failure(400, (table.equals(values()) ? what : what + "组") + "已存在: " + name);
            }
        }
    }

    private Reply addCategory(Request req) {
        String name = req.required("name");
        unique(req, categories(), name, 0);
        JsonObject category = new JsonObject();
        category.addProperty("cid", GoodsArea.cid(req));
        category.addProperty("name", name);
        return Reply.ok("添加成功", req.store.insert(categories(), category).get("id").getAsInt());
    }

    private Reply renameCategory(Request req) {
        JsonObject category = GoodsArea.owned(req, categories(), req.num("id"), what + "组");
        String name = req.required("name");
        unique(req, categories(), name, category.get("id").getAsInt());
        category.addProperty("name", name);
        return Reply.ok("修改成功", null);
    }

    /** Deletes the group and its values; goods keep the names they were given. */
    private Reply deleteCategory(Request req) {
        JsonObject category = GoodsArea.owned(req, categories(), req.num("id"), what + "组");
        for (JsonObject value : req.store.where(values(), "classifyid", category.get("id").getAsInt())) req.store.remove(values(), value);
        req.store.remove(categories(), category);
        return Reply.ok("删除成功", null);
    }

    private Reply add(Request req) {
        JsonObject category = GoodsArea.owned(req, categories(), req.num("classifyid"), what + "组");
        String name = req.required("name");
        unique(req, values(), name, 0);
        JsonObject value = new JsonObject();
        value.add("cid", category.get("cid"));
        value.addProperty("sid", GoodsArea.shopId(req, req.num("sid")));
        value.addProperty("name", name);
        value.add("classifyid", category.get("id"));
        return Reply.ok("添加成功", req.store.insert(values(), value).get("id").getAsInt());
    }
}
