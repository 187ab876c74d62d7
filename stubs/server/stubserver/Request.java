// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

/** One call: its form fields (and query), the token header, the raw body, the store. */
public final class Request {

    public final Store store;
    public final String path;
    public final String token;
    /** The raw body, for endpoints that take JSON or multipart instead of a form. */
    public final byte[] body;
    public final String contentType;
    private final Map<String, String> fields = new HashMap<>();
    private JsonObject admin;
    private String baseUrl;

    Request(Store store, String path, String query, String token, String contentType, byte[] body) {
        this.store = store;
        this.path = path;
        this.token = token;
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
        parseForm(query);
        if (this.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        try {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                fields.put(key, value);
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field, or null when the app left it out (Retrofit drops null fields). */
    public String str(String name) {
        return fields.get(name);
    }

    /** The field; a reply 400 when it is missing or empty. */
    public String required(String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) throw Reply.failure(400, "缺少参数 " + name);
        return value.trim();
    }

    public int num(String name) {
        String value = required(name);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw Reply.failure(400, "参数 " + name + " 不是整数: " + value);
        }
    }

    public double dbl(String name) {
        String value = required(name);
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw Reply.failure(400, "参数 " + name + " 不是数字: " + value);
        }
    }

    /** The signed-in admin of this call's token (for endpoints registered with Routes.signedIn). */
    public JsonObject admin() {
        return admin;
    }

    void signedInAs(JsonObject admin) {
        this.admin = admin;
    }

    /** The server's own address, e.g. http://127.0.0.1:8765/ (for the URLs of stored files). */
    public String baseUrl() {
        return baseUrl;
    }

    void servedAt(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
