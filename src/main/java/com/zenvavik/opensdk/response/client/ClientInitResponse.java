/*
 * Holds a client init reply: a count of new coupons, the newest version number, and version text
 * and URL, each read and set through plain accessors.
 */
package com.zenvavik.opensdk.response.client;

import com.zenvavik.opensdk.ZenvavikResponse;

public class ClientInitResponse extends ZenvavikResponse{
	/**
	 * Unset int fields stay 0, so a 0 here cannot be told apart from an absent value.
	 */
	private int newCouponCount;
	private int newestVersion;
	private String verInfo;
	private String verUrl;
	
	public int getNewCouponCount() {
		return newCouponCount;
	}
	public int getNewestVersion() {
		return newestVersion;
	}
	public String getVerInfo() {
		return verInfo;
	}
	public String getVerUrl() {
		return verUrl;
	}
	public void setNewCouponCount(int newCouponCount) {
		this.newCouponCount = newCouponCount;
	}
	public void setNewestVersion(int newestVersion) {
		this.newestVersion = newestVersion;
	}
	public void setVerInfo(String verInfo) {
		this.verInfo = verInfo;
	}
	public void setVerUrl(String verUrl) {
		this.verUrl = verUrl;
	}
	
	
}
