/*
 * Plain data holder for one home-page banner entry, with a getter and setter for every field and
 * nothing more. SimpleImageBanner reads only the picture field when it draws a page. The other
 * fields are carried unchanged for whatever code builds or consumes these objects.
 */
package com.elnevik.features.home.main.model;

import com.elnevik.base.model.SuperBean;

/**
 * 广告Bean
 */
public class BannerBean extends SuperBean {

	private int creator;
	private long gmtCreated;
	private long gmtModified;
	private long id;
	private int isDeleted;
	private int modifier;
	private String name;
	/**
	 * Image address that SimpleImageBanner parses with Uri.parse. A null or empty value makes the
	 * banner show its bundled default image.
	 */
	private String picture;
	private int type;
	/**
	 * Kept alongside picture but never read by the banner view.
	 */
	private String url;

	public int getCreator() {
		return this.creator;
	}

	public long getGmtCreated() {
		return this.gmtCreated;
	}

	public long getGmtModified() {
		return this.gmtModified;
	}

	public long getId() {
		return this.id;
	}

	public int getIsDeleted() {
		return this.isDeleted;
	}

	public int getModifier() {
		return this.modifier;
	}

	public String getName() {
		return this.name;
	}

	public String getPicture() {
		return this.picture;
	}

	public int getType() {
		return this.type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setCreator(int creator) {
		this.creator = creator;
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

	public void setModifier(int modifier) {
		this.modifier = modifier;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
