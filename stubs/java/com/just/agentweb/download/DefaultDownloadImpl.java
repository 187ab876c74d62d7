// Stand-in for AgentWeb's DefaultDownloadImpl (com.just.agentweb.download): the WebView's
// DownloadListener. On a download link it asks the PermissionInterceptor, hands the URL and an Extra
// to the listener's onStart, and unless that takes over, downloads the file with HttpURLConnection
// into the app's Download folder, reporting bind, progress, unbind and the result on the main thread;
// then opens the file when Extra.setAutoOpen(true) asked for it.
package com.just.agentweb.download;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.core.app.NotificationCompat;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultDownloadImpl implements DownloadListener {
    private static final ExecutorService PARALLEL = Executors.newCachedThreadPool();
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final DownloadListenerAdapter listener;
    private final DownloadListenerAdapter downloadingListener;
    private final PermissionInterceptor permissionInterceptor;

    private DefaultDownloadImpl(Activity activity, DownloadListenerAdapter listener,
                                DownloadListenerAdapter downloadingListener, PermissionInterceptor permissionInterceptor) {
        this.context = activity.getApplicationContext();
        this.listener = listener;
        this.downloadingListener = downloadingListener;
        this.permissionInterceptor = permissionInterceptor;
    }

    /**
     * The webView argument is ignored in this stub; nothing here reads it.
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListenerAdapter listener,
                                             DownloadListenerAdapter downloadingListener,
                                             PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, listener, downloadingListener, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // This stub only asks the interceptor. It never requests WRITE_EXTERNAL_STORAGE itself,
        // whereas AgentWeb's DefaultDownloadImpl requests the missing storage permissions before
        // it starts a download.
        if (permissionInterceptor != null && permissionInterceptor.intercept(url,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        AgentWebDownloader.Extra extra = new AgentWebDownloader.Extra();
        if (listener != null && listener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) {
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
        Task task = new Task(url, userAgent, mimetype, extra, file);
        if (downloadingListener != null) {
            downloadingListener.onBindService(url, task);
        }
        (extra.parallelDownload ? PARALLEL : SERIAL).execute(task);
    }

    private final class Task extends DownloadingService implements Runnable {
        private final String url;
        private final String userAgent;
        private final String mimetype;
        private final AgentWebDownloader.Extra extra;
        private final File file;
        private final int notificationId = (int) System.nanoTime();

        Task(String url, String userAgent, String mimetype, AgentWebDownloader.Extra extra, File file) {
            this.url = url;
            this.userAgent = userAgent;
            this.mimetype = mimetype;
            this.extra = extra;
            this.file = file;
        }

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            Throwable error = null;
            try {
                download(start);
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final Throwable result = error;
            MAIN.post(() -> finish(result));
        }

        private void download(long start) throws IOException {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long have = extra.openBreakPointDownload && file.isFile() ? file.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(extra.connectTimeOut);
                connection.setReadTimeout(extra.blockMaxTime);
                if (userAgent != null) {
                    connection.setRequestProperty("User-Agent", userAgent);
                }
                for (Map.Entry<String, String> header : extra.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (have > 0) {
                    connection.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = connection.getResponseCode();
                if (code == 416) {
                    return;
                }
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                boolean append = code == HttpURLConnection.HTTP_PARTIAL;
                long done = append ? have : 0;
                long length = connection.getContentLengthLong();
                long total = length < 0 ? -1 : done + length;
                long reported = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        if (System.currentTimeMillis() - start > extra.downloadTimeOut) {
                            throw new IOException("download timed out");
                        }
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - reported >= 300) {
                            reported = now;
                            progress(done, total, now - start);
                        }
                    }
                }
                progress(done, total, System.currentTimeMillis() - start);
            } finally {
                connection.disconnect();
            }
        }

        private void progress(long done, long total, long used) {
            MAIN.post(() -> {
                if (downloadingListener != null) {
                    downloadingListener.onProgress(url, done, total, used);
                }
                notifyProgress(total > 0 ? (int) (done * 100 / total) : 0, false);
            });
        }

        private void finish(Throwable error) {
            notifyProgress(100, true);
            if (downloadingListener != null) {
                downloadingListener.onUnbindService(url, this);
            }
            boolean handled = listener != null && listener.onResult(file.getAbsolutePath(), url, error);
            if (!handled && error == null && extra.autoOpen) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), mimetype != null && !mimetype.isEmpty() ? mimetype : "*/*");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // nothing on the device opens this kind of file
                }
            }
        }

        private void notifyProgress(int progress, boolean end) {
            if (!extra.enableIndicator) {
                return;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channel = "agentweb_download";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_LOW));
            }
            if (end) {
                manager.cancel(notificationId);
                return;
            }
            manager.notify(notificationId, new NotificationCompat.Builder(context, channel)
                    .setSmallIcon(extra.icon)
                    .setContentTitle(file.getName())
                    .setOnlyAlertOnce(true)
                    .setProgress(100, progress, false)
                    .setOngoing(true)
                    .build());
        }
    }
}
