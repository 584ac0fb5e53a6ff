/*
 * Both entry points go through one recursive delete that empties a folder tree from the bottom up
 * and leaves the top folder in place; a null or unlistable folder is skipped.
 */
package com.elnevik.tools;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache and files folders (what the settings screen counts) and a given folder.
 */
public class CacheCleaner {

    public static void clearAppCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getFilesDir());
        // getExternalCacheDir can return null when external storage is unavailable, and delete
        // skips a null folder.
        delete(context.getExternalCacheDir());
    }

    public static void clearDirectory(String path) {
        delete(new File(path));
    }

    /** Deletes what is inside the folder, keeping the folder. */
    private static void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursing first empties a subfolder so that file.delete below can remove it,
                    // since a folder that still has entries cannot be deleted; failed deletes are
                    // ignored.
                    delete(file);
                }
                file.delete();
            }
        }
    }
}
