/*
 * Tests the boss's home screen against a fresh stub server per test: shop list, add and delete
 * shop, service icons, banner and notices, help video, logout, and the first-run guide. It also
 * holds the static screen helpers the other test classes import: started and open find and launch
 * the next screen, returnResult passes a result back, and clickText, clickIn and find locate views
 * by shown text or type. Screens are reached by tapping visible texts; outcomes are checked on the
 * screen, in started Intents, in toasts and in the stub store.
 */
package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.utils.Utils;
import stubserver.StubServer;

import static io.dcloud.H5E9B6619.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The boss home (MainAc): the shop list, opening, adding and deleting a shop, the service icons,
 * banner, notices, help video and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class BossHomeTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private Activity home() {
        Activity home = signIn(BOSS, PASSWORD);
        settle();
        return home;
    }

    @Test
    public void opensAShop() {
        Activity home = home();
        clickText(home, "一号店");
        Activity shop = open(home, MainActivity.class);
        // The shop's name is saved after the tap completes, so the test polls for it; 一号店 is shop
        // id 2.
        await(() -> "一号店".equals(Utils.getShopName(shop)));
        assertEquals(2, Utils.getSid(shop));
    }

    @Test
    public void addsAShop() {
        Activity home = home();
        clickText(home, "新建店铺");
        Activity form = open(home, AddShopActivity.class);
        type(form, R.id.editShopName, "二号店");
        type(form, R.id.editShopPhone, "13800000009");
        type(form, R.id.editShopAddress, "新街3号");
        click(form, R.id.textViewEdit);
        // The form finishes only after the server accepts the shop, and only then is its result
        // handed back to home.
        await(form::isFinishing);
        returnResult(home, form);
        settle();
        System.out.println(screen(home));
        assertTrue(screen(home).contains("二号店"));
        assertEquals("新街3号", server.store().first("shops", "name", "二号店").get("address").getAsString());
    }

    @Test
    public void deletesAShopWithTheCodeSent() {
        Activity home = home();
        clickText(home, "删除");
        Activity confirm = open(home, DeleteShopActivity.class);
        // The stub store keeps the verification code under "verify:" plus the session token, and
        // that value is what gets typed.
        type(confirm, R.id.editCode, server.store().code("verify:" + Utils.getToken(confirm)));
        click(confirm, R.id.textViewSure);
        await(confirm::isFinishing);
        settle();
        assertEquals("删除店铺成功", lastToast());
        assertFalse(screen(home).contains("一号店"));
        assertNull(server.store().first("shops", "name", "一号店"));
    }

    @Test
    public void theCentralWarehouseIconOpensWarehouseMode() {
        Activity home = home();
        clickText(home, "总仓管理");
        Activity warehouse = open(home, MainActivity.class);
        // Warehouse mode travels as the isZongCang extra; once loaded, the screen's shop id is 1.
        assertTrue(warehouse.getIntent().getBooleanExtra("isZongCang", false));
        await(() -> Utils.getSid(warehouse) == 1);
        assertTrue(((MainActivity) warehouse).isZongCang);
    }

    @Test
    public void anotherIconOpensItsPage() {
        Activity home = home();
        clickText(home, "员工管理");
        // This icon opens ADActivity with its page path in the "url" extra instead of a native
        // screen.
        assertEquals("/staff", started(home, ADActivity.class).getStringExtra("url"));
    }

    @Test
    public void showsTheCompanyBannerAndNotices() {
        Activity home = home();
        String shown = screen(home);
        assertTrue(shown, shown.contains("示例服饰"));
        assertTrue(shown, shown.contains("本周六盘点，请各门店提前整理库存") || shown.contains("欢迎使用，新功能上线：云打印与扫码入库"));
        // The banner's first child is the ViewPager, and it holds one page per banner, 2 here.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.bannerItemDetail)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
    }

    @Test
    public void helpOpensTheVideo() {
        Activity home = home();
        clickText(home, "帮助视频");
        Activity video = open(home, VideoPlayingActivity.class);
        assertTrue(video.getIntent().getBooleanExtra("selfClick", false));
    }

    @Test
    public void logsOut() {
        Activity home = home();
        click(home, R.id.layoutClick);
        Activity login = open(home, LoginActivity.class);
        // Logging out finishes home, opens sign-in and clears the stored token to "".
        assertTrue(home.isFinishing());
        assertEquals("", Utils.getToken(login));
    }

    @Test
    public void withoutASignInTheHomeOpensTheSignIn() {
        // With no sign-in, the home finishes itself right away and starts LoginActivity.
        Activity home = launch(MainAc.class, new Intent());
        assertTrue(home.isFinishing());
        assertNotNull(started(home, LoginActivity.class));
    }

    @Test
    public void aShopNeedsANameThatIsNotTaken() {
        Activity home = home();
        clickText(home, "新建店铺");
        Activity form = open(home, AddShopActivity.class);
        click(form, R.id.textViewEdit);
        // An empty name is refused before any request, so the toast is checked at once; the taken
        // name is refused by the server and has to be awaited.
        assertEquals("店铺名称不能为空", lastToast());
        type(form, R.id.editShopName, "一号店");
        click(form, R.id.textViewEdit);
        await(() -> "店铺名称已存在".equals(lastToast()));
        assertFalse(form.isFinishing());
        // No shop was added: company 1 still has its 2 shops.
        assertEquals(2, server.store().where("shops", "cid", 1).size());
    }

    @Test
    public void aWrongCodeDeletesNothing() {
        Activity home = home();
        clickText(home, "删除");
        Activity confirm = open(home, DeleteShopActivity.class);
        click(confirm, R.id.textViewSure);
        // An empty code is caught locally, while a wrong one is refused by the server, so that
        // toast is awaited.
        assertEquals("请输入验证码", lastToast());
        settle();
        type(confirm, R.id.editCode, "wrong");
        click(confirm, R.id.textViewSure);
        await(() -> "验证码错误".equals(lastToast()));
        assertFalse(confirm.isFinishing());
        assertNotNull(server.store().first("shops", "name", "一号店"));
        assertTrue(screen(home).contains("一号店"));
    }

    @Test
    public void anIconNotBoughtOpensTheOfferPage() {
        // Set before sign-in so the home loads the menu with status "2"; the icon then leads to
        // /activityPage.
        server.store().byId("menus", 202).addProperty("status", "2");
        Activity home = home();
        clickText(home, "客户管理");
        assertEquals("/activityPage", started(home, ADActivity.class).getStringExtra("url"));
    }

    /** A company with no goods is offered the video; after it, with no shop yet, the add-shop guide shows. */
    @Test
    public void theFirstRunVideoLeadsToTheAddShopGuide() {
        // Shop 2 is removed so the company has no shop when the home loads.
        server.store().remove("shops", server.store().byId("shops", 2));
        Activity home = home();
        // The offer dialog is taken before its button is tapped; it is the latest dialog shown.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(screen(home).contains("是否播放新手教学视频"));
        clickIn(offer.getWindow().getDecorView(), "观看");
        Activity video = open(home, VideoPlayingActivity.class);
        // The video is finished and its result passed back, which makes home show the GuideView.
        video.finish();
        returnResult(home, video);
        assertNotNull(find(home.getWindow().getDecorView(), GuideView.class));
    }

    /**
     * The next screen the activity starts of that type; others started meanwhile (the timed
     * popup page, the permission request) are passed over.
     */
    static Intent started(Activity from, Class<? extends Activity> type) {
        // A one-element holder lets the polling lambda hand out the matching Intent.
        final Intent[] next = new Intent[1];
        await(() -> {
            // Each poll takes the next started Intent off the shadow's queue. Intents that do not
            // match are dropped for good, so a later call cannot find them.
            Intent intent = shadowOf(from).getNextStartedActivity();
            // Implicit Intents, such as a content request, have no component and are skipped.
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) next[0] = intent;
            return next[0] != null;
        });
        return next[0];
    }

    /** Launches the next screen of that type the activity starts, with its Intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Launching with the found Intent keeps its extras and lets returnResult match the request
        // later.
        return launch(type, started(from, type));
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished screen's own Intent is the one that started it, which lets Robolectric
        // match it to the caller's startActivityForResult request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Clicks the text the screen shows: the nearest view with a click listener around it, or its row of a list. */
    static void clickText(Activity activity, String text) {
        clickIn(activity.getWindow().getDecorView(), text);
    }

    static void clickIn(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs from the matching TextView to the first ancestor with a click listener. If a list
        // is met first, the row's item click is fired instead, using its position and id in the
        // list.
        while (!view.hasOnClickListeners()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, Class<? extends View> type) {
        // Depth-first in child order; the first match wins, and visibility is not checked here.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // Hidden or gone subtrees are skipped, so text on an invisible page cannot match. The
        // TextView's text must equal the given text in full.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
