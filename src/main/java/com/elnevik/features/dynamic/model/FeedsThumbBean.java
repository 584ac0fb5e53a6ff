/*
 * Records one thumb on a feed as a mutable bean. It holds the feed id, a creation time, status and
 * type strings, a toUserId, and a user kept both as userId and as a UserBean. Fields are read and
 * written directly, with no validation.
 */
package com.elnevik.features.dynamic.model;

import com.elnevik.base.model.SuperBean;
import com.elnevik.features.user.model.UserBean;

public class FeedsThumbBean extends SuperBean {
    private long feedsId;
    private long gmtCreated;
    private long id;
    /**
     * status and type are free strings. This class checks no allowed values, and both stay null
     * until set.
     */
    private String status;
    private long toUserId;
    private String type;
    /**
     * Only user has a UserBean here, and the toUserId side is held as a bare id. user and userId
     * are set separately, so they can disagree.
     */
    private UserBean user;
    private long userId;

    public long getFeedsId() {
        return feedsId;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public long getToUserId() {
        return toUserId;
    }

    public String getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setFeedsId(long feedsId) {
        this.feedsId = feedsId;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
