// Stand-in for AgentWeb's AgentWebDownloader (com.just.agentweb.download): Extra holds the settings of
// one download, which DownloadListenerAdapter.onStart may change; ExtraService is only named.
package com.just.agentweb.download;

import java.util.LinkedHashMap;
import java.util.Map;

public interface AgentWebDownloader {
    class Extra {
        boolean openBreakPointDownload = true;
        int icon = android.R.drawable.stat_sys_download;
        int connectTimeOut = 10000;
        int blockMaxTime = 5 * 60 * 1000;
        long downloadTimeOut = Long.MAX_VALUE;
        boolean parallelDownload = true;
        boolean enableIndicator;
        final Map<String, String> headers = new LinkedHashMap<>();
        boolean autoOpen;

        /** Goes on from a partly downloaded file (HTTP Range). */
        public Extra setOpenBreakPointDownload(boolean open) {
            openBreakPointDownload = open;
            return this;
        }

        /** Icon of the progress notification. */
        public Extra setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Extra setConnectTimeOut(int ms) {
            connectTimeOut = ms;
            return this;
        }

        /** Longest wait for data before the download fails (read timeout). */
        public Extra setBlockMaxTime(int ms) {
            blockMaxTime = ms;
            return this;
        }

        /** Longest time the whole download may take. */
        public Extra setDownloadTimeOut(long ms) {
            downloadTimeOut = ms;
            return this;
        }

        /** False: downloads run one after another. */
        public Extra setParallelDownload(boolean parallel) {
            parallelDownload = parallel;
            return this;
        }

        /** Shows a progress notification. */
        public Extra setEnableIndicator(boolean enable) {
            enableIndicator = enable;
            return this;
        }

        public Extra addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /** Opens the file when it is downloaded. */
        public Extra setAutoOpen(boolean open) {
            autoOpen = open;
            return this;
        }

        /** Downloads never wait for a confirmation here, so this changes nothing. */
        public Extra setForceDownload(boolean force) {
            return this;
        }
    }

    class ExtraService {
    }
}
