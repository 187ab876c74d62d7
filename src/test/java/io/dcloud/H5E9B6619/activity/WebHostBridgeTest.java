/*
 * Drives the web host screen under Robolectric. Pages come from a StubServer, and the JavaScript
 * bridge fromh5data is invoked by reflection the way a page's script would call it. Each test
 * signs in and opens the host on a page URL. It then calls bridge methods through call, which
 * finds the method by name and argument count and settles afterwards. Replies are read from the
 * shadow WebView's last evaluated script, from toasts, from started intents or from the store.
 * Page history is pushed into the shadow by hand, so back presses have entries to walk.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.PopupWindow;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.jiaboactivity.BluetoothDeviceList;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web host (ADActivity): the page it loads, back through the page history, and its JavaScript
 * bridge "fromh5data", called as the page would call it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebHostBridgeTest {
    /**
     * One markup served as three pages; its script asks getToken to answer through cb, which sets
     * the title.
     */
    private static final String PAGE = "<html><body><script>"
            + "function cb(v){document.title=v}"
            + "fromh5data.nativeFn(JSON.stringify({methodName:'getToken',callBackName:'cb'}));"
            + "</script></body></html>";

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
        // Changed in the store before any screen opens, so every request in the test sees it.
        server.store().byId("companies", 1).addProperty("spaceTime", 600);
        server.store().putFile("page1.html", PAGE.getBytes(StandardCharsets.UTF_8));
        server.store().putFile("page2.html", PAGE.getBytes(StandardCharsets.UTF_8));
        server.store().putFile("page3.html", PAGE.getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void stop() {
        // Queued replies are handled before the server stops.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void pageLoadsReadsTheSessionAndBackGoesBackThroughItsPages() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        ShadowWebView page = shadowOf(webView());
        assertEquals(page(1), page.getLastLoadedUrl());
        // The first page is pushed to the shadow history by hand, so a later back has an entry to
        // return to.
        page.pushEntryToHistory(page(1));

        call(web, "nativeFn", "{\"methodName\":\"getToken\",\"callBackName\":\"cb\"}");
        // getToken answers by evaluating cb with the token as a quoted argument, so the expected
        // script embeds the stored token.
        assertEquals("cb('" + Utils.getToken(web) + "')", page.getLastEvaluatedJavascript());
        // The value draft@@@42 is split at @@@, storing 42 under draft, which getValue then
        // returns as cb('42').
        call(web, "nativeFn", "{\"methodName\":\"setValue\",\"callBackName\":\"cb\",\"params\":{\"value\":\"draft@@@42\"}}");
        call(web, "nativeFn", "{\"methodName\":\"getValue\",\"callBackName\":\"cb\",\"params\":{\"value\":\"draft\"}}");
        assertEquals("cb('42')", page.getLastEvaluatedJavascript());

        // With pages 1, 2 and 3 in history, back goes to 2, then to 1; only a back on the first
        // page finishes the host.
        followLink(page(2));
        followLink(page(3));
        pressBack(web);
        assertEquals(page(2), webView().getUrl());
        pressBack(web);
        assertEquals(page(1), webView().getUrl());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageReadsTheUserAndTheShopOrThePushedShop() throws Exception {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        ShadowWebView page = shadowOf(webView());
        // login and shop are the raw saved preference strings; getUser and getShop echo them, and
        // getLocal joins them with ';'.
        String login = sp(web, "login");
        String shop = sp(web, "shop");
        call(web, "nativeFn", "{\"methodName\":\"getUser\",\"callBackName\":\"cb\"}");
        assertEquals("cb('" + login + "')", page.getLastEvaluatedJavascript());
        call(web, "nativeFn", "{\"methodName\":\"getShop\",\"callBackName\":\"cb\"}");
        assertEquals("cb('" + shop + "')", page.getLastEvaluatedJavascript());
        assertEquals(login + ";" + shop, call(web, "getLocal"));
        // Called from a bridge thread, getMsgData answers once, with token, login and shop joined
        // by '|'. A second reply would add a second entry to the list.
        assertEquals(Arrays.asList("cb('" + Utils.getToken(web) + "|" + login + "|" + shop + "')"),
                fromBridgeThread(web, "{\"methodName\":\"getMsgData\",\"callBackName\":\"cb\",\"params\":{\"widthOutShop\":false}}"));

        // A host opened with previous 1003 and a saved pushShop answers getShop with pushShop
        // rather than the shop preference.
        Intent pushed = new Intent();
        pushed.putExtra("url", page(2));
        pushed.putExtra("previous", 1003);
        web.getSharedPreferences("tag_value", 0).edit().putString("pushShop", "{\"id\":1}").commit();
        ADActivity fromPush = launch(ADActivity.class, pushed);
        settle();
        call(fromPush, "nativeFn", "{\"methodName\":\"getShop\",\"callBackName\":\"cb\"}");
        assertEquals("cb('{\"id\":1}')", shadowOf(webView()).getLastEvaluatedJavascript());
    }

    @Test
    public void pageClosesItselfGoesBackOrSignsOut() {
        Activity home = signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // goBack closes the host.
        call(web, "nativeFn", "{\"methodName\":\"goBack\",\"callBackName\":\"cb\"}");
        assertTrue(web.isFinishing());

        ADActivity second = open(page(1));
        // exitSystem steps back through page history first and finishes the host once it is on the
        // first page.
        shadowOf(webView()).pushEntryToHistory(page(1));
        followLink(page(2));
        call(second, "exitSystem");
        assertEquals(page(1), webView().getUrl());
        call(second, "exitSystem");
        assertTrue(second.isFinishing());

        ADActivity third = open(page(1));
        // logOut clears the token to "", starts the login screen and finishes both the host and
        // the home screen.
        call(third, "nativeFn", "{\"methodName\":\"logOut\",\"callBackName\":\"cb\"}");
        Intent signIn = nextScreen(third);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(third.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals("", Utils.getToken(third));

        // Signed in again, the login screen's "find password" page signs out by closing itself.
        LoginActivity login = launch(LoginActivity.class, signIn);
        type(login, R.id.account, STAFF);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.buttonLogin);
        Intent[] main = new Intent[1];
        // Waits for login to start its next screen; that intent launches the main screen, so the
        // session is back.
        await(() -> (main[0] = nextScreen(login)) != null);
        launch(MainActivity.class, main[0]);
        settle();
        Intent find = new Intent();
        // Opened from login with previous 1002, logOut closes the host and starts nothing, so
        // nextScreen gives null.
        find.putExtra("url", "/find");
        find.putExtra("previous", 1002);
        ADActivity fromLogin = launch(ADActivity.class, find);
        settle();
        call(fromLogin, "nativeFn", "{\"methodName\":\"logOut\",\"callBackName\":\"cb\"}");
        assertTrue(fromLogin.isFinishing());
        assertEquals(null, nextScreen(fromLogin));
    }

    @Test
    public void pagePicksPhotosThatAreUploadedAndHandedBack() throws Exception {
        signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // OpenGallery with a first argument of 0 is refused as already at the limit; with 2 it
        // starts a GET_CONTENT picker.
        call(web, "OpenGallery", 0, 0);
        assertEquals("图片选取已达上限", lastToast());

        call(web, "OpenGallery", 2, 0);
        Intent album = nextScreen(web);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        Intent picked = new Intent();
        picked.setData(Uri.fromFile(photo(web, "shelf.png")));
        // The picked file comes back as the picker's result; the host uploads it and calls
        // globalFn with the download URL.
        shadowOf(web).receiveResult(album, Activity.RESULT_OK, picked);
        await(() -> String.valueOf(shadowOf(webView()).getLastEvaluatedJavascript()).startsWith("globalFn("));
        assertEquals(1, web.listUrls.size());
        String url = web.listUrls.get(0);
        assertEquals("globalFn('" + url + "')", shadowOf(webView()).getLastEvaluatedJavascript());
        assertTrue(url, url.startsWith(server.url() + "files/download?name=upload"));
        // The stored name follows name=, and indexOf + 5 skips those five characters; the decoded
        // name must exist in the store with content.
        assertTrue(server.store().file(URLDecoder.decode(url.substring(url.indexOf("name=") + 5), "UTF-8")).length > 0);
        assertEquals(1, web.selectList.size());
        call(web, "removeImg", 0);
        assertEquals(0, web.selectList.size());

        ShadowApplication app = shadowOf(web.getApplication());
        // The camera needs write storage granted first. The capture intent carries an output URI,
        // and the test writes a PNG there before returning RESULT_OK, as a camera app would.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        call(web, "OpenCamera");
        Intent camera = nextScreen(web);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        copy(photo(web, "counter.png"), new File(output.getPath()));
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The new upload replaces the earlier entry, so listUrls stays at one, with a different
        // URL.
        await(() -> web.listUrls.size() == 1 && !web.listUrls.get(0).equals(url));
        assertEquals("globalFn('" + web.listUrls.get(0) + "')", shadowOf(webView()).getLastEvaluatedJavascript());
    }

    @Test
    public void scansReachThePageFromTheCameraAndTheScanner() {
        signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // The Scan argument rides along with the result: 6901234567892 and 15 reach the page as
        // getScanInfor("6901234567892,15").
        call(web, "Scan", "15");
        Intent scan = nextScreen(web);
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        Intent code = new Intent();
        code.putExtra("SCAN_RESULT", "6901234567892");
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, code);
        settle();
        assertEquals("getScanInfor(\"6901234567892,15\")", shadowOf(webView()).getLastEvaluatedJavascript());

        // A hardware scanner broadcast carries padded text; the page gets it trimmed, with an
        // empty field after the comma.
        Intent scanner = new Intent("com.android.server.scannerservice.broadcast");
        scanner.putExtra("scannerdata", " 6900000000017 ");
        web.sendBroadcast(scanner);
        settle();
        assertEquals("getScanInfor(\"6900000000017,\")", shadowOf(webView()).getLastEvaluatedJavascript());
    }

    @Test
    public void pageSharesThroughTheShareScreenOrItsOwnSheetAndSavesPictures() {
        signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // shareWeiXin's argument is percent-encoded. The host only starts the share screen, which
        // the test then launches itself from that intent.
        call(web, "shareWeiXin", "%7B%22title%22%3A%22%E6%96%B0%E5%93%81%22%2C%22url%22%3A%22http%3A%2F%2Fx%2Fy%22%7D");
        Intent share = nextScreen(web);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity sheet = launch(ShareActivity.class, share);
        settle();
        // The staff's shop has bought no shares, so nothing goes out.
        assertEquals("分享次数不足", lastToast());
        assertTrue(sheet.isFinishing());

        // shareApplet takes a Base64 PNG and shows the host's own popup sheet; its friend entry
        // ends in the same missing-client toast.
        call(web, "shareApplet", Base64.encodeToString(png(), Base64.NO_WRAP));
        PopupWindow popup = shadowOf(web.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_sharedialog_wxfriend).performClick();
        assertEquals("请先下载微信客户端", lastToast());

        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // saveImg fetches from the server once writing is granted; await is used because the toast
        // comes only after the download.
        call(web, "saveImg", server.url() + "files/download?name=banner1.png");
        await(() -> "保存成功".equals(lastToast()));
    }

    @Test
    public void paymentsStayUnpaid() {
        signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // Neither payment type completes here, and each shows its own toast; both orders stay
        // unpaid and shop 2 gains no printproductids.
        call(web, "payInfo", "{\"cid\":1,\"sid\":2,\"productName\":\"云打印服务\",\"productPrice\":99,\"payType\":\"alipay\",\"productId\":\"3\"}");
        await(() -> "支付失败,请重新支付!".equals(lastToast()));
        call(web, "payInfo", "{\"cid\":1,\"sid\":2,\"productName\":\"云打印服务\",\"productPrice\":99,\"payType\":\"wxpay\",\"productId\":\"3\"}");
        await(() -> "支付未完成".equals(lastToast()));
        assertEquals(2, server.store().where("payOrders", "status", "unpaid").size());
        assertNull(server.store().byId("shops", 2).get("printproductids"));
    }

    @Test
    public void bossPayOpensTheShopOrderPageStaffPayDoesNothing() {
        signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // goPay does nothing unless the saved type is "1".
        call(web, "goPay");
        assertFalse(web.isFinishing());
        web.getSharedPreferences("tag_value", 0).edit().putString("type", "1").commit();
        call(web, "goPay");
        assertTrue(web.isFinishing());
        // replaceAll strips one trailing slash, so a base URL ending in / yields a single slash
        // before shopOrder.
        assertEquals(server.url().replaceAll("/$", "") + "/shopOrder", nextScreen(web).getStringExtra("url"));
    }

    @Test
    public void pageReachesThePrinterSettingsAndTheCloudPrinter() {
        MainActivity home = (MainActivity) signIn(STAFF, PASSWORD);
        settle();
        ADActivity web = open(page(1));
        // Print with no printer chosen shows the setup hint.
        call(web, "Print", "{}", "", "", "销售单", "", 0);
        assertEquals("如已购买硬件联通服务，请到'我的'中设置要使用的打印机型号。", lastToast());
        // A cloud printer chosen (as the cloud printer list saves it): the server prints, or says why not.
        web.getSharedPreferences("tag_value", 0).edit().putString("isBlue", "1").commit();
        call(web, "Print", "{\"id\":5,\"title\":\"销售单\"}", "{\"name\":\"一号店\"}", "", "销售单", "", 0);
        await(() -> "未购买打印服务".equals(lastToast()));

        call(web, "toBleList");
        assertEquals(BluetoothDeviceList.class.getName(), nextScreen(web).getComponent().getClassName());

        call(web, "changePage");
        PopupWindow pages = shadowOf(web.getApplication()).getLatestPopupWindow();
        // The popup's reLayoutTwo row saves page 2 in the preferences.
        pages.getContentView().findViewById(R.id.reLayoutTwo).performClick();
        assertEquals(2, web.getSharedPreferences("tag_value", 0).getInt("page", 0));

        // getUnConnectBle stores the name in the main screen's unConnectBles field.
        call(web, "getUnConnectBle", "XP-460B");
        assertEquals("XP-460B", home.unConnectBles);

        // toTaoBao opens the given URL unchanged as the started intent's data.
        call(web, "toTaoBao", "https://item.example/item.htm?spm=1&id=42");
        assertEquals("https://item.example/item.htm?spm=1&id=42", nextScreen(web).getDataString());
    }

    private String page(int n) {
        // Pages are fetched by name through the server's download endpoint.
        return server.url() + "files/download?name=page" + n + ".html";
    }

    private static byte[] png() {
        // A blank 40×30 bitmap compressed to PNG; PNG is lossless, so the quality value of 100 has
        // no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static File photo(Activity activity, String name) throws Exception {
        // The file goes in the cache dir, so a file URI can point at it as a picked photo.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png());
        }
        return file;
    }

    private static void copy(File from, File to) throws Exception {
        // The camera's output path may not exist yet, so its folders are made before the copy.
        to.getParentFile().mkdirs();
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String sp(Activity activity, String key) {
        // Mode 0 is MODE_PRIVATE; an absent key reads as "".
        return activity.getSharedPreferences("tag_value", 0).getString(key, "");
    }

    /**
     * Calls nativeFn as the WebView does, on its own bridge thread; returns each script the page was
     * then called back with, in order.
     */
    private static List<String> fromBridgeThread(ADActivity web, String json) throws Exception {
        Object bridge = shadowOf(webView()).getJavascriptInterface("fromh5data");
        Method nativeFn = bridge.getClass().getMethod("nativeFn", String.class);
        // setAccessible lets the method be called even when the bridge's class is not public.
        nativeFn.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        // Run on a thread named JavaBridge, as the WebView's calls are. join waits for the call,
        // so every reply it posted to the main looper is queued before the loop below.
        Thread thread = new Thread(() -> {
            try {
                nativeFn.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                failed[0] = e;
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
        // A reflective failure on that thread is rethrown here so the test fails.
        if (failed[0] != null) throw new AssertionError(failed[0]);
        List<String> scripts = new ArrayList<>();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs the main looper one task at a time and records the script after each. Repeats are
        // skipped, so each reply is kept even when a later one overwrites the last evaluated
        // script.
        while (!main.isIdle()) {
            main.runOneTask();
            String js = shadowOf(webView()).getLastEvaluatedJavascript();
            if (js != null && (scripts.isEmpty() || !scripts.get(scripts.size() - 1).equals(js))) scripts.add(js);
        }
        return scripts;
    }

    /** The next screen the app started, past the system's permission requests; null if none. */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        // Drops permission-request intents (no component, action ending in REQUEST_PERMISSIONS)
        // and returns the first other intent, or null once none is left.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null && next.getAction() != null
                && next.getAction().endsWith("REQUEST_PERMISSIONS"));
        return next;
    }

    private static ADActivity open(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        ADActivity web = launch(ADActivity.class, intent);
        // Lets the page load and the host's first work run before the test calls the bridge.
        settle();
        return web;
    }

    private static WebView webView() {
        // Read through ADActivity's static mAgentWeb, so with several hosts open, the helpers act
        // on whichever WebView that field holds.
        return ADActivity.mAgentWeb.getWebCreator().getWebView();
    }

    /** A link on the page: the WebView asks its client, which loads it; the page joins the history. */
    private static void followLink(String url) {
        WebView view = webView();
        // When the client does not take over the URL, the helper loads it into the view as the
        // engine would; either way, the shadow's last loaded URL must be the link.
        if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url)) view.loadUrl(url);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // What the engine does once the page has loaded.
        shadowOf(view).pushEntryToHistory(url);
        settle();
    }

    private static void pressBack(ADActivity web) {
        // The back key is sent straight to onKeyDown, not dispatched through the window.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Calls the bridge's method as the page's script would, then lets the replies arrive. */
    private static Object call(ADActivity web, String name, Object... args) {
        // settle lets replies the method posted reach the WebView before the caller reads them.
        Object result = callNow(web, name, args);
        settle();
        return result;
    }

    private static Object callNow(ADActivity web, String name, Object... args) {
        Object bridge = shadowOf(webView()).getJavascriptInterface("fromh5data");
        for (Method method : bridge.getClass().getMethods()) {
            // The first public method with this name and argument count wins; arguments are passed
            // as given, so their boxed types must suit its parameters.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    method.setAccessible(true);
                    return method.invoke(bridge, args);
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                } catch (InvocationTargetException e) {
                    // Unwraps the bridge's own exception so the test reports its cause.
                    throw new AssertionError(e.getCause());
                }
            }
        }
        throw new AssertionError("no bridge method " + name);
    }
}
