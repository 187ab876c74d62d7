// Stand-in for the JPush Android client's JPushInterface (cn.jpush.android.api). No push server is
// contacted: init gives the device a registration id once and keeps it (a stable id in the app's
// "jpush" preferences, with the channel, app key and notification limit the calls set).
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

import cn.jpush.android.data.JPushConfig;

public class JPushInterface {
    private static boolean debug;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains("registration_id")) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).apply();
        }
        if (debug) {
            Log.d("JPush", "init, registration id " + prefs.getString("registration_id", ""));
        }
    }

    public static void init(Context context, JPushConfig config) {
        prefs(context).edit().putString("app_key", config.getjAppKey()).apply();
        init(context);
    }

    public static void setChannel(Context context, String channel) {
        prefs(context).edit().putString("channel", channel).apply();
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        prefs(context).edit().putInt("latest_notification_number", maxNum).apply();
    }

    /** The id init gave this device, or "" before the first init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("registration_id", "");
    }
}
