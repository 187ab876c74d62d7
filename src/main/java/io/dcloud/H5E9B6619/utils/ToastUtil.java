package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short and long toasts at the bottom or the centre of the screen. Empty texts are not shown.
 * Callers on other threads (the print thread, the web page's bridge) have theirs shown from the
 * main thread.
 */
public class ToastUtil {

    private static void show(final Context context, final String text, final int duration, final int gravity) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, text, duration, gravity);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), text, duration);
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static void showToastShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showToastShortBottom(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public static void showToastShortCenter(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT, Gravity.CENTER);
    }

    public static void showToastLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }
}
