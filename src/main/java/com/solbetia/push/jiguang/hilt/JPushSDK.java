/*
 * Starts JPush from the Application. initConfigInApp keeps the callback receiver in a static field
 * and chooses the key, channel and debug logging from the app mode. It then initializes the SDK
 * and reports the registration id back through the receiver.
 */
package com.solbetia.push.jiguang.hilt;

import android.app.Activity;
import android.app.Application;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushConfig;

import com.zensalin.base.AppMode;
import com.zensalin.base.IPushExecutor;
import com.zensalin.base.IPushSdk;

public class JPushSDK implements IPushSdk {
    /**
     * Set by initConfigInApp; it stays null until that method has run.
     */
    public static IPushExecutor EXECTOR;

    @Override
    public void initConfigInActivity(Activity activity, AppMode appMode, IPushExecutor exector) {
    }


    @Override
    public void initConfigInApp(Application application, AppMode appMode, IPushExecutor exector) {
        EXECTOR = exector;
        JPushInterface.setDebugMode(appMode == AppMode.DEBUG);
        String AppKey;
        JPushConfig jPushConfig = new JPushConfig();
        // Only DEBUG picks the debug key; RELEASE and a null mode both get the release key.
        if (appMode == AppMode.DEBUG) {
            AppKey = "YOUR_JPUSH_DEBUG_APP_KEY";
        } else {
            AppKey = "YOUR_JPUSH_RELEASE_APP_KEY";
        }
        jPushConfig.setjAppKey(AppKey);
        JPushInterface.setChannel(application, appMode == AppMode.DEBUG ? "developer-default" : "prod");
        JCollectionAuth.enableAutoWakeup(application, false);
        JPushInterface.init(application, jPushConfig);
        // Keeps at most one JPush notification shown at a time.
        JPushInterface.setLatestNotificationNumber(application, 1);
        exector.onPushId(application, JPushInterface.getRegistrationID(application));
    }


}
