/*
 * Application subclass that keeps process-wide static state: the application context, a shared
 * MediaPlayer, activity and dialog lists, a lazily fetched PrinterManager, and the fields of the
 * last version-check response. onCreate fills the static context and lists, and starts JPush only
 * when a stored preference allows it. UpdateVersion asks the server for the latest release, parses
 * the JSON reply into the static version fields, and returns download UI data only when an update
 * is offered. The custom version dialog then reads isMust from that parse to decide whether the
 * user may dismiss it. BaseFragment reads the same isMust value and looks in the same download
 * folder.
 */
package io.dcloud.H5E9B6619.base.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import io.dcloud.H5E9B6619.R;
import io.dcloud.H5E9B6619.YingMei.PrinterManager;
import io.dcloud.H5E9B6619.netUtils.ServerUrl;
import io.dcloud.H5E9B6619.update.BaseDialog;
import io.dcloud.H5E9B6619.utils.Global;
import io.dcloud.H5E9B6619.utils.SharedPreferenceTagValueUtil;
import io.dcloud.H5E9B6619.utils.ToastUtil;
import io.dcloud.H5E9B6619.utils.UpdateUtil;
import io.dcloud.H5E9B6619.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApplication extends MultiDexApplication {
    private  static PrinterManager printerManager;

    /**
     * Fetches PrinterManager.getInstance() once and keeps it in the static field, so every later
     * call returns that same manager.
     */
    public PrinterManager getPrinterManager() {
        if (printerManager == null) {
            printerManager = PrinterManager.getInstance();
        }
        return printerManager;
    }

    private static BaseApplication application;
    public static Context mContext;
    public static MediaPlayer mPlayer;
    /**
     * Activities the app tracks; created empty in onCreate, so it is null until the application
     * has started.
     */
    public static List<Activity> activityList;//activity队列
    /**
     * Open popups; BaseFragment schedules its timed popup only while this list is empty.
     */
    public static List<Activity> popList;//dialog队列
    private static DownloadBuilder builder;
    /**
     * Version fields filled by the last server reply; each reply resets them to empty before
     * parsing.
     */
    private static String version = "";
    private static String title = "";
    private static String content = "";
    private static String downUrl = "";
    /**
     * Set from the server's "ismust" field; createCustomDialogTwo and BaseFragment.onResume both
     * branch on it.
     */
    public static int isMust = 0;//是否强制更新；0 不; 1 强制
    public static int timeAll;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static BaseApplication getInstance() {
        if (application == null) {
            application = new BaseApplication();
        }
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
        activityList = new ArrayList<>();
        popList = new ArrayList<>();

        SharedPreferenceTagValueUtil sp = SharedPreferenceTagValueUtil.getInstance(mContext);
        // With the default value 0, push is not started at launch.
        if (sp.getInt("isFirstOpenApp", 0) == 1) {
            initJpush();
        }
    }

    public void initJpush() {
        //设置开启日志,发布时请关闭日志
        JPushInterface.setDebugMode(true);
        //JPush初始化
        JPushInterface.init(getApplicationContext());
        JPushInterface.setLatestNotificationNumber(getApplicationContext(), 1);//注册和推送消息最多显示1条
    }

    /**
     * Creates the shared player on first use and returns the same instance until setmPlayer clears
     * it.
     */
    public static MediaPlayer getMediaPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        return mPlayer;
    }

    public static void setmPlayer() {
        // Only drops the reference; the next getMediaPlayer call builds a fresh player.
        mPlayer = null;
    }

    /**
     * isShow controls only the toasts; a caller passing false gets the same check and download
     * with no feedback.
     */
    public static void UpdateVersion(boolean isShow) {
        // The token header sends Utils.getToken(mContext), so mContext must already be set by
        // onCreate.
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", Utils.getToken(mContext));
        String url = ServerUrl.getServerUrl() + "invoicings/systemUpdateLog/getlog.action";
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(url)
                .setHttpHeaders(headers)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        Utils.mLogError("==-->result:= " + result);
                        // Clearing first means a failed parse or a missing "data" block leaves an
                        // empty version, which offers no update.
                        version = "";
                        title = "";
                        content = "";
                        downUrl = "";
                        isMust = 0;
                        try {
                            JSONObject jo = new JSONObject(result);
                            // Each field is read only when present and not JSON null; a code other
                            // than 200 skips all of them.
                            if (jo.getInt("code") == 200 && jo.has("data") && !jo.isNull("data")) {
                                JSONObject data = jo.getJSONObject("data");
                                if (data.has("version") && !data.isNull("version")) {
                                    version = data.getString("version");
                                }
                                if (data.has("title") && !data.isNull("title")) {
                                    title = data.getString("title");
                                }
                                if (data.has("content") && !data.isNull("content")) {
                                    content = data.getString("content");
                                }
                                if (data.has("downurl") && !data.isNull("downurl")) {
                                    downUrl = data.getString("downurl");
                                }
                                if (data.has("ismust") && !data.isNull("ismust")) {
                                    isMust = data.getInt("ismust");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An update is offered only when the version is non-empty, compareVersion
                        // returns true against the installed version, and downUrl is non-empty. A
                        // newer version without a URL falls through to null with no toast.
                        if (!TextUtils.isEmpty(version)) {
                            if (UpdateUtil.compareVersion(version, Global.getCurrentVersion(mContext))) {
                                if (downUrl != null && !TextUtils.isEmpty(downUrl)) {
                                    if (isShow) {
                                        ToastUtil.showToastShortBottom(mContext, "检测到新版正在更新");
                                    }
                                    // This UI data (title, content, URL) is what the version
                                    // dialog and the download use.
                                    return Utils.crateUIData(title, content, downUrl);
                                }
                            } else {
                                if (isShow) {
                                    ToastUtil.showToastShortBottom(mContext, "当前版本已是最新版");
                                }
                            }
                        }
                        // Null means no update, so the library shows nothing and downloads
                        // nothing.
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        try {
                            // A failure is only logged; no toast is shown even when isShow is
                            // true.
                            Utils.mLogError("==-->" + message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setCustomVersionDialogListener(createCustomDialogTwo());
        builder.setForceRedownload(false);
        // The notification, downloading dialog and failure dialog are all switched off below, and
        // the download listener ignores every event, so download progress never reaches the user
        // through these callbacks.
        builder.setSilentDownload(true);
        builder.setShowNotification(false);
        builder.setNotificationBuilder(createCustomNotification());
        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
            }

            @Override
            public void onDownloadFail() {
            }
        });
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        builder.setDirectDownload(true);
        builder.setShowNotification(false);
        builder.setShowDownloadingDialog(false);
        builder.setShowDownloadFailDialog(false);
        // BaseFragment.onResume looks for the downloaded APK in this same folder, so a change here
        // must be matched there.
        String defaultAPkPath = Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/";
        builder.setDownloadAPKPath(Environment.getExternalStorageDirectory() + "/ALLEN/AllenVersionPath2/");
        if (defaultAPkPath != null && !"".equals(defaultAPkPath)) {
            builder.setDownloadAPKPath(defaultAPkPath);
        }
        // Cancelling stops every pending check and download, then tells the user the upgrade was
        // cancelled.
        builder.setOnCancelListener(() -> {
            AllenVersionChecker.getInstance().cancelAllMission(mContext);
            Toast.makeText(mContext, "升级取消", Toast.LENGTH_SHORT).show();
        });

        // Starts the request with the application context, so it does not depend on any particular
        // activity being open.
        builder.executeMission(mContext);
    }

    /**
     * Builds the version dialog from the custom layout. Cancel controls appear only for optional
     * updates (isMust 0); for isMust 1 the dialog cannot be closed.
     */
    private static CustomVersionDialogListener createCustomDialogTwo() {
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_title);
            Button btnUpdate = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
            TextView tvMsg = baseDialog.findViewById(R.id.tv_msg);
            ImageView imgClose = baseDialog.findViewById(R.id.imgClose);
            LinearLayout layoutCancle = baseDialog.findViewById(R.id.layoutCancle);
            textView.setText(versionBundle.getTitle());
            // The server text may carry literal backslash-n pairs; replacing them turns each into
            // a real line break.
            tvMsg.setText(versionBundle.getContent().replace("\\n", "\n"));
            // Any isMust value other than 0 or 1 matches neither branch, so the dialog keeps its
            // default cancel behaviour and the cancel layout as inflated.
            if (isMust == 0) {
                layoutCancle.setVisibility(View.VISIBLE);
                baseDialog.setCanceledOnTouchOutside(true);
                baseDialog.setCancelable(true);
                // Closing also cancels every mission, so nothing is downloaded after the user
                // declines.
                imgClose.setOnClickListener(new View.OnClickListener() { // 取消
                    @Override
                    public void onClick(View v) {
                        baseDialog.cancel();
                        AllenVersionChecker.getInstance().cancelAllMission(mContext);
                    }
                });
            } else if (isMust == 1) {
                // For a forced update, touches outside and the cancel layout are disabled.
                baseDialog.setCanceledOnTouchOutside(false);
                baseDialog.setCancelable(false);
                layoutCancle.setVisibility(View.GONE);
                baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                        // Returning true consumes Back so it cannot close the dialog; other keys
                        // pass through.
                        return keyCode == KeyEvent.KEYCODE_BACK;//屏蔽Back键
                    }
                });
                baseDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Any dismissal shows the dialog again at once, so it stays on screen for
                        // as long as the update is forced.
                        baseDialog.show();
                    }
                });
            }
            return baseDialog;
        };
    }

    /**
     * Notification with ringtone, launcher icon and fixed texts; it is attached, but
     * setShowNotification(false) is applied to the same builder.
     */
    private static NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create().setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)//设置图标资源文件
                .setTicker("custom_ticker").setContentTitle("custom title").setContentText(mContext.getString(R.string.custom_content_text));
    }

    private static CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                return baseDialog;
            }

            @Override
            public void updateUI(final Dialog dialog, int progress, UIData versionBundle) {
                // Looks up the custom layout's views on each progress call and writes the
                // percentage to both the bar and the formatted label.
                TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
                ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.pb);
                progressBar.setProgress(progress);
                tvProgress.setText(mContext.getString(R.string.versionchecklib_progress, progress));
            }
        };
    }
}
