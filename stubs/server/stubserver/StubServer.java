// Stand-in for the app's back-end server (https://service.example/invoicings/…), which cannot be
// had here: plain JDK HttpServer and Gson, form fields in, {"code":…,"msg":…,"data":…} out, data in
// memory (Store), seeded from stubs/server/seed.json. Each area of endpoints is one class (Area)
// listed in AREAS.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {

    /** The areas of endpoints; a new area is one more entry here. */
    static final List<Area> AREAS = Arrays.asList(
            new SystemArea(),
            new SignInArea(),
            new MenuArea(),
            new ShopArea(),
            new TaskArea(),
            new ShareArea(),
            new PrintArea(),
            new PayArea(),
            new FileArea(),
            new GoodsArea(),
            new TypeArea(),
            new ColorSizeArea("color"),
            new ColorSizeArea("size"),
            new SupplierArea(),
            new PurchaseArea(),
            new TransferArea(),
            new StockArea());

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Store store;
    private final Routes routes = new Routes();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        for (Area area : AREAS) area.register(routes);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server with a fresh store from the seed file; port 0 picks a free port. */
    public static StubServer start(int port) throws IOException {
        return start(port, Store.seeded());
    }

    public static StubServer start(int port, Store store) throws IOException {
        return new StubServer(port, store);
    }

    /** The base address for the app's server.url setting, e.g. http://127.0.0.1:8765/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            Routes.Endpoint endpoint = routes.find(path);
            if (endpoint == null) {
                status = 404;
                reply = Reply.fail(404, "没有这个接口: " + path);
            } else {
                Request request = new Request(store, path, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("token"),
                        exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
                request.servedAt(url());
                reply = handle(endpoint, request);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Reply.fail(500, "服务器错误: " + e);
        }
        byte[] out = reply.file != null ? reply.file : GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.file != null ? reply.contentType : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply handle(Routes.Endpoint endpoint, Request request) {
        synchronized (store) {
            try {
                if (endpoint.signedIn) {
                    if (store.adminOf(request.token) == null) return Reply.fail(401, "登录已失效，请重新登录");
                    request.signedInAs(store.adminOf(request.token));
                }
                return endpoint.handler.handle(request);
            } catch (Reply.Failure failure) {
                return failure.reply;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Standalone: java … stubserver.StubServer [port] (default 8765), from the project root. */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("server stand-in at " + server.url() + " (run the app with -Dserver.url=" + server.url() + ")");
    }
}
