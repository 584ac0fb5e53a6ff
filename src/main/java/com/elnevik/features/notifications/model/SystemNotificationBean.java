/*
 * Plain holder for one system notice, with its title, content and creation time set and read
 * through getters and setters.
 */
package com.elnevik.features.notifications.model;

import com.elnevik.base.model.SuperBean;

/**
 * One system notice of the paged notice list.
 */
public class SystemNotificationBean extends SuperBean {
    private String title;
    private String content;
    /**
     * Kept as a long timestamp; formatting is left to callers.
     */
    private long gmtCreated;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }
}
