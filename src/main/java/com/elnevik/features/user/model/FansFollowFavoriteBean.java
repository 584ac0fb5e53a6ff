/*
 * Data holder with three int counters and one String status, each with an unchecked getter and
 * setter, plus a toString that prints all four.
 */
package com.elnevik.features.user.model;

import com.elnevik.base.model.SuperBean;

public class FansFollowFavoriteBean extends SuperBean {

    /**
     * The counts start at 0 when never set, so a 0 cannot tell an unset count from a real zero.
     */
    private int fansNumber;
    private int favoriteNumber;
    private int followNumber;
    /**
     * Free-form text with no restriction on its values; it stays null until set.
     */
    private String followStatus;

    public int getFansNumber() {
        return fansNumber;
    }

    public int getFavoriteNumber() {
        return favoriteNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public void setFavoriteNumber(int favoriteNumber) {
        this.favoriteNumber = favoriteNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public String toString() {
        return "FansFollowFavoriteBean{" +
                "fansNumber=" + fansNumber +
                ", favoriteNumber=" + favoriteNumber +
                ", followNumber=" + followNumber +
                ", followStatus='" + followStatus + '\'' +
                '}';
    }
}
