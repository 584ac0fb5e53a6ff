/*
 * A mutable event that pairs a FeedBean with its list position under an int code; senders fill it
 * through setters and then post it.
 */
package com.elnevik.eventbus.model;

import com.elnevik.features.dynamic.model.FeedBean;

/**
 * An EventBus event about one feed of a list: 3004 replaces the row at position, 3003 removes it.
 */
public class EventFeedBean {

    private int code;
    private FeedBean feedBean;
    /**
     * The row index in the receiver's list; it stays 0 if never set.
     */
    private int position;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FeedBean getFeedBean() {
        return feedBean;
    }

    public void setFeedBean(FeedBean feedBean) {
        this.feedBean = feedBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
