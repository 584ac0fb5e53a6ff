/*
 * A Serializable news row with plain accessors.
 */
package com.elnevik.features.company.model;

import com.elnevik.base.model.SuperBean;

/**
 * One row of a company's news list: its id (the "Id" extra of InfoDetailActivity), title and
 * creation time in milliseconds.
 */
public class CompanyNewsBean extends SuperBean {
    /**
     * A long, so an Intent extra made from it is stored as a long and must be read back with
     * getLongExtra.
     */
    private long id;
    private String title;
    /**
     * Epoch milliseconds; it stays 0 if never set.
     */
    private long gmtCreated;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getGmtCreated() { return gmtCreated; }
    public void setGmtCreated(long gmtCreated) { this.gmtCreated = gmtCreated; }
}
