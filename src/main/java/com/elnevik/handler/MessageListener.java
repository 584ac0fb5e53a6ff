package com.elnevik.handler;

import android.os.Message;

/**
 * Receives the messages that a {@link WeakHandler} delivers.
 */
public interface MessageListener {

    void onMessage2(Message msg);
}
