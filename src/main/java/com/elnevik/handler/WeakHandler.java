/*
 * Because the constructor fixes the main looper, messages sent from any thread, including worker
 * threads, are handled on the UI thread.
 */
package com.elnevik.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its owner weakly and hands each message to the owner's
 * handleMessage, so a late reply cannot keep a closed screen alive.
 */
public class WeakHandler<T extends MessageListener> extends Handler {

    private final WeakReference<T> owner;

    public WeakHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T listener = owner.get();
        // Null once the owner has been collected; the message is then dropped silently.
        if (listener != null) {
            listener.handleMessage(msg);
        }
    }
}
