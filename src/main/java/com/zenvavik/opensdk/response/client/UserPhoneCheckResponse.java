/*
 * Carries a user id and a flag saying whether the checked phone belongs to a user.
 */
package com.zenvavik.opensdk.response.client;

import com.zenvavik.opensdk.ZenvavikResponse;

public class UserPhoneCheckResponse extends ZenvavikResponse{
	private String userId;
	
	private boolean isUser;

	public String getUserId() {
		return userId;
	}

	public boolean isUser() {
		return isUser;
	}

	/**
	 * Named setUser to pair with isUser() as the JavaBeans boolean property "user".
	 */
	public void setUser(boolean isUser) {
		this.isUser = isUser;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	

}
