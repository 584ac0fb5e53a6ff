/*
 * Shows a short toast with the application context. Called off the main thread, it posts the same
 * call to the main looper, where the thread check passes and the toast appears.
 */
package com.elnevik.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elnevik.constants.MyApplication;

/**
 * A short toast on the main thread, from any thread.
 */
public class ToastUtil {

    public static void show(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }
}
