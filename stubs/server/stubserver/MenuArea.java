// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The home screens' content: menus (by rank, the admin's home menu, by category, the on/off
 * switches), the carousel and the notices. A menu's status is "1" open, "0" no right, "2" not
 * bought (the app then shows its upsell page); the seed decides it.
 */
final class MenuArea implements Area {

    /** The menu whose count is the admin's open approval tasks (我的待办). */
    static final int BACKLOG_MENU = 120;
    /** The settings switch that is the shop's "show cost price" flag. */
    static final int COST_PRICE_MENU = 71;

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/sys/getSysHomeMenu.action", this::getSysHomeMenu);
        routes.signedIn("invoicings/sys/getSysMenu.action", this::getSysMenu);
        routes.signedIn("invoicings/sys/getSysMenuCategory.action", this::getSysMenuCategory);
        routes.signedIn("invoicings/sys/updateSysMenu.action", this::updateSysMenu);
        routes.signedIn("invoicings/carousel/getCarouselList.action", this::getCarouselList);
        routes.signedIn("invoicings/notice/getAllNotice.action", this::getAllNotice);
    }

    /** The admin's home menu: the ids kept by updateAdmin (in that order), else the default home menus. */
    private Reply getSysHomeMenu(Request req) {
        JsonElement kept = req.admin().get("urls");
        String urls = kept == null || kept.isJsonNull() ? "" : kept.getAsString().trim();
        JsonArray data = new JsonArray();
        if (urls.isEmpty()) {
            for (JsonObject menu : req.store.where("menus", "home", true)) data.add(view(req, menu));
        } else {
            for (String id : urls.split(",")) {
                JsonObject menu = id.trim().matches("\\d+") ? req.store.byId("menus", Integer.parseInt(id.trim())) : null;
                if (menu != null) data.add(view(req, menu));
            }
        }
        return Reply.ok(data);
    }

    /** The menus of one screen (rank "0" boss home, "1" stock, "2" statistics, "3" mine, "3-1" settings, "5" warehouse). */
    private Reply getSysMenu(Request req) {
        String rank = req.required("rank");
        JsonArray data = new JsonArray();
        for (JsonObject menu : req.store.where("menus", "rank", rank)) data.add(view(req, menu));
        return Reply.ok(data);
    }

    /** The menus that may go on the home menu, grouped by category. */
    private Reply getSysMenuCategory(Request req) {
        Map<Integer, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : req.store.table("menus")) {
            JsonObject menu = e.getAsJsonObject();
            int classifyid = menu.get("classifyid").getAsInt();
            if (classifyid <= 0) continue;
            JsonObject group = groups.get(classifyid);
            if (group == null) {
                group = new JsonObject();
                group.add("name", menu.get("classifyname"));
                group.add("sysMenus", new JsonArray());
                groups.put(classifyid, group);
            }
            group.getAsJsonArray("sysMenus").add(view(req, menu));
        }
        JsonArray data = new JsonArray();
        for (JsonObject group : groups.values()) data.add(group);
        return Reply.ok(data);
    }

    /** Switches a menu on or off (status 1/0) for the admin's role in the company, e.g. push (111). */
    private Reply updateSysMenu(Request req) {
        int id = req.num("id");
        int status = req.num("status");
        if (req.store.byId("menus", id) == null) return Reply.fail(400, "没有这个菜单");
        if (status != 0 && status != 1) return Reply.fail(400, "status 只能是 0 或 1");
        JsonObject setting = setting(req, id);
        if (setting == null) {
            setting = new JsonObject();
            setting.add("cid", req.admin().get("cid"));
            setting.addProperty("roleid", roleOf(req));
            setting.addProperty("menuid", id);
            req.store.insert("menuSettings", setting);
        }
        setting.addProperty("isopen", String.valueOf(status));
        return Reply.ok("修改成功", null);
    }

    /** The role the app names (roleid), else the admin's own. */
    private static String roleOf(Request req) {
        String roleid = req.str("roleid");
        return roleid == null || roleid.trim().isEmpty() ? req.admin().get("roleid").getAsString() : roleid.trim();
    }

    private static JsonObject setting(Request req, int menuId) {
        String cid = req.admin().get("cid").getAsString();
        String roleid = roleOf(req);
        for (JsonObject row : req.store.where("menuSettings", "menuid", menuId)) {
            if (row.get("cid").getAsString().equals(cid) && row.get("roleid").getAsString().equals(roleid)) return row;
        }
        return null;
    }

    /** A menu as the app reads it: isopen as switched, the backlog count, the shop's cost-price flag. */
    private static JsonObject view(Request req, JsonObject menu) {
        JsonObject view = menu.deepCopy();
        int id = menu.get("id").getAsInt();
        JsonObject setting = setting(req, id);
        if (setting != null) view.add("isopen", setting.get("isopen"));
        if (id == BACKLOG_MENU) view.addProperty("num", TaskArea.openTasks(req.store, req.admin().get("id").getAsInt()).size());
        if (id == COST_PRICE_MENU && req.str("sid") != null) {
            JsonObject shop = req.store.byId("shops", req.num("sid"));
            if (shop != null && shop.get("cid").getAsInt() == req.admin().get("cid").getAsInt()) view.add("isopen", shop.get("iscprice"));
        }
        return view;
    }

    /** The carousel of the company (cid; 0 = the one every company sees); imgurl is a stored file's address. */
    private Reply getCarouselList(Request req) {
        int cid = req.num("cid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : req.store.where("carousels", "cid", cid)) {
            JsonObject view = row.deepCopy();
            String img = row.get("imgurl").getAsString();
            if (!img.startsWith("http")) view.addProperty("imgurl", FileArea.url(req, img));
            rows.add(view);
        }
        return Reply.ok(ShopArea.page(req, rows));
    }

    /** The notices for everyone (cid 0), for the company, and for the shop (sid 0 = all its shops). */
    private Reply getAllNotice(Request req) {
        int cid = req.admin().get("cid").getAsInt();
        int sid = req.str("sid") == null ? 0 : req.num("sid");
        JsonArray data = new JsonArray();
        for (JsonElement e : req.store.table("notices")) {
            JsonObject notice = e.getAsJsonObject();
            int nCid = notice.get("cid").getAsInt();
            int nSid = notice.get("sid").getAsInt();
            if ((nCid == 0 || nCid == cid) && (nSid == 0 || nSid == sid)) data.add(notice.deepCopy());
        }
        return Reply.ok(data);
    }
}
