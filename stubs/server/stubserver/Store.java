// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server's data, in memory: tables of JSON rows (each with an int "id"), single objects
 * (e.g. "version"), the sessions and the verification codes. A fresh store is read from the seed
 * file, stubs/server/seed.json (another file: system property stub.seed). Files (uploads,
 * downloads) are kept base64-encoded in the "files" object, by name.
 */
public final class Store {

    public static final String SEED = "stubs/server/seed.json";

    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, TaskDecision> taskDecisions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** A fresh store read from the seed file. */
    public static Store seeded() {
        File file = new File(System.getProperty("stub.seed", SEED));
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed file not readable: " + file.getAbsolutePath()
                    + " (run from the project root or set -Dstub.seed)", e);
        }
    }

    /** The rows of a table; an empty table when the seed has none. */
    public synchronized JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A single object of the seed (e.g. "version"), or null. */
    public synchronized JsonObject object(String name) {
        return data.has(name) ? data.getAsJsonObject(name) : null;
    }

    /** Adds the row with the next free id and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** Removes the row (the same object) from its table. */
    public synchronized void delete(String table, JsonObject row) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                rows.remove(i);
                return;
            }
        }
    }

    public synchronized JsonObject byId(String table, int id) {
        return first(table, "id", id);
    }

    /** The first row whose field equals the value (compared as text), or null. */
    public synchronized JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows whose field equals the value (compared as text). */
    public synchronized List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && Objects.equals(v.getAsString(), String.valueOf(value))) rows.add(row);
        }
        return rows;
    }

    /** Starts a session for the admin and returns its token. */
    public synchronized String signIn(int adminId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, adminId);
        return token;
    }

    /** The admin of a session, or null. */
    public synchronized JsonObject adminOf(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : byId("admins", id);
    }

    /** Makes a new 6-digit code, keeps it under the key and returns it. */
    public synchronized String newCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        setCode(key, code);
        return code;
    }

    public synchronized void setCode(String key, String value) {
        codes.put(key, value);
    }

    /** The code kept under the key, or null. */
    public synchronized String code(String key) {
        return codes.get(key);
    }

    public synchronized void removeCode(String key) {
        codes.remove(key);
    }

    /** Removes the row from its table; false when it was not there. */
    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    /** The time as the server writes it: yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps a file under the name (replacing one of the same name). */
    public synchronized void putFile(String name, byte[] bytes) {
        if (!data.has("files")) data.add("files", new JsonObject());
        data.getAsJsonObject("files").addProperty(name, Base64.getEncoder().encodeToString(bytes));
    }

    /** The bytes of a kept file, or null. */
    public synchronized byte[] file(String name) {
        JsonObject files = object("files");
        return files == null || !files.has(name) ? null : Base64.getDecoder().decode(files.get(name).getAsString());
    }

    /** Removes a kept file; false when there was none of that name. */
    public synchronized boolean removeFile(String name) {
        JsonObject files = object("files");
        return files != null && files.remove(name) != null;
    }

    /**
     * What the owner of a bill does when the bill's approval task is decided (completeTask): e.g.
     * set the bill's status, move stock. It may refuse with Reply.failure; the task then stays open.
     */
    public interface TaskDecision {
        /** status, werkstroomstatus and comment as the app sent them (0 approve, 3 reject, 1 confirm a rejection; -1 with "ok"/"repeal"). */
        void decided(JsonObject task, int status, String werkstroomstatus, String comment);
    }

    /**
     * Creates an approval task: the bill (its id, code "…XC…" for purchase/sale bills, else a
     * transfer) waits in the backlog of the approver (confirmId) until completeTask. Returns the
     * task row; its "taskId" (a String) is what the bill shows as taskid.
     */
    public synchronized JsonObject createTask(int billId, String billsCode, String billstype, String billsName,
                                              int billsNums, int initiatorId, int confirmId, TaskDecision onDecided) {
        JsonObject initiator = byId("admins", initiatorId);
        JsonObject confirm = byId("admins", confirmId);
        if (initiator == null || confirm == null) throw new IllegalArgumentException("no such admin");
        JsonObject task = new JsonObject();
        task.addProperty("cid", initiator.get("cid").getAsInt());
        task.addProperty("billId", billId);
        task.addProperty("billsCode", billsCode);
        task.addProperty("billstype", billstype);
        task.addProperty("billstypeName", "待审批");
        task.addProperty("billsName", billsName);
        task.addProperty("billsNums", billsNums);
        task.addProperty("initiatorid", initiatorId);
        task.addProperty("initiator", initiator.get("name").getAsString());
        task.addProperty("confirmid", confirmId);
        task.addProperty("confirmName", confirm.get("name").getAsString());
        task.add("comment", null);
        task.add("outcome", null);
        task.addProperty("time", now());
        task.addProperty("done", false);
        insert("tasks", task);
        task.addProperty("taskId", String.valueOf(10000 + task.get("id").getAsInt()));
        if (onDecided != null) taskDecisions.put(task.get("taskId").getAsString(), onDecided);
        return task;
    }

    /** The owner's action for a task, or null. */
    synchronized TaskDecision taskDecision(String taskId) {
        return taskDecisions.get(taskId);
    }

    /** A test's purchase of the shop's print service (the Appreciation service; none by default). */
    public synchronized void buyPrintService(int sid, String printproductids) {
        byId("shops", sid).addProperty("printproductids", printproductids);
    }

    /**
     * The same purchase with its printgroup: the paper types the service covers ("58mm", "80mm",
     * "110mm", "针式") and any printer model it leaves out (the app refuses to print on those).
     */
    public synchronized void buyPrintService(int sid, String printproductids, String printgroup) {
        buyPrintService(sid, printproductids);
        byId("shops", sid).addProperty("printgroup", printgroup);
    }

    /** A test's purchase of shares for the shop: the count left, 100 = unlimited (none by default). */
    public synchronized void setShareQuota(int sid, int shares) {
        byId("shops", sid).addProperty("shareNum", shares);
    }
}
