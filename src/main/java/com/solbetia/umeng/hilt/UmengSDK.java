/*
 * Starts Umeng analytics from the Application, choosing log output and key by app mode. It then
 * initializes for a phone device with automatic page collection.
 */
package com.solbetia.umeng.hilt;

import android.app.Activity;
import android.app.Application;

import com.zensalin.base.AppMode;
import com.zensalin.base.IStatSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengSDK implements IStatSdk {
    @Override
    public void initConfigInActivity(Activity activity, AppMode appMode) {

    }

    @Override
    public void initConfigInApp(Application application, AppMode appMode) {
        UMConfigure.setLogEnabled(appMode == AppMode.DEBUG);
        String AppKey;
        String channel;
        // Only RELEASE gets the release key; DEBUG or a null mode falls to the debug key, and the
        // channel is the same either way.
        if (appMode == AppMode.RELEASE) {
            AppKey = "YOUR_UMENG_RELEASE_APP_KEY";
            channel = "default";
        } else {
            AppKey = "YOUR_UMENG_DEBUG_APP_KEY";
            channel = "default";
        }
        UMConfigure.init(application, AppKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
