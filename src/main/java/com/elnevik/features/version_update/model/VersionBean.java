/*
 * Plain holder for one version-update record, with a getter and setter per field and no checks or
 * conversions. The two flags are kept as ints rather than booleans, and values are stored exactly
 * as given. Timestamps are longs; the version is held both as a string number and as an int order.
 * Nothing here compares versions or decides whether an update is forced.
 */
package com.elnevik.features.version_update.model;

import com.elnevik.base.model.SuperBean;

public class VersionBean extends SuperBean{
    private String content;
    /**
     * Stored as a raw long; this class applies no unit or time zone.
     */
    private long   gmtCreated;
    private long   gmtModified;
    private long   id;
    private int    isDeleted;

    /**
     * An int flag; this class gives no meaning to any particular value.
     */
    private int    isForceUpdate;
    private String url;
    private String versionNumber;
    /**
     * Separate from versionNumber; this class does not keep the two consistent.
     */
    private int    versionOrder;

    public String getContent() {
        return content;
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

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public int getVersionOrder() {
        return versionOrder;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setVersionOrder(int versionOrder) {
        this.versionOrder = versionOrder;
    }
}
