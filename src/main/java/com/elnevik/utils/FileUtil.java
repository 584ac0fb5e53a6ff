/*
 * Adds up the bytes of every file in a folder tree by recursing into subfolders, and turns a byte
 * count into megabytes with two decimals.
 */
package com.elnevik.utils;

import java.io.File;
import java.util.Locale;

public class FileUtil {

    /** The bytes of all files under the folder (0 when it is missing). */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /** The size in MB as a bare number ("1.50"): the caller parses it. */
    public static String formatFileSize(long bytes) {
        // Locale.US forces a dot as the separator so the text parses the same on any device:
        // 1572864 bytes gives 1.50.
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }
}
