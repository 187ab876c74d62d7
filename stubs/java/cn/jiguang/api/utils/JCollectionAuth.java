// Stand-in for JCore's JCollectionAuth (cn.jiguang.api.utils): records whether the push client may
// wake other apps, in the push client's preferences.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void enableAutoWakeup(Context context, boolean enable) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putBoolean("auto_wakeup", enable).apply();
    }
}
