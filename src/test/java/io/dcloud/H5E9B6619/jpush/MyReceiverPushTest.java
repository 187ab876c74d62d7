/*
 * Tests the push receiver by sending JPush-action broadcasts to the app's package after a staff
 * sign-in. It checks stored values, the home's badge, and which screen each opened notification
 * starts. In the first test the shadow ActivityManager reports a task, so the opened notification
 * goes straight to ADActivity. The second sets no task, so the app starts at WelcomeActivity and
 * the page url is passed on through the sign-in, the ADActivity splash and MainActivity until the
 * home opens it. LoadedWebView is installed only for the second test, so the splash can see a
 * finished page.
 */
package io.dcloud.H5E9B6619.jpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;


import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.activity.MainAc;
import io.dcloud.H5E9B6619.activity.MainActivity;
import io.dcloud.H5E9B6619.activity.WelcomeActivity;
import io.dcloud.H5E9B6619.utils.Global;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push (jpush/MyReceiver, the receiver the manifest registers for JPush's broadcasts): the
 * registration id kept and sent to the server, received notifications counted for the badge, and an
 * opened notification leading to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverPushTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Company 1 gets a spaceTime of 600 before any sign-in in these tests.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
        // No boss home from an earlier test is running (the staff home sets up push only then).
        MainAc.mainAc = null;
    }

    @After
    public void stop() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void registrationIsSentNotificationsCountedAndAnOpenedOneShowsItsPage() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        Application app = RuntimeEnvironment.getApplication();
        // Sign-in stored a registration for the staff account, holding the client's JPush
        // registration id and an sid of 2.
        JsonObject registered = server.store().first("pushRegistrations", "account", STAFF);
        assertEquals(JPushInterface.getRegistrationID(app), registered.get("androidRegistrationId").getAsString());
        assertEquals(2, registered.get("sid").getAsInt());

        Intent registration = new Intent("cn.jpush.android.intent.REGISTRATION");
        // The receiver saves the id carried in the REGISTRATION broadcast; Global.getPushId reads
        // it back.
        registration.putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b2c3d4e5");
        broadcast(app, registration);
        assertEquals("1a0018970a8b2c3d4e5", Global.getPushId(app));

        // Two notifications, with ids 100 and 101, raise noticeNum in the "tag_value" preferences
        // by one each, from 0 to 2.
        for (int i = 0; i < 2; i++) {
            Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            received.putExtra("cn.jpush.android.NOTIFICATION_ID", 100 + i);
            broadcast(app, received);
        }
        assertEquals(2, app.getSharedPreferences("tag_value", Context.MODE_PRIVATE).getInt("noticeNum", 0));
        // The home opened again shows the count on the sales page's badge.
        Activity again = launch(MainActivity.class, home.getIntent());
        settle();
        TextView badge = again.findViewById(R.id.textViewNoticeNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        // Must come before the opened broadcast, so the receiver sees the app's task and goes
        // straight to the page.
        running(app);
        // The extra is JSON whose jsonExtra carries the url, orderid, userid and a shop that is
        // itself a JSON string. The url "/orderDetail?from=push" gains "&id=42&userid=7" from
        // orderid and userid, and the shop string is saved as pushShop.
        broadcast(app, opened("{\"jsonExtra\":{\"url\":\"/orderDetail?from=push\",\"orderid\":\"42\",\"userid\":\"7\",\"shop\":\"{\\\"id\\\":2}\"}}"));
        Intent page = nextScreen(home);
        assertEquals(ADActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("/orderDetail?from=push&id=42&userid=7", page.getStringExtra("url"));
        // The page intent also carries a previous extra of 1003 and exactly these two flags.
        assertEquals(1003, page.getIntExtra("previous", 0));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, page.getFlags());
        assertEquals("{\"id\":2}", app.getSharedPreferences("tag_value", Context.MODE_PRIVATE).getString("pushShop", ""));
    }

    @Test
    @Config(shadows = MyReceiverPushTest.LoadedWebView.class)
    public void anOpenedNotificationStartsTheAppWhenItIsNotRunning() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        Application app = RuntimeEnvironment.getApplication();
        // Without running(), the same notification starts WelcomeActivity, with the url built the
        // same way.
        broadcast(app, opened("{\"jsonExtra\":{\"url\":\"/orderDetail?from=push\",\"orderid\":\"42\",\"userid\":\"7\"}}"));
        Intent start = nextScreen(home);
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("/orderDetail?from=push&id=42&userid=7", start.getStringExtra("url"));

        // The app signs in again and passes the page on to the home, which opens it.
        WelcomeActivity welcome = launch(WelcomeActivity.class, start);
        // A one-element array lets the lambda keep the intent it found while await polls.
        Intent[] signedIn = new Intent[1];
        await(() -> (signedIn[0] = nextScreen(welcome)) != null);
        assertEquals(ADActivity.class.getName(), signedIn[0].getComponent().getClassName());
        // The sign-in passes isWeb 2 to the splash and moves the page url to the pushUrl extra.
        assertEquals(2, signedIn[0].getIntExtra("isWeb", 0));
        assertEquals("/orderDetail?from=push&id=42&userid=7", signedIn[0].getStringExtra("pushUrl"));
        ADActivity splash = launch(ADActivity.class, signedIn[0]);
        // The splash's web view is reached through ADActivity's static mAgentWeb. Setting progress
        // to 100 and calling onPageFinished by hand stands in for a load that Robolectric never
        // performs.
        WebView page = ADActivity.mAgentWeb.getWebCreator().getWebView();
        LoadedWebView loaded = Shadow.extract(page);
        loaded.progress = 100;
        loaded.getWebViewClient().onPageFinished(page, loaded.getLastLoadedUrl());
        Intent toHome = nextScreen(splash);
        assertEquals(MainActivity.class.getName(), toHome.getComponent().getClassName());
        MainActivity opened = launch(MainActivity.class, toHome);
        // The home starts the pushed page as soon as it is launched with that intent.
        Intent pushedPage = nextScreen(opened);
        assertEquals(ADActivity.class.getName(), pushedPage.getComponent().getClassName());
        assertEquals("/orderDetail?from=push&id=42&userid=7", pushedPage.getStringExtra("url"));
    }

    /** Robolectric's WebView loads no page; this one reports the progress the test sets. */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        /**
         * Stays 0, the int default, until a test sets it.
         */
        int progress;

        @Implementation
        protected int getProgress() {
            return progress;
        }
    }

    private static Intent opened(String extra) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The notification's JSON goes under JPush's EXTRA key.
        opened.putExtra("cn.jpush.android.EXTRA", extra);
        return opened;
    }

    /** JPush's broadcast to the app's receivers (the manifest's MyReceiver). */
    private static void broadcast(Application app, Intent intent) {
        // The package restricts delivery to this app's receivers. Idling the looper runs onReceive
        // and whatever it posts before the caller asserts.
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /** The app's task is running (it is in the foreground or in the recent tasks). */
    private static void running(Application app) {
        // A single task with MainActivity on top and WelcomeActivity at its base; the shadow
        // ActivityManager returns it as the running tasks.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "io.dcloud.H5E9B6619.activity.MainActivity");
        task.baseActivity = new ComponentName(app, "io.dcloud.H5E9B6619.activity.WelcomeActivity");
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
    }

    /** The next screen the app started, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        // Intents without a component are skipped, including ones that carry only data.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }
}
