// Stand-in for AgentWeb's DownloadListenerAdapter (com.just.agentweb.download): the app overrides
// what it wants to know of a download. onStart may change the Extra, or return true to handle the
// download itself; onResult returning false lets AgentWeb finish (open the file when asked).
package com.just.agentweb.download;

public class DownloadListenerAdapter {
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype,
                           long contentLength, AgentWebDownloader.Extra extra) {
        return false;
    }

    public void onBindService(String url, DownloadingService downloadingService) {
    }

    public void onUnbindService(String url, DownloadingService downloadingService) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(String path, String url, Throwable throwable) {
        return false;
    }
}
