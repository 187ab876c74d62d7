// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

/** The app's update check: version info from the seed's "version" object. */
final class SystemArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.open("invoicings/systemUpdateLog/getlog.action", req -> Reply.ok(req.store.object("version")));
    }
}
