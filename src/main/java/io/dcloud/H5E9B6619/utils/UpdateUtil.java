package io.dcloud.H5E9B6619.utils;

/**
 * Version comparison for the update check.
 */
public class UpdateUtil {

    /**
     * True when the server's version is newer than the installed one. Versions are compared part
     * by part ("1.10.0" is newer than "1.9.9"); a missing part counts as 0 and the digits at the
     * start of a part are its number ("2.1-beta" is 2.1). An empty server version is never newer.
     */
    public static boolean compareVersion(String serverVersion, String currentVersion) {
        if (serverVersion == null || serverVersion.trim().isEmpty()) {
            return false;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] current = currentVersion == null ? new String[0] : currentVersion.trim().split("\\.");
        int n = Math.max(server.length, current.length);
        for (int i = 0; i < n; i++) {
            long s = i < server.length ? number(server[i]) : 0;
            long c = i < current.length ? number(current[i]) : 0;
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    private static long number(String part) {
        int end = 0;
        String p = part.trim();
        while (end < p.length() && end < 18 && Character.isDigit(p.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(p.substring(0, end));
    }
}
