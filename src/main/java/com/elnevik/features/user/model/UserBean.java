/*
 * Plain holder for a user record: a session token, profile fields, the owning project and company,
 * and a nested fans-and-follow count. Every field is read and written through one-line getters and
 * setters with no logic.
 */
package com.elnevik.features.user.model;

import com.elnevik.base.model.SuperBean;

/**
 * A user as the server sends it: the session token (login, register, reset), the profile and,
 * for a home page, the fans and follow counts. Ids are long, since they are kept with
 * SharedPreferencesUtil and read back with getLong.
 */
public class UserBean extends SuperBean {

    /**
     * Like every String field here, null until its setter runs, so callers that store it must
     * allow for a missing token.
     */
    private String token;
    /**
     * Unset ids read as 0, which a caller cannot tell apart from a real id of 0 without other
     * checks.
     */
    private long id;
    private String mobile;
    private String fullName;
    /**
     * Set independently of fullName; nothing here keeps the two in step.
     */
    private String pinyinName;
    private String gender;
    private String signature;
    private String avatar;
    private String backgroundImage;
    /**
     * Paired with projectName, but the setters set each one alone, so the two can disagree if only
     * one is updated.
     */
    private long projectId;
    private String projectName;
    /**
     * As with the project pair, the id and name are set separately.
     */
    private long companyId;
    private String companyName;
    /**
     * type and status are plain strings with no checked set of values here.
     */
    private String type;
    private String status;
    /**
     * A nested bean left null when not set, so a reader must check it before reading counts from
     * it.
     */
    private FansFollowFavoriteBean fansAndFollowNumber;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public FansFollowFavoriteBean getFansAndFollowNumber() {
        return fansAndFollowNumber;
    }

    public void setFansAndFollowNumber(FansFollowFavoriteBean fansAndFollowNumber) {
        this.fansAndFollowNumber = fansAndFollowNumber;
    }
}
