/*
 * Handles push-service callbacks for IPushExecutor. It saves the push id, and when a notification
 * arrives it plays a sound and bumps the launcher badge. When a notification is opened, it reads
 * routing fields from the JSON extra and starts WelcomeActivity or ADActivity. Control flows from
 * onNotificationOpened to goActivity, which picks the target by whether a task of this package is
 * running, and then to getDefalutIntent, which builds the intent. State shared across calls lives
 * in SharedPreferenceTagValueUtil under the keys pushShop, noticeNum and type, and in the
 * application's MediaPlayer.
 */
package io.dcloud.H5E9B6619.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zensalin.base.IPushExecutor;

import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.WelcomeActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class PushExecutor implements IPushExecutor {
    @Override
    public void onPushId(Context context, String pushId) {
        // An empty id is not saved, so any previously stored id stays in place.
        if (!pushId.isEmpty()) {
            Global.SavePushId(context, pushId);
        }
    }

    //消息到达之后通知的回调
    @Override
    public void onNotificationReceived(Context context, String notImportant, String title, String content, String extra) {
        Utils.mLogError("==-->[MyReceiver] 接收到推送下来的通知 接收到推送下来的通知的ID: " + notImportant);
        //播放提示音
        Utils.mLogError("==-->BaseApplication.getMediaPlayer().isPlaying() " + BaseApplication.getMediaPlayer().isPlaying());
        // The sound is started only when nothing is playing, so a burst of notifications does not
        // restart or overlap it.
        if (!BaseApplication.getMediaPlayer().isPlaying()) {
            BaseApplication.setmPlayer();
            Utils.mLogError("==-->没在播放进来了");
            Utils.playFromRawFile(context, BaseApplication.getMediaPlayer());
        }
        //设置角标
        setAppIconNum(context);
    }

    @Override
    public void onNotificationOpened(Context context, String extra) {
        try {
            // Every field is optional: a missing or JSON-null key keeps its default of false or
            // null. A malformed extra lands in the catch block, and no activity is started.
            JSONObject json = new JSONObject(extra);
            JSONObject jsonExtra = null;
            boolean flag = false;
            String url = null;
            String orderId = null;
            String userId = null;
            if (json.has("jsonExtra") && !json.isNull("jsonExtra")) {
                jsonExtra = json.getJSONObject("jsonExtra");
                if (jsonExtra.has("flag") && !jsonExtra.isNull("flag")) {
                    flag = jsonExtra.getBoolean("flag");
                }
                if (jsonExtra.has("url") && !jsonExtra.isNull("url")) {
                    url = jsonExtra.getString("url");
                }
                if (jsonExtra.has("orderid") && !jsonExtra.isNull("orderid")) {
                    orderId = jsonExtra.getString("orderid");
                }
                if (jsonExtra.has("userid") && !jsonExtra.isNull("userid")) {
                    userId = jsonExtra.getString("userid");
                }
                if (jsonExtra.has("shop") && !jsonExtra.isNull("shop")) {
                    // Only the shop value is persisted, under the key pushShop; the other fields
                    // travel in the intent.
                    SharedPreferenceTagValueUtil mSharedPreferenceTagValueUtil = SharedPreferenceTagValueUtil.getInstance(context);
                    mSharedPreferenceTagValueUtil.saveString("pushShop", jsonExtra.getString("shop"));
                }
            }
            goActivity(context, flag, url, orderId, userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isAppOpen(Context context) {
        boolean isOpen = false;
        String packgeName = context.getApplicationInfo().packageName;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and counts the app as open if any task has a top or base activity
        // in this package.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(packgeName) ||
                    runningTaskInfo.baseActivity.getPackageName().equals(packgeName)) {
                isOpen = true;
                break;
            }
        }
        return isOpen;
    }


    private Intent getDefalutIntent(Context context, Class<?> cls, boolean flag, String url, String orderId, String userId) {
        Intent thisIntent = new Intent();
        thisIntent.setClass(context, cls);
        // NEW_TASK is required because the context here need not be an Activity. CLEAR_TOP reuses
        // an existing instance of the target and drops the activities above it.
        thisIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(url)) {
            // For example, url "page?a=1" with orderId "9" and userId "5" becomes
            // "page?a=1&id=9&userid=5". A null id is appended as the text null.
            thisIntent.putExtra("url", url + "&id=" + orderId + "&userid=" + userId);
        }
        thisIntent.putExtra("previous", 1003);
        return thisIntent;
    }


    private void goActivity(Context context, boolean flag, String url, String orderId, String userId) {
        // When the app is not running, WelcomeActivity opens even without a url. When it is
        // running, ADActivity starts only for a non-empty url, whatever the stored type is;
        // otherwise nothing is started.
        if (!isAppOpen(context.getApplicationContext())) {
            Intent it = new Intent(getDefalutIntent(context, WelcomeActivity.class, flag, url, orderId, userId));
            context.startActivity(it);
        } else {
            if (SharedPreferenceTagValueUtil.getInstance(context).getString("type", "").equals("1")) {
                if (!TextUtils.isEmpty(url)) {
                    context.startActivity(getDefalutIntent(context, ADActivity.class, flag, url, orderId, userId));
                }
            } else {
                if (!TextUtils.isEmpty(url)) {
                    context.startActivity(getDefalutIntent(context, ADActivity.class, flag, url, orderId, userId));
                }
            }
        }
    }

    private void setAppIconNum(Context context) {
        SharedPreferenceTagValueUtil instance = SharedPreferenceTagValueUtil.getInstance(context);
        //消息数量
        int pushnum = instance.getInt("noticeNum", 0);
        // The count is saved before the badge is applied, so a launcher that rejects badges still
        // keeps the running total, for example 0 becoming 1 on the first notification.
        pushnum += 1;
        instance.saveInt("noticeNum", pushnum);
        try {
            // Launchers without badge support throw here; the exception is printed and the
            // notification handling continues.
            ShortcutBadger.applyCount(context, pushnum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMessageReceived(Context context, String title, String content) {
    }
}
