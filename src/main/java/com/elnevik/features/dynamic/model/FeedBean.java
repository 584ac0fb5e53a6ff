/*
 * Carries one feed post as a mutable bean: its text, type, pictures and author, the comment,
 * favorite and thumb counts, the favored and thumbUp flags, the company and project it belongs to,
 * and embedded comment, favorite and thumb lists. Every accessor reads or writes its field
 * directly, with no validation or copying, so callers share the list objects they pass in or get
 * back. toString lists every field, which suits logging.
 */
package com.elnevik.features.dynamic.model;

import com.elnevik.base.model.SuperBean;
import com.elnevik.features.user.model.UserBean;

import java.util.List;

public class FeedBean extends SuperBean {
    /**
     * Counts are stored apart from the lists below, and no setter derives one from the other.
     * commentCount can therefore differ from the size of feedsCommentList if callers set them
     * separately.
     */
    private int commentCount;
    private String content;
    private boolean favored;
    private int favoriteCount;
    /**
     * Creation time is a raw long with no unit or zone applied here, and an unset bean reads 0.
     */
    private long gmtCreated;
    private long id;
    /**
     * Pictures, like the three lists below, stay null until set, so callers must check before
     * iterating.
     */
    private List<PictureBean> pictures;
    private int thumbCount;
    private boolean thumbUp;
    private String type;
    private UserBean user;
    private long userId;

    /**
     * Company and project fields default to 0 and null when nothing sets them, so an id of 0
     * cannot be told apart from an unset one.
     */
    private long companyId;
    private String companyName;

    private long projectId;

    // 评论列表
    private List<FeedsCommentBean> feedsCommentList;
    // 收藏列表
    private List<FeedsCommentBean> feedsFavoriteList;
    // 点赞列表
    private List<FeedsThumbBean> feedsThumbList;

    public int getCommentCount() {
        return commentCount;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContent() {
        return content;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this feed.
     */
    public List<FeedsCommentBean> getFeedsCommentList() {
        return feedsCommentList;
    }

    /**
     * Favorites use the same element type as comments, FeedsCommentBean.
     */
    public List<FeedsCommentBean> getFeedsFavoriteList() {
        return feedsFavoriteList;
    }

    public List<FeedsThumbBean> getFeedsThumbList() {
        return feedsThumbList;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public long getId() {
        return id;
    }

    public List<PictureBean> getPictures() {
        return pictures;
    }

    public long getProjectId() {
        return projectId;
    }

    public int getThumbCount() {
        return thumbCount;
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

    public boolean isFavored() {
        return favored;
    }

    public boolean isThumbUp() {
        return thumbUp;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFeedsCommentList(List<FeedsCommentBean> feedsCommentList) {
        this.feedsCommentList = feedsCommentList;
    }

    public void setFeedsFavoriteList(List<FeedsCommentBean> feedsFavoriteList) {
        this.feedsFavoriteList = feedsFavoriteList;
    }

    public void setFeedsThumbList(List<FeedsThumbBean> feedsThumbList) {
        this.feedsThumbList = feedsThumbList;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPictures(List<PictureBean> pictures) {
        this.pictures = pictures;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public void setThumbCount(int thumbCount) {
        this.thumbCount = thumbCount;
    }

    public void setThumbUp(boolean thumbUp) {
        this.thumbUp = thumbUp;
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

    @Override
    public String toString() {
        // Concatenation prints null for unset strings and lists, and lists print through their
        // elements' toString. FeedsCommentBean and FeedsThumbBean define no toString of their own,
        // so their entries print as SuperBean or Object does.
        return "FeedBean{" +
                "commentCount=" + commentCount +
                ", content='" + content + '\'' +
                ", favored=" + favored +
                ", favoriteCount=" + favoriteCount +
                ", gmtCreated=" + gmtCreated +
                ", id=" + id +
                ", pictures=" + pictures +
                ", thumbCount=" + thumbCount +
                ", thumbUp=" + thumbUp +
                ", type='" + type + '\'' +
                ", user=" + user +
                ", userId=" + userId +
                ", companyId=" + companyId +
                ", companyName='" + companyName + '\'' +
                ", projectId=" + projectId +
                ", feedsCommentList=" + feedsCommentList +
                ", feedsFavoriteList=" + feedsFavoriteList +
                ", feedsThumbList=" + feedsThumbList +
                '}';
    }
}
