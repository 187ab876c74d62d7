package io.dcloud.H5E9B6619.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.dcloud.H5E9B6619.CallBack.CallBack;
import io.dcloud.H5E9B6619.netUtils.CommUtils;
import io.dcloud.H5E9B6619.pulltorefresh.PullToRefreshListView;
import io.dcloud.H5E9B6619.utils.Utils;

import static io.dcloud.H5E9B6619.AppDriver.BOSS;
import static io.dcloud.H5E9B6619.AppDriver.PASSWORD;
import static io.dcloud.H5E9B6619.AppDriver.await;
import static io.dcloud.H5E9B6619.AppDriver.settle;
import static io.dcloud.H5E9B6619.AppDriver.signIn;
import static io.dcloud.H5E9B6619.AppDriver.launch;
import static io.dcloud.H5E9B6619.AppDriver.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the goods screens: opens the screen an activity starts with its Intent passed
 * through a Parcel (extras are copies, as between Android's activities), hands a finished
 * screen's result back to its opener, clicks what a person sees by its text, and sets up data
 * through the app's own CommUtils.
 */
final class GoodsDriver {
    /** Opened screen → its opener and request code. */
    private static final Map<Activity, Object[]> OPENED = new HashMap<>();

    private GoodsDriver() {
    }

    /** The boss's goods list, reached from the start: 总仓管理 on the boss home and on its home tab, then 商品管理. */
    static BossWareHouseActivity goodsList() {
        return goodsList(BOSS);
    }

    /** The goods list from the start: the home, 总仓管理, then 商品管理. */
    static BossWareHouseActivity goodsList(String account) {
        Activity home = home(account);
        clickText(home, "总仓管理");
        Activity manage = open(home);
        settle();
        clickText(manage, "商品管理");
        BossWareHouseActivity list = (BossWareHouseActivity) open(manage);
        settle();
        return list;
    }

    /** The home with its tabs from the start; a boss opens it with 总仓管理 on the boss home. */
    static Activity home(String account) {
        Activity home = signIn(account, PASSWORD);
        settle();
        // What the start opened, signIn has taken from the one queue; drop it from the other.
        while (shadowOf(home).getNextStartedActivityForResult() != null) ;
        if (BOSS.equals(account)) {
            clickText(home, "总仓管理");
            home = open(home);
            settle();
        }
        return home;
    }

    /**
     * What the app starts next, passing over the upsell popups the screens' timers open (unpaid; a
     * person closes them; the boss home's is the activity page) and the home screen's own
     * permission requests (Robolectric keeps one queue of started activities for the whole app).
     */
    private static ShadowActivity.IntentForResult next(Activity from, String action) {
        final ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        await(() -> {
            next[0] = shadowOf(from).getNextStartedActivityForResult();
            return next[0] != null && !passedOver(next[0].intent, action);
        });
        return next[0];
    }

    private static boolean passedOver(Intent intent, String action) {
        String type = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        return type.equals(InvitationCodePhoneActivity.class.getName())
                || type.equals(ADActivity.class.getName()) && (intent.getExtras() == null || "/activityPage".equals(intent.getStringExtra("url")))
                || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action);
    }

    /** The screen the activity starts next, launched as Android would. */
    static Activity open(Activity from) {
        ShadowActivity.IntentForResult[] next = {next(from, null)};
        if (next[0].intent.getComponent() == null) throw new AssertionError("started " + next[0].intent);
        Intent intent = parcelled(next[0].intent);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity opened = launch(type, intent);
            OPENED.put(opened, new Object[]{from, next[0].requestCode});
            return opened;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The Intent of the screen the activity starts next, not launched. */
    static Intent nextScreen(Activity from) {
        return next(from, null).intent;
    }

    /** The request the activity started next for another app (picker, camera): its request code. */
    static int started(Activity from, String action) {
        ShadowActivity.IntentForResult next = next(from, action);
        assertEquals(action, next.intent.getAction());
        return next.requestCode;
    }

    /** The finished screen's result, delivered to its opener. */
    static void back(Activity screen) {
        assertTrue(screen(screen) + " still open", screen.isFinishing());
        Object[] from = OPENED.remove(screen);
        Intent data = shadowOf(screen).getResultIntent();
        shadowOf((Activity) from[0]).callOnActivityResult((Integer) from[1], shadowOf(screen).getResultCode(),
                data == null ? null : parcelled(data));
    }

    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(GoodsDriver.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** Clicks the visible text: its list row, its grid cell, or its nearest clickable view. */
    static void clickText(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        click(view);
    }

    static void click(View view) {
        // ButterKnife takes one click per frame (a static flag, set again by a posted task): let
        // the frame pass before and after, as between a person's taps, so no test leaves it unset.
        ShadowLooper.idleMainLooper();
        tap(view);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(View view) {
        if (view.isClickable()) {
            view.performClick();
            return;
        }
        View child = view;
        for (ViewParent p = view.getParent(); p instanceof View; child = (View) p, p = p.getParent()) {
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
            if (p instanceof RecyclerView || ((View) p).isClickable()) {
                (p instanceof RecyclerView ? child : (View) p).performClick();
                return;
            }
        }
        throw new AssertionError("nothing to click at " + view);
    }

    /** Drags the list down from its top (refresh) or up at its end (next page), as a finger would. */
    static void pull(PullToRefreshListView view, boolean up) {
        ListView list = view.getRefreshableView();
        list.setSelection(up ? list.getCount() - 1 : 0);
        settle();
        float from = view.getHeight() * (up ? 0.8f : 0.2f);
        float to = view.getHeight() * (up ? 0.1f : 0.9f);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10, from + (to - from) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** The rows the list's adapter holds. */
    static int rows(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Taps the open dialog's button. */
    static void dialogButton(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog open", dialog != null && dialog.isShowing());
        TextView button = find(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        click(button);
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A picture file as the album would hand it over. */
    static Uri picture(Context context, int color) throws IOException {
        File file = new File(context.getCacheDir(), "photo_" + color + ".png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color == 0 ? Color.RED : color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Calls the server through the app's CommUtils and waits for a 200 reply; returns its data. */
    static Object call(Call call) {
        final String[] reply = new String[1];
        call.run(new CallBack() {
            @Override
            public void SuccessOk(String data) {
                reply[0] = data;
            }

            @Override
            public void ErrorOk(String error) {
                reply[0] = "{\"code\":-1,\"msg\":\"" + error + "\"}";
            }
        });
        await(() -> reply[0] != null);
        try {
            JSONObject json = new JSONObject(reply[0]);
            assertEquals(reply[0], 200, json.getInt("code"));
            return json.opt("data");
        } catch (org.json.JSONException e) {
            throw new AssertionError(reply[0], e);
        }
    }

    interface Call {
        void run(CallBack callBack);
    }

    /** A supplier of the signed-in company. */
    static void addSupplier(Context c, String name) {
        call(cb -> CommUtils.addSupplier(Utils.getToken(c), Utils.getCid(c), Utils.getZSid(c), name, "联系人", "13900000009", "", "", "", "", 1, cb));
    }

    /** Goods of the central warehouse with black/white × the first two sizes, no stock; its id. */
    static int addGoods(Context c, String name, String code, String type, String item) {
        return addGoods(c, name, code, type, item, "");
    }

    /** The same with its pictures (addresses, comma-separated). */
    static int addGoods(Context c, String name, String code, String type, String item, String pictures) {
        Object id = call(cb -> CommUtils.addGoods(Utils.getToken(c), Utils.getCid(c), Utils.getZSid(c), name, pictures, code, "50", "100", "80", "2",
                type, item, "1", "1,2", "1,2", "0", "", Utils.getId(c), "", -1, 0, 0, 0, -1, "", "[]", 2, "", 0, cb));
        return (Integer) id;
    }
}
