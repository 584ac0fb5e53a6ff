/*
 * Plain holder for one home-screen icon, filled and read only through its getters and setters,
 * with no logic of its own.
 */
package com.elnevik.features.home.main.model;

import com.elnevik.base.model.SuperBean;

/**
 * 首页图标Bean: a NATIVE icon opens the screen its identifyCode names, a URL icon opens url.
 * iconUrl is a picture URL, or a drawable id written as text.
 */
public class MainIconBean extends SuperBean {

	private int iconOrder;
	/**
	 * Stored as a String either way, so a drawable id must be parsed from text before use; nothing
	 * here validates it.
	 */
	private String iconUrl;
	private String identifyCode;
	private String title;
	private String type;
	/**
	 * Only meaningful for a URL icon; this class does not check type against it.
	 */
	private String url;

	public int getIconOrder() {
		return this.iconOrder;
	}

	public void setIconOrder(int iconOrder) {
		this.iconOrder = iconOrder;
	}

	public String getIconUrl() {
		return this.iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getIdentifyCode() {
		return this.identifyCode;
	}

	public void setIdentifyCode(String identifyCode) {
		this.identifyCode = identifyCode;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
