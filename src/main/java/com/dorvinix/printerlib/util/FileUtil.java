/*
 * True only for a path naming an existing regular file; null gives false.
 */
package com.dorvinix.printerlib.util;

import java.io.File;

public class FileUtil {
    public static boolean fileExists(String path) {
        return path != null && new File(path).isFile();
    }
}
