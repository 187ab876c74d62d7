// Stand-in for AllenVersionChecker's DownloadBuilder (com.allenliu.versionchecklib.v2.builder): how
// the update runs, and executeMission(Context), which runs it. It requests the version URL with the
// given headers (okhttp), hands the body to the RequestVersionListener, and when that offers an
// update (UIData) shows the app's version dialog, downloads the APK into the given folder with
// progress, and opens the installer. Direct download skips the dialog before the download; silent
// download shows no progress and asks (the version dialog) only once the APK is there.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final List<DownloadBuilder> MISSIONS = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NOTIFICATION_ID = 0x5643;
    private static Activity topActivity;
    private static Application tracked;

    private final RequestVersionBuilder request;
    private final RequestVersionListener requestListener;
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    private APKDownloadListener apkDownloadListener;
    private OnCancelListener onCancelListener;
    private boolean forceRedownload;
    private boolean silentDownload;
    private boolean showNotification = true;
    private boolean directDownload;
    private boolean showDownloadingDialog = true;
    private boolean showDownloadFailDialog = true;
    private String downloadAPKPath;

    private Context context;
    private UIData uiData;
    private File apk;
    private final List<Call> calls = new ArrayList<>();
    private final List<Dialog> dialogs = new ArrayList<>();
    private boolean cancelled;

    DownloadBuilder(RequestVersionBuilder request, RequestVersionListener requestListener) {
        this.request = request;
        this.requestListener = requestListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setApkDownloadListener(APKDownloadListener listener) {
        this.apkDownloadListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /** Download again even when the APK is already in the folder. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    public DownloadBuilder setShowDownloadFailDialog(boolean showDownloadFailDialog) {
        this.showDownloadFailDialog = showDownloadFailDialog;
        return this;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    /** Behind AllenVersionChecker.cancelAllMission: stops requests and downloads, closes dialogs. */
    public static void cancelAllMissions() {
        List<DownloadBuilder> missions = new ArrayList<>(MISSIONS);
        for (DownloadBuilder mission : missions) {
            mission.stop();
        }
    }

    /**
     * This stub runs the request and the download itself, with okhttp calls and main-thread
     * callbacks; the library instead hands the mission to its own service, which does that work.
     */
    public void executeMission(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        track(this.context);
        cancelled = false;
        MISSIONS.add(this);
        Request.Builder builder = new Request.Builder().url(request.requestUrl);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue() == null ? "" : header.getValue());
        }
        enqueue(builder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    if (cancelled) return;
                    finish();
                    requestListener.onRequestVersionFailure(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                }
                MAIN.post(() -> {
                    if (cancelled) return;
                    if (code < 200 || code >= 300) {
                        finish();
                        requestListener.onRequestVersionFailure("HTTP " + code);
                        return;
                    }
                    uiData = requestListener.onRequestVersionSuccess(body);
                    if (uiData == null) {
                        finish();
                    } else if (directDownload || silentDownload) {
                        download();
                    } else {
                        showVersionDialog();
                    }
                });
            }
        });
    }

    private void showVersionDialog() {
        // This stub opens its dialogs over the last resumed activity; the library instead starts
        // its own activities to hold the version, downloading and failure dialogs.
        Context host = host();
        final Dialog dialog;
        if (versionDialogListener != null) {
            dialog = versionDialogListener.getCustomVersionDialog(host, uiData);
        } else {
            dialog = new AlertDialog.Builder(host).setTitle(uiData.getTitle()).setMessage(uiData.getContent())
                    .setPositiveButton(android.R.string.ok, (d, w) -> commit())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel()).create();
        }
        int commitId = host.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", host.getPackageName());
        View commit = commitId == 0 ? null : dialog.findViewById(commitId);
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                commit();
            });
        }
        dialog.setOnCancelListener(d -> cancelledByUser());
        show(dialog);
    }

    private void commit() {
        if (apk != null && apk.isFile()) {
            install(apk);
        } else {
            download();
        }
    }

    private void download() {
        String url = uiData.getDownloadUrl();
        if (url == null || url.isEmpty()) {
            failed();
            return;
        }
        File dir = downloadAPKPath != null ? new File(downloadAPKPath) : new File(context.getExternalCacheDir(), "versionchecklib");
        // Named as the library names it: <package name>.apk in the download folder.
        final File target = new File(dir, context.getPackageName() + ".apk");
        if (!forceRedownload && target.isFile() && target.length() > 0) {
            downloaded(target);
            return;
        }
        final Dialog progressDialog = showDownloadingDialog && !silentDownload && downloadingDialogListener != null
                ? downloadingDialogListener.getCustomDownloadingDialog(host(), 0, uiData) : null;
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(d -> cancelledByUser());
            show(progressDialog);
            downloadingDialogListener.updateUI(progressDialog, 0, uiData);
        }
        notifyProgress(0, false);
        enqueue(new Request.Builder().url(url).build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (!cancelled) failed();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                File part = new File(target.getPath() + ".part");
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null && (dir.isDirectory() || dir.mkdirs())) {
                        long total = body.contentLength();
                        long done = 0;
                        int[] shown = {-1};
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) > 0 && !cancelled) {
                                out.write(buffer, 0, n);
                                done += n;
                                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                if (progress != shown[0]) {
                                    shown[0] = progress;
                                    MAIN.post(() -> progress(progressDialog, progress));
                                }
                            }
                        }
                        ok = !cancelled && part.renameTo(target);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                if (!ok) {
                    part.delete();
                }
                final boolean success = ok;
                MAIN.post(() -> {
                    if (progressDialog != null) progressDialog.dismiss();
                    if (cancelled) return;
                    if (success) downloaded(target);
                    else failed();
                });
            }
        });
    }

    private void progress(Dialog progressDialog, int progress) {
        if (cancelled) return;
        if (apkDownloadListener != null) apkDownloadListener.onDownloading(progress);
        if (progressDialog != null) downloadingDialogListener.updateUI(progressDialog, progress, uiData);
        notifyProgress(progress, false);
    }

    private void downloaded(File file) {
        apk = file;
        notifyProgress(100, true);
        if (apkDownloadListener != null) apkDownloadListener.onDownloadSuccess(file);
        if (silentDownload) {
            showVersionDialog();
        } else {
            install(file);
        }
    }

    private void failed() {
        notifyProgress(-1, true);
        if (apkDownloadListener != null) apkDownloadListener.onDownloadFail();
        if (showDownloadFailDialog) {
            show(new AlertDialog.Builder(host()).setMessage(uiData.getTitle())
                    .setPositiveButton(android.R.string.ok, (d, w) -> download())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> d.cancel())
                    .setOnCancelListener(d -> cancelledByUser()).create());
        } else {
            finish();
        }
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This stub always gives the installer a file: Uri; on Android 7 and later the library
        // passes a FileProvider content Uri instead.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        finish();
    }

    private void notifyProgress(int progress, boolean end) {
        if (!showNotification) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channel = "versionchecklib";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(notificationBuilder.icon != 0 ? notificationBuilder.icon : android.R.drawable.stat_sys_download)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(notificationBuilder.contentText)
                .setOnlyAlertOnce(true);
        if (!end) {
            builder.setProgress(100, progress, false).setOngoing(true);
        } else if (notificationBuilder.ringtone) {
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelledByUser() {
        stop();
        if (onCancelListener != null) onCancelListener.onCancel();
    }

    private void stop() {
        cancelled = true;
        for (Call call : new ArrayList<>(calls)) {
            call.cancel();
        }
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            dialog.setOnCancelListener(null);
            dialog.dismiss();
        }
        finish();
    }

    private void finish() {
        calls.clear();
        dialogs.clear();
        MISSIONS.remove(this);
    }

    private void enqueue(Request request, Callback callback) {
        Call call = CLIENT.newCall(request);
        calls.add(call);
        call.enqueue(callback);
    }

    private void show(Dialog dialog) {
        dialogs.add(dialog);
        dialog.show();
    }

    /** Dialogs need a window: the activity in front, else the context the mission was given. */
    private Context host() {
        return topActivity != null && !topActivity.isFinishing() ? topActivity : context;
    }

    private static void track(Context context) {
        if (tracked == context || !(context instanceof Application)) return;
        tracked = (Application) context;
        topActivity = null;
        tracked.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) topActivity = null;
            }
        });
    }
}
