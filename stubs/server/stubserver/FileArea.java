// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.JsonObject;

/**
 * Files: uploads (multipart, the part "file") are kept in the store and answered with their
 * address on this server, which serves them (also the seeded images and any file a test keeps,
 * e.g. an update package).
 */
final class FileArea implements Area {

    static final String DOWNLOAD = "files/download";

    @Override
    public void register(Routes routes) {
        routes.signedIn("invoicings/file/uploader.action", this::upLoaderImg);
        routes.signedIn("invoicings/file/deleteFile.action", this::deleteFile);
        routes.open(DOWNLOAD, this::download);
    }

    /** The address of a kept file on this server. */
    static String url(Request req, String name) {
        try {
            return req.baseUrl() + DOWNLOAD + "?name=" + URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The kept file's name in an address made by url(), or the text itself when it is a name. */
    static String nameOf(String urlOrName) {
        int at = urlOrName.indexOf(DOWNLOAD + "?name=");
        if (at < 0) return urlOrName.trim();
        try {
            return URLDecoder.decode(urlOrName.substring(at + DOWNLOAD.length() + 6).trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply upLoaderImg(Request req) {
        String type = req.contentType;
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || b < 0) return Reply.fail(400, "请以 multipart/form-data 上传");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps every byte as one char, so the file's bytes come back unchanged.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            if (!head.contains("name=\"file\"")) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (content.isEmpty()) return Reply.fail(400, "文件为空");
            String fileName = between(head, "filename=\"", "\"");
            String ext = fileName != null && fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
            String name = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
            req.store.putFile(name, content.getBytes(StandardCharsets.ISO_8859_1));
            JsonObject data = new JsonObject();
            data.addProperty("src", url(req, name));
            return Reply.ok("上传成功", data);
        }
        return Reply.fail(400, "缺少文件 file");
    }

    private static String between(String text, String start, String end) {
        int from = text.indexOf(start);
        if (from < 0) return null;
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? null : text.substring(from, to);
    }

    /** Removes the files named in objectName (addresses or names, comma-separated) of goods id. */
    private Reply deleteFile(Request req) {
        req.num("id");
        int removed = 0;
        for (String one : req.required("objectName").split(",")) {
            if (!one.trim().isEmpty() && req.store.removeFile(nameOf(one))) removed++;
        }
        if (removed == 0) return Reply.fail(400, "文件不存在");
        return Reply.ok("删除成功", removed);
    }

    private Reply download(Request req) {
        String name = req.required("name");
        byte[] bytes = req.store.file(name);
        if (bytes == null) return Reply.fail(404, "文件不存在");
        String type = URLConnection.guessContentTypeFromName(name);
        return Reply.file(bytes, type == null ? "application/octet-stream" : type);
    }
}
