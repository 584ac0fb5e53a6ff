/*
 * Holds one follow relation as a plain mutable bean: an id, a status string and a followed user,
 * each set and read directly with no checks. toString prints all three, showing null for unset
 * references and 0 for an unset id.
 */
package com.elnevik.features.dynamic.model;

import com.elnevik.base.model.SuperBean;
import com.elnevik.features.user.model.UserBean;

public class FansBean extends SuperBean {

    private long id;
    private String status;
    private UserBean followUser;

    public UserBean getFollowUser() {
        return followUser;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setFollowUser(UserBean followUser) {
        this.followUser = followUser;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "FansBean{" +
                "id=" + id +
                ", status='" + status + '\'' +
                ", followUser=" + followUser +
                '}';
    }
}
