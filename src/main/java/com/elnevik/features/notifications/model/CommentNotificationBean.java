/*
 * Plain holder for one comment or thumb notice, filled and read through getters and setters with
 * no logic.
 */
package com.elnevik.features.notifications.model;

import com.elnevik.base.model.SuperBean;

/**
 * A comment on (or a thumb of) one of the user's feeds: who gave it, the feed's text and, for a
 * comment, its text.
 */
public class CommentNotificationBean extends SuperBean {
    /**
     * A long timestamp as the server sends it; no conversion happens here.
     */
    private long gmtCreated;
    private String gender;
    private String userAvatar;
    private String userName;
    private String feedsContent;
    /**
     * Stays null when never set, so callers showing it should allow for that.
     */
    private String content;
    /**
     * Id of the feed the notice is about, kept as a long like the other ids.
     */
    private long feedsId;

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFeedsContent() {
        return feedsContent;
    }

    public void setFeedsContent(String feedsContent) {
        this.feedsContent = feedsContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getFeedsId() {
        return feedsId;
    }

    public void setFeedsId(long feedsId) {
        this.feedsId = feedsId;
    }
}
