// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

/** Does the work of one endpoint. */
public interface Handler {
    Reply handle(Request request);
}
