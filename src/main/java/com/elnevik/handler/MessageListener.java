/*
 * Lets WeakHandler hand messages to any owner without tying it to a concrete screen type.
 */
package com.elnevik.handler;

import android.os.Message;

/**
 * Receives the messages that a {@link WeakHandler} delivers.
 */
public interface MessageListener {

    void handleMessage(Message msg);
}
