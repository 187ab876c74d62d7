// Part of the stand-in for the app's back-end server (not reachable here); see StubServer.
package stubserver;

/**
 * The endpoints of one area of the server (sign-in, goods, suppliers…). Each area registers its
 * paths; StubServer.AREAS lists the areas.
 */
public interface Area {
    void register(Routes routes);
}
