/*
 * Checks the app's launch screen in Robolectric against a StubServer that is started fresh for
 * each test, and reads and writes the app's own preference store through the
 * SharedPreferenceTagValueUtil instance. Each test launches WelcomeActivity and then follows the
 * screens it starts. The next and awaitStarted helpers take those screens off the activity's queue
 * of started intents, and each one is launched in turn to carry the path on. The splash page's
 * WebView is driven by pageLoads through the LoadingWebView shadow, whose progress field is the
 * value getProgress reports. Teardown stops the server and unregisters the static staff home from
 * the process-wide EventBus.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import cn.jpush.android.api.JPushInterface;
import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher: the consent dialog (refuse, its two links, consent kept), the return of a saved
 * account through the splash page, and the way to the login screen without one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WelcomeStartTest.LoadingWebView.class)
public class WelcomeStartTest {
    private StubServer server;
    private SharedPreferenceTagValueUtil sp;

    @Before
    public void start() throws Exception {
        server = startServer();
        // This is the store the app itself reads, so the values saveAccount writes before launch
        // are the ones WelcomeActivity finds, and the values the app writes can be checked
        // afterwards.
        sp = SharedPreferenceTagValueUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
        // Robolectric does not destroy a finished screen, and EventBus.getDefault() outlives the
        // test: a staff home left subscribed would answer the printer events of later tests.
        if (MainActivity.activity != null && EventBus.getDefault().isRegistered(MainActivity.activity)) {
            EventBus.getDefault().unregister(MainActivity.activity);
        }
    }

    @Test
    public void refusingConsentClosesTheAppAndItsLinksOpenThePolicies() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.tvContent);
        // The consent text carries its links as ClickableSpans; the test takes the first as the
        // privacy link and the second as the terms link.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // screens started after it.
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(ProvicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("title").endsWith("隐私政策"));
        // The captured intent is launched on its own, so the URL its WebView loaded can be read.
        assertTrue(loadedUrl(launch(ProvicyActivity.class, privacy)).endsWith("/privacyPolicy"));
        links[1].onClick(text);
        Activity terms = follow(welcome);
        assertScreen(UserProtocolActivity.class, terms);
        assertTrue(screen(terms).contains("用户协议"));
        assertTrue(loadedUrl(terms).endsWith("/userProtocol"));

        // Refusing must undo nothing and set nothing up: isFirstOpenApp stays at its default 0,
        // JPush has no registration id, and no further screen is started.
        consent.findViewById(R.id.btnRefuse).performClick();
        assertFalse(consent.isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(0, sp.getInt("isFirstOpenApp", 0));
        assertEquals("", JPushInterface.getRegistrationID(welcome));
    }

    @Test
    public void consentIsKeptAndWithoutAnAccountTheSplashLeadsToLogin() {
        WelcomeActivity first = launch(WelcomeActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSure).performClick();
        next(first, LoginActivity.class);
        assertEquals(1, sp.getInt("isFirstOpenApp", 0));
        // Accepting consent is what registers with JPush, so an id now exists.
        assertNotEquals("", JPushInterface.getRegistrationID(first));

        // With the flag already set to 1, no dialog should appear. getLatestDialog then still
        // returns the first launch's dismissed dialog, which is why "not showing" means no new
        // dialog was shown.
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ADActivity splash = next(welcome, ADActivity.class);
        // isWeb tells the splash what comes after it: 3 here with no saved account, 1 for the
        // boss, 2 for the staff, as the later tests show.
        assertEquals(3, splash.getIntent().getIntExtra("isWeb", -1));
        pageLoads(splash);
        Activity login = next(splash, LoginActivity.class);
        assertTrue(screen(login).contains("请输入账号"));
    }

    @Test
    public void savedBossSignsInAgainThroughTheSplash() {
        saveAccount(BOSS, PASSWORD);
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        ADActivity splash = next(welcome, ADActivity.class);
        assertEquals(1, splash.getIntent().getIntExtra("isWeb", -1));
        pageLoads(splash);
        Activity home = next(splash, MainAc.class);
        settle();
        assertTrue(screen(home).contains("一号店"));
        // The server maps the saved token back to its admin, which proves that the stored token
        // belongs to the account that was signed in.
        assertEquals(BOSS, server.store().adminOf(sp.getString("token", "")).get("account").getAsString());
        assertEquals("1", sp.getString("type", ""));
    }

    @Test
    public void savedStaffSignsInAgainToTheTabs() {
        saveAccount(STAFF, PASSWORD);
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        ADActivity splash = next(welcome, ADActivity.class);
        assertEquals(2, splash.getIntent().getIntExtra("isWeb", -1));
        // The bought package, as text: the base screens read typeCode with getString.
        assertEquals("0", sp.getString("typeCode", null));
        pageLoads(splash);
        Activity home = next(splash, MainActivity.class);
        settle();
        assertTrue(screen(home).contains("我的"));
        assertEquals(STAFF, server.store().adminOf(sp.getString("token", "")).get("account").getAsString());
    }

    @Test
    public void failedAutoLoginOpensLogin() {
        // The saved password no longer matches the server's, so the automatic sign-in fails. The
        // token stays empty and the login screen is the very first screen started, with no splash
        // before it.
        saveAccount(BOSS, "changed1");
        WelcomeActivity welcome = launch(WelcomeActivity.class, new Intent());
        Intent next = awaitStarted(welcome);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", sp.getString("token", ""));
    }

    private void saveAccount(String account, String password) {
        sp.saveInt("isFirstOpenApp", 1);
        sp.saveString("userAccount", account);
        sp.saveString("userPassword", password);
    }

    private static String loadedUrl(Activity activity) {
        // ShadowWebView records the last URL passed to loadUrl; the WebView is the first one found
        // depth-first under the decor view.
        return shadowOf(find(activity.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    /** The splash's web page loads: it starts, then finishes with progress 100. */
    private static void pageLoads(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        // Shadow.extract returns the LoadingWebView shadow, because the class-level Config
        // installs it for every WebView.
        LoadingWebView shadow = Shadow.extract(web);
        String url = shadow.getLastLoadedUrl();
        // progress is set before each callback so that getProgress, read during that callback,
        // reports 10 while the page starts and 100 when it finishes. Started must come before
        // finished, as in a real load.
        shadow.progress = 10;
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.progress = 100;
        shadow.getWebViewClient().onPageFinished(web, url);
    }

    private static Intent awaitStarted(Activity from) {
        final Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it took off the queue; calling
        // getNextStartedActivity again would return the next one instead.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Launches the screen of this type that the app starts next, passing over the others it starts
     * meanwhile (the timed offer page of the base screens).
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        // Intents for other screens are taken off the queue and dropped until one names the wanted
        // class.
        do {
            intent = awaitStarted(from);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return launch(type, intent);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order: it returns the view itself if it matches, else the
        // first match among its descendants, else null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Robolectric's WebView loads no page; this one reports the progress the test sets. */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Stays at 0 until pageLoads sets it.
         */
        int progress;

        @Implementation
        protected int getProgress() {
            return progress;
        }
    }
}
