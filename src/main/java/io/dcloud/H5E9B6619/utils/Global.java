package io.dcloud.H5E9B6619.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The push registration id the device got (kept with the other saved values) and the app's
 * version name.
 */
public class Global {

    private static final String PUSH_ID = "pushId";

    public static void SavePushId(Context context, String pushId) {
        SharedPreferenceTagValueUtil.getInstance(context).saveString(PUSH_ID, pushId);
    }

    public static String getPushId(Context context) {
        return SharedPreferenceTagValueUtil.getInstance(context).getString(PUSH_ID, "");
    }

    /** The versionName of the installed app, or "" when it cannot be read. */
    public static String getCurrentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
