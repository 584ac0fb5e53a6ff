/*
 * Request bean for the "user.request.allow" method, typed to UserRequestAllowResponse. It carries
 * a token, a free-form allow-info string and a duration in seconds. The setters assign values
 * without checks.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.UserRequestAllowResponse;

public class UserRequestAllowRequest extends ZenvavikRequest<UserRequestAllowResponse> {

	private String token;
	private String allowInfo;
	/**
	 * As a primitive int, this defaults to 0 when it is not set. Negative values are accepted as
	 * given.
	 */
	private int allowSeconds;

	public String getAllowInfo() {
		return allowInfo;
	}

	public int getAllowSeconds() {
		return allowSeconds;
	}

	@Override
	public String getMethod() {
		return "user.request.allow";
	}

	@Override
	public Class<UserRequestAllowResponse> getResponseClass() {
		return UserRequestAllowResponse.class;
	}

	public String getToken() {
		return token;
	}

	public void setAllowInfo(String allowInfo) {
		this.allowInfo = allowInfo;
	}

	public void setAllowSeconds(int allowSeconds) {
		this.allowSeconds = allowSeconds;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
