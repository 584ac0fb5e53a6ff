/*
 * Request bean for "user.get". It carries only a user id string and names UserGetResponse as its
 * response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.UserGetResponse;

public class UserGetRequest extends ZenvavikRequest<UserGetResponse> {

	/**
	 * This is null until setUserId assigns it.
	 */
	private String userId;

	@Override
	public String getMethod() {
		return "user.get";
	}

	@Override
	public Class<UserGetResponse> getResponseClass() {
		return UserGetResponse.class;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
