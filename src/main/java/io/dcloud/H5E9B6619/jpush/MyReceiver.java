/*
 * Handles JPush broadcasts by action string: a registration saves the push id, a custom message is
 * only logged, a received notification plays a sound and raises the launcher badge, and an opened
 * notification parses its extra JSON and starts an activity. For an opened notification, the
 * parsed values go into the orderId, userId, url and flag fields, and getDefalutIntent later reads
 * orderId and userId from those fields. Parsing must therefore finish before goActivity runs. Any
 * exception thrown inside onReceive is caught and logged, and no further handling happens for that
 * broadcast.
 */
package io.dcloud.H5E9B6619.jpush;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import io.dcloud.H5E9B6619.activity.ADActivity;
import io.dcloud.H5E9B6619.activity.WelcomeActivity;
import io.dcloud.H5E9B6619.base.impl.BaseApplication;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.util.Iterator;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * Only printBundle logs under this tag; onReceive logs through Utils.mLogError.
	 */
	private static final String TAG = "JIGUANG-Example";
	/**
	 * Set at the start of each onReceive so that goActivity and getDefalutIntent, which take no
	 * context, can start activities.
	 */
	private Context context;

	/**
	 * Defaults to empty, so a missing id still yields the suffix, e.g. url "a?x=1" with userid "7"
	 * becomes "a?x=1&id=&userid=7".
	 */
	private String orderId = "";
	private String userId = "";
	private String url;
	private boolean flag;
	private SharedPreferenceTagValueUtil sp;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		// Fetched before dispatch because badge counting, the shop value and goActivity all read
		// or write preferences.
		sp = SharedPreferenceTagValueUtil.getInstance(context);
		try {
			Bundle bundle = intent.getExtras();

			// A null extras bundle makes this line throw, and the outer catch logs it.
			Utils.mLogError("==-->[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle) + "  "
					+ "附加数据：" + "=  " + bundle.getString("cn.jpush.android.EXTRA"));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Utils.mLogError("==-->[MyReceiver] 接收Registration Id : " + regId);
				// A missing registration id throws at isEmpty and ends in the catch block; an
				// empty one is not saved.
				if (!regId.isEmpty()) Global.SavePushId(context, regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Utils.mLogError("==-->[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				Utils.mLogError("==-->[MyReceiver] 接收到推送下来的通知 " + "接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
				Utils.mLogError("==-->BaseApplication.getMediaPlayer().isPlaying() "+ BaseApplication.getMediaPlayer().isPlaying());
				// The sound starts only when the shared player is idle, so a burst of
				// notifications does not restart it; setmPlayer is called before playback.
				if (!BaseApplication.getMediaPlayer().isPlaying()) {
					BaseApplication.setmPlayer();
					Utils.mLogError("==-->没在播放进来了");
					Utils.playFromRawFile(context, BaseApplication.getMediaPlayer());
				}
				setAppIconNum(context);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				Utils.mLogError("==-->[MyReceiver] onReceive " + "用户点击打开了通知 - " + intent.getAction() + ", extras: " + printBundle(bundle));
				String nKey = bundle.getString("cn.jpush.android.EXTRA");
				// A null or malformed extra throws here, so no fields are set and no activity is
				// started.
				JSONObject jpushObject = new JSONObject(nKey);
				// Each key is copied only when it is present and not JSON null; an absent key
				// leaves the field at its current value.
				if (jpushObject.has("jsonExtra") && !(jpushObject.isNull("jsonExtra"))) {
					JSONObject jsonObject = jpushObject.getJSONObject("jsonExtra");
					if (jsonObject.has("flag") && !(jsonObject.isNull("flag"))) {
						flag = jsonObject.getBoolean("flag");
					}
					if (jsonObject.has("url") && !(jsonObject.isNull("url"))) {
						url = jsonObject.getString("url");
					}
					if (jsonObject.has("orderid") && !(jsonObject.isNull("orderid"))) {
						orderId = jsonObject.getString("orderid");
					}
					if (jsonObject.has("userid") && !(jsonObject.isNull("userid"))) {
						userId = jsonObject.getString("userid");
					}
					if (jsonObject.has("shop") && !(jsonObject.isNull("shop"))) {
						// The shop value goes to preferences under "pushShop" rather than into the
						// launch intent.
						sp.saveString("pushShop", jsonObject.getString("shop"));
					}
				}
				goActivity(flag,url);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				Utils.mLogError("==-->[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Defaults to false when the extra is absent.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				Utils.mLogError("==-->ACTION_CONNECTION_CHANGE [MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				Utils.mLogError("==-->[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			Utils.mLogError("==-->推送异常 "+e.getMessage());
		}

	}

	private void playVideo(Context context) {
		// Plays the system default notification ringtone, using the application context.
		Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
		r.play();
	}

	/**
	 设置角标
	 */
	private void setAppIconNum(Context context) {
		//获取当前APP消息次数
		int num = sp.getInt("noticeNum", 0);
		//消息次数自加
		sp.saveInt("noticeNum", num + 1);
		try {
			// The count was read from "noticeNum" and saved plus one first, e.g. stored 4 becomes
			// 5 and the badge shows 5; a badger failure is only printed, and the saved count stays
			// raised.
			ShortcutBadger.applyCount(context, num + 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***
	 * 判断本应用是否有正在运行的任务
	 * @param mContext
	 * @return
	 */
	private boolean isAppOpen(Context mContext) {
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for up to 100 tasks; the app counts as open when any task's top or base activity is
		// in package io.dcloud.H5E9B6619.
		List < ActivityManager.RunningTaskInfo > runningTaskInfos = am.getRunningTasks(100);
		boolean isAppRunning = false;
		for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
			if (info.topActivity.getPackageName().equals("io.dcloud.H5E9B6619") || info.baseActivity.getPackageName().equals("io.dcloud.H5E9B6619")) {
				isAppRunning = true;
				break;
			}
		}
		return isAppRunning;
	}

	/**
	 通知栏 跳转处理
	 */
	private void goActivity(boolean flag, String url) {
		// A closed app always gets WelcomeActivity, even without a url. A running app gets
		// ADActivity only when url is non-empty, whatever the stored "type" is; otherwise nothing
		// starts.
		if (!isAppOpen(context.getApplicationContext())) {
			//如果应用未开启，走正常流程
			context.startActivity(new Intent(getDefalutIntent(WelcomeActivity.class, flag, url)));
		} else {
			if (sp.getString("type", "").equals("1")) {
				if (!TextUtils.isEmpty(url)) {
					context.startActivity(getDefalutIntent(ADActivity.class, flag, url));
				}
			} else {
				if (!TextUtils.isEmpty(url)) {
					context.startActivity(getDefalutIntent(ADActivity.class, flag, url));
				}
			}
		}
	}

	private Intent getDefalutIntent(Class activityName, boolean flags, String url) {
		Intent intent = new Intent();
		intent.setClass(this.context, activityName);
		// NEW_TASK is needed because a receiver context is not an Activity; CLEAR_TOP removes any
		// activities above an existing instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!TextUtils.isEmpty(url)) {
			// orderId and userId come from the fields set while parsing the opened notification.
			intent.putExtra("url", url + "&id=" + orderId + "&userid=" + userId);
		}
		// This extra is added to every launch intent, whether or not a url is present.
		intent.putExtra("previous", 1003);
		return intent;
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// The notification id is read as an int and the connection flag as a boolean. EXTRA is
		// expanded into one line per JSON key, and every other key uses the generic get.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty EXTRA is reported through Logger and skipped.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {

					Logger.i(TAG, "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();
					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// On a parse error, the pairs already appended stay in the output.
					Logger.e(TAG, "Get message extra JSON error!");
				}
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.get(key));
			}
		}
		return sb.toString();
	}

	// 记录收到的自定义消息
	private void processCustomMessage(Context context, Bundle bundle) {
		try {

			// Custom messages are only logged; nothing else is done with them.
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Utils.mLogError("==-->接收自定义消息 EXTRA_MESSAGE:= " + message + " EXTRA_EXTRA:= " + extras);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
