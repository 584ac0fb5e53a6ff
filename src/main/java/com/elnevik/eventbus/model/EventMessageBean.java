/*
 * An immutable event whose three values are fixed by the constructor and only read afterwards.
 * message may be null, as ImmediatePayActivity and PublishCommentActivity post it.
 */
package com.elnevik.eventbus.model;

/**
 * An EventBus event: a code that names what happened, an optional text and a flag.
 */
public class EventMessageBean {

    private final int code;
    private final String message;
    private final boolean success;

    public EventMessageBean(int code, String message, boolean success) {
        this.code = code;
        this.message = message;
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
