/*
 * An immutable code-plus-payload event; receivers cast getObject to whatever type the code
 * implies.
 */
package com.elnevik.eventbus.model;

/**
 * An EventBus event that carries an object under a code.
 */
public class EventObjectBean {

    private final int code;
    private final Object object;

    public EventObjectBean(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
