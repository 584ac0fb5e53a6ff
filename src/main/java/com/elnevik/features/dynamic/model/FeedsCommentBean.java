/*
 * Represents one comment on a feed as a mutable bean. It holds the text, the feed it belongs to by
 * feedsId, creation and modification times, and two users, user and toUser, each kept both as an
 * id and as a UserBean. Accessors set and return fields directly with no checks.
 */
package com.elnevik.features.dynamic.model;

import com.elnevik.base.model.SuperBean;
import com.elnevik.features.user.model.UserBean;

public class FeedsCommentBean extends SuperBean {

    private String content;
    private long feedsId;
    private long gmtCreated;
    /**
     * gmtModified is stored apart from gmtCreated, and nothing here keeps them in order.
     */
    private long gmtModified;
    private long id;
    /**
     * toUser and toUserId are independent fields, and the same holds for user and userId. Setting
     * one never updates the other, so they can disagree, and the ids read 0 when unset.
     */
    private UserBean toUser;
    private long toUserId;
    private UserBean user;
    private long userId;

    public String getContent() {
        return content;
    }

    public long getFeedsId() {
        return feedsId;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public UserBean getToUser() {
        return toUser;
    }

    public long getToUserId() {
        return toUserId;
    }

    public UserBean getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedsId(long feedsId) {
        this.feedsId = feedsId;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setToUser(UserBean toUser) {
        this.toUser = toUser;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
