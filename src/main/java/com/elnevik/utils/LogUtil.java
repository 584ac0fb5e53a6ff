/*
 * Writes debug messages under one fixed tag; a null message logs as "null".
 */
package com.elnevik.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "elnevik";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
