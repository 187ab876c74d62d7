/*
 * Robolectric tests that sign in against a stub server and then watch which screen the popup timer
 * starts and which URL it loads. Each test gets a fresh server from start, which sets company 1's
 * spaceTime to 1 and empties the static popList, and stop drains the main looper before shutting
 * the server down. The tests share awaitScreen, which polls for the next explicit started intent
 * until a deadline. webViewIn and find then locate the WebView that the opened page loads into.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The popup timer of the base classes: after the company's spaceTime a signed-in screen opens the
 * activity page (InvitationCodePhoneActivity; the boss home opens it in the web host), unless a
 * package that leaves it out is bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupTimerTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        server.store().byId("companies", 1).addProperty("spaceTime", 1);
        // popList is static on BaseApplication, so it survives between tests in one run; clearing
        // it keeps entries from an earlier test out of this one.
        BaseApplication.popList.clear();
    }

    @After
    public void stop() {
        // Idling first lets work still posted to the main thread run while the server can still
        // answer it.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void staffHomeOpensTheActivityPageOnceWhileItIsOpen() throws Exception {
        Activity home = signIn(STAFF, PASSWORD);
        Intent popup = awaitScreen(home, 5000);
        assertEquals(InvitationCodePhoneActivity.class.getName(), popup.getComponent().getClassName());
        ActivityController<InvitationCodePhoneActivity> page = Robolectric.buildActivity(InvitationCodePhoneActivity.class, popup).setup();
        // The page must load the stub server's activityPage path, which shows the URL comes from
        // the server side.
        assertEquals(server.url() + "activityPage", shadowOf(webViewIn(page.get())).getLastLoadedUrl());

        // The home and its tab each set a timer before the page opened; once it is open, a resumed
        // home schedules no other.
        while (awaitScreen(home, 300) != null) {
        }
        ((MainActivity) home).onResume();
        // With the home resumed after every pending screen was drained, 1500 ms with no new screen
        // shows no further timer was set while the page is open.
        assertNull(awaitScreen(home, 1500));
        click(page.get(), R.id.layoutClick);
        page.pause().stop().destroy();
        // After the click and a full pause, stop and destroy of the page, nothing may be left in
        // popList.
        assertTrue(BaseApplication.popList.isEmpty());
    }

    @Test
    public void bossHomeOpensTheActivityPageInTheWebHost() throws Exception {
        Activity bossHome = signIn(BOSS, PASSWORD);
        Intent popup = awaitScreen(bossHome, 5000);
        assertEquals(ADActivity.class.getName(), popup.getComponent().getClassName());
        launch(ADActivity.class, popup);
        settle();
        assertEquals(server.url() + "activityPage", shadowOf(ADActivity.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aBoughtPackageLeavesThePopupOut() throws Exception {
        // This typeCode marks the package that leaves the popup out, so 2500 ms must pass with no
        // screen at all.
        server.store().byId("companies", 1).addProperty("typeCode", 100058);
        Activity home = signIn(STAFF, PASSWORD);
        assertNull(awaitScreen(home, 2500));
    }

    @Test
    public void aWebPageResumedWhileTheActivityPageIsOpenTimesTheNextOneAfterItCloses() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("tag_value", 0).edit().putInt("MainAc", 1).commit();
        signIn(BOSS, PASSWORD);
        MainActivity.activity = null;
        ActivityController<ADActivity> web = Robolectric.buildActivity(ADActivity.class, new Intent().putExtra("url", "/shopOrder")).setup();
        Intent popup = awaitScreen(web.get(), 5000);
        assertEquals(InvitationCodePhoneActivity.class.getName(), popup.getComponent().getClassName());
        ActivityController<InvitationCodePhoneActivity> page = Robolectric.buildActivity(InvitationCodePhoneActivity.class, popup).setup();
        web.pause().resume();
        // A resume of the web page while the activity page is still open must not start a second
        // popup.
        assertNull(awaitScreen(web.get(), 1500));
        page.pause().stop().destroy();
        web.pause().resume();
        // Once the page is destroyed, the next resume sets a fresh timer, and it fires within 2500
        // ms.
        assertEquals(InvitationCodePhoneActivity.class.getName(), awaitScreen(web.get(), 2500).getComponent().getClassName());
    }

    /** The next screen the app starts within the time, past permission requests; null if none. */
    private static Intent awaitScreen(Activity activity, long millis) throws InterruptedException {
        // Each round idles the main looper so timer callbacks run, then drains started intents and
        // returns the first with a component. Intents without one, such as permission requests,
        // are skipped. The 50 ms sleep lets wall-clock time pass, so 300 ms gives about six
        // rounds.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static WebView webViewIn(Activity activity) {
        return find(activity.findViewById(R.id.llContent));
    }

    /**
     * Depth-first search that returns the first WebView in child order. A null view matches
     * neither instanceof test and yields null.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
