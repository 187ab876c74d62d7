// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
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
 * file, stubs/server/seed.json (another file: system property stub.seed).
 */
public final class Store {

    public static final String SEED = "stubs/server/seed.json";

    private final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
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
}
