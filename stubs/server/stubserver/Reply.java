// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

/**
 * One reply of the server: the envelope {"code":…,"msg":…,"data":…} the app reads.
 */
public final class Reply {

    public final int code;
    public final String msg;
    public final Object data;
    /** A file sent as it is instead of the envelope (downloads); not part of the JSON. */
    final transient byte[] file;
    final transient String contentType;

    private Reply(int code, String msg, Object data) {
        this(code, msg, data, null, null);
    }

    private Reply(int code, String msg, Object data, byte[] file, String contentType) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.file = file;
        this.contentType = contentType;
    }

    /** The bytes of a file, with their content type. */
    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(200, null, null, bytes, contentType);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(200, msg, data);
    }

    public static Reply ok(Object data) {
        return ok("操作成功", data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** Ends a handler early with a failure reply (bad or missing field, no right…). */
    public static Failure failure(int code, String msg) {
        return new Failure(fail(code, msg));
    }

    public static final class Failure extends RuntimeException {
        public final Reply reply;

        Failure(Reply reply) {
            super(reply.msg);
            this.reply = reply;
        }
    }
}
