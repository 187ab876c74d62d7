// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Printing: a shop's print settings (the Appreciation service: printproductids empty = the print
 * service not bought, the default; a test buys it with Store.buyPrintService), the print
 * templates (which fields a slip prints, its QR codes), and cloud printers (bind, unbind, print).
 */
final class PrintArea implements Area {

    static final String[] TEMPLATES = {"采购打印模板", "销售打印模板"};
    static final String DEFAULT_FIELDS = "14,15,16,17";

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/Appreciation/getisNotPrintlist.action", this::getisNotPrintlist);
        routes.signedIn("invoicings/systemsetup/getPTemplates.action", this::getPTemplates);
        routes.signedIn("invoicings/systemsetup/getPTemplatesByid.action", this::getPTemplatesByid);
        routes.signedIn("invoicings/systemsetup/updatePTemplatesByid.action", this::updatePTemplatesByid);
        routes.signedIn("invoicings/print/getCloudPringCodeLists.action", this::getCloudPringCodeLists);
        routes.signedIn("invoicings/print/bind.action", this::bind);
        routes.signedIn("invoicings/print/unbind.action", this::unbind);
        routes.signedIn("invoicings/print/print.action", this::print);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * The shop's settings as the app keeps them: flags, code (the company's bought package, ""
     * for none), printgroup (the paper types the bought print service covers and the printer models
     * it leaves out) and printproductids (the bought print service).
     */
    private Reply getisNotPrintlist(Request req) {
        JsonObject shop = SignInArea.sameCompany(req, "shops", req.num("id"));
        JsonObject company = req.store.byId("companies", shop.get("cid").getAsInt());
        int typeCode = company.get("typeCode").getAsInt();
        JsonObject data = new JsonObject();
        data.add("id", shop.get("id"));
        data.addProperty("code", typeCode == 0 ? "" : String.valueOf(typeCode));
        for (String field : new String[]{"name", "isEasy", "isTable", "iscprice", "iscreatebarcode", "isgeneralwarehouse"}) {
            data.addProperty(field, text(shop, field));
        }
        data.add("isopen", shop.get("isopen"));
        data.addProperty("printgroup", text(shop, "printgroup"));
        data.addProperty("printproductids", text(shop, "printproductids"));
        return Reply.ok(data);
    }

    /** The shop's templates; a shop gets the purchase and sales templates the first time it asks. */
    private Reply getPTemplates(Request req) {
        int sid = req.num("sid");
        JsonObject shop = SignInArea.sameCompany(req, "shops", sid);
        if (req.store.where("printTemplates", "sid", sid).isEmpty()) {
            for (String name : TEMPLATES) {
                JsonObject template = new JsonObject();
                template.add("cid", shop.get("cid"));
                template.addProperty("sid", sid);
                template.addProperty("templatename", name);
                template.addProperty("printids", DEFAULT_FIELDS);
                for (String field : new String[]{"remark", "qrcode", "qrcoderemark", "qrcodeTwo", "qrcoderemarkTwo"}) {
                    template.addProperty(field, "");
                }
                req.store.insert("printTemplates", template);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject template : req.store.where("printTemplates", "sid", sid)) data.add(template.deepCopy());
        return Reply.ok(data);
    }

    /** The template with every printable field (printNames), status "1" for those it prints. */
    private Reply getPTemplatesByid(Request req) {
        JsonObject template = SignInArea.sameCompany(req, "printTemplates", req.num("id"));
        List<String> on = Arrays.asList(text(template, "printids").split(","));
        JsonObject data = template.deepCopy();
        JsonArray names = new JsonArray();
        for (JsonElement e : req.store.table("printFields")) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            field.addProperty("status", on.contains(field.get("id").getAsString()) ? "1" : "0");
            names.add(field);
        }
        data.add("printNames", names);
        return Reply.ok(data);
    }

    /** Keeps the fields given; printids must name printable fields ("" = none). */
    private Reply updatePTemplatesByid(Request req) {
        JsonObject template = SignInArea.sameCompany(req, "printTemplates", req.num("id"));
        String printids = req.str("printids");
        if (printids != null && !printids.trim().isEmpty()) {
            for (String id : printids.split(",")) {
                if (req.store.first("printFields", "id", id.trim()) == null) return Reply.fail(400, "没有这个打印项: " + id);
            }
        }
        if (req.str("templatename") != null && req.str("templatename").trim().isEmpty()) return Reply.fail(400, "模板名称不能为空");
        for (String field : new String[]{"printids", "templatename", "remark", "qrcode", "qrcoderemark", "qrcodeTwo", "qrcoderemarkTwo"}) {
            if (req.str(field) != null) template.addProperty(field, req.str(field).trim());
        }
        return Reply.ok("保存成功", null);
    }

    private static List<JsonObject> printers(Request req, int sid) {
        return req.store.where("cloudPrinters", "sid", sid);
    }

    private static JsonObject printer(Request req, int sid, String printCode) {
        for (JsonObject printer : printers(req, sid)) {
            if (printer.get("printCode").getAsString().equals(printCode)) return printer;
        }
        return null;
    }

    /** The cloud printers bound to the shop. */
    private Reply getCloudPringCodeLists(Request req) {
        int sid = req.num("sid");
        SignInArea.sameCompany(req, "shops", sid);
        JsonArray data = new JsonArray();
        for (JsonObject printer : printers(req, sid)) data.add(printer.deepCopy());
        return Reply.ok(data);
    }

    /** Binds a cloud printer (its code, as scanned) to the shop; a printer serves one shop. */
    private Reply bind(Request req) {
        int sid = req.num("sid");
        JsonObject shop = SignInArea.sameCompany(req, "shops", sid);
        String printCode = req.required("printCode");
        if (req.store.first("cloudPrinters", "printCode", printCode) != null) return Reply.fail(400, "该打印机已被绑定");
        JsonObject printer = new JsonObject();
        printer.add("cid", shop.get("cid"));
        printer.addProperty("sid", sid);
        printer.addProperty("printCode", printCode);
        printer.add("adminId", req.admin().get("id"));
        printer.addProperty("time", Store.now());
        req.store.insert("cloudPrinters", printer);
        return Reply.ok("绑定成功", null);
    }

    private Reply unbind(Request req) {
        int sid = req.num("sid");
        SignInArea.sameCompany(req, "shops", sid);
        JsonObject printer = printer(req, sid, req.required("printCode"));
        if (printer == null) return Reply.fail(400, "该打印机未绑定");
        req.store.remove("cloudPrinters", printer);
        return Reply.ok("解绑成功", null);
    }

    /**
     * Sends a bill to a cloud printer of the shop (printCode, or the shop's first one when empty):
     * kept as a print job. Refused while the shop has not bought the print service.
     */
    private Reply print(Request req) {
        int sid = req.num("sid");
        JsonObject shop = SignInArea.sameCompany(req, "shops", sid);
        if (text(shop, "printproductids").isEmpty()) return Reply.fail(400, "未购买打印服务");
        String printCode = req.str("printCode") == null ? "" : req.str("printCode").trim();
        List<JsonObject> bound = new ArrayList<>(printers(req, sid));
        JsonObject printer = printCode.isEmpty() ? (bound.isEmpty() ? null : bound.get(0)) : printer(req, sid, printCode);
        if (printer == null) return Reply.fail(400, printCode.isEmpty() ? "请先绑定云打印机" : "该打印机未绑定");
        JsonObject job = new JsonObject();
        job.add("cid", shop.get("cid"));
        job.addProperty("sid", sid);
        job.add("printCode", printer.get("printCode"));
        job.addProperty("billId", req.num("id"));
        job.addProperty("type", req.num("type"));
        for (String field : new String[]{"title", "isEasy", "selectPaper", "pointSize"}) {
            job.addProperty(field, req.str(field) == null ? "" : req.str(field));
        }
        job.add("adminid", req.admin().get("id"));
        job.addProperty("time", Store.now());
        req.store.insert("cloudPrintJobs", job);
        return Reply.ok("打印成功", "已发送到云打印机 " + printer.get("printCode").getAsString());
    }
}
