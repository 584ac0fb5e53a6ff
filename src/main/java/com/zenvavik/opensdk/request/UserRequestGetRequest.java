/*
 * Request bean for "user.request.get". It holds a single token string and declares
 * UserRequestGetResponse as its response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.UserRequestGetResponse;

public class UserRequestGetRequest extends ZenvavikRequest<UserRequestGetResponse> {

	/**
	 * This stays null unless setToken is called, and it is stored unchanged.
	 */
	private String token;

	@Override
	public String getMethod() {
		return "user.request.get";
	}

	@Override
	public Class<UserRequestGetResponse> getResponseClass() {
		return UserRequestGetResponse.class;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
