package com.zenvavik.opensdk.response.client;

import com.zenvavik.opensdk.ZenvavikResponse;
import com.zenvavik.opensdk.domain.Merchant;

public class ClientWifiPushResponse extends ZenvavikResponse{
	private String title;
	private String desc;
	private String authUrl;
	/**
	 * isZenvavik is a boxed Boolean, so it can be null as well as true or false; unboxing it without
	 * a null check throws NullPointerException.
	 */
	private Boolean isZenvavik;
	private Merchant merchant;
	
	public String getAuthUrl() {
		return authUrl;
	}
	public String getDesc() {
		return desc;
	}
	public Boolean getIsZenvavik() {
		return isZenvavik;
	}
	public Merchant getMerchant() {
		return merchant;
	}
	public String getTitle() {
		return title;
	}
	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setIsZenvavik(Boolean isZenvavik) {
		this.isZenvavik = isZenvavik;
	}
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
