/*
 * Plain holder for the newest entry of one notice row.
 */
package com.elnevik.features.notifications.model;

import com.elnevik.base.model.SuperBean;

/**
 * The latest entry of one notice row (system notice, comment or thumb); userName is who gave the
 * thumb.
 */
public class LastNotificationBean extends SuperBean {
    /**
     * NotificationActivity saves this per row and shows a dot when a later load brings a larger
     * id, so a larger id must mean a newer entry.
     */
    private long id;
    /**
     * Passed to DateUtils.compareWithLocalTime for the row's time text.
     */
    private long gmtCreated;
    private String content;
    private String userName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
