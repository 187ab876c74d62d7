// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

import java.util.HashMap;
import java.util.Map;

/** Path → handler. Paths are written without the leading slash: "invoicings/admin/adminLogin.action". */
public final class Routes {

    static final class Endpoint {
        final Handler handler;
        final boolean signedIn;

        Endpoint(Handler handler, boolean signedIn) {
            this.handler = handler;
            this.signedIn = signedIn;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();

    /** An endpoint anyone may call (sign-in, registration). */
    public void open(String path, Handler handler) {
        add(path, new Endpoint(handler, false));
    }

    /** An endpoint that needs the token of a signed-in admin; the handler gets it as request.admin(). */
    public void signedIn(String path, Handler handler) {
        add(path, new Endpoint(handler, true));
    }

    private void add(String path, Endpoint endpoint) {
        if (endpoints.put(normalize(path), endpoint) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    Endpoint find(String path) {
        return endpoints.get(normalize(path));
    }

    static String normalize(String path) {
        return path.replaceAll("/{2,}", "/").replaceAll("^/", "");
    }
}
