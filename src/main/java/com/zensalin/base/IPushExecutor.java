/*
 * Callbacks the app implements to receive push events; JPushSDK calls onPushId with the JPush
 * registration id after init.
 */
package com.zensalin.base;

import android.content.Context;

public interface IPushExecutor {
    public void onNotificationReceived(Context context, String title, String content, String extra, String network);
    public void onMessageReceived(Context context, String title, String content);
    public void onNotificationOpened(Context context, String gotoActivityName);
    public void onPushId(Context context, String id);
}
