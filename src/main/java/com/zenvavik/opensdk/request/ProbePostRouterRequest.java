/*
 * Request bean for the "treebear.device.probe.post.router.set" method, typed to
 * ProbePostRouterResponse. It carries a probe serial, a captcha and a token as strings. Each
 * setter assigns its argument as given, and any field left unset stays null.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.ProbePostRouterResponse;

public class ProbePostRouterRequest extends ZenvavikRequest<ProbePostRouterResponse> {

	private String probeSn;
	private String captcha;
	private String token;

	public String getCaptcha() {
		return captcha;
	}

	@Override
	public String getMethod() {
		return "treebear.device.probe.post.router.set";
	}

	public String getProbeSn() {
		return probeSn;
	}

	@Override
	public Class<ProbePostRouterResponse> getResponseClass() {
		return ProbePostRouterResponse.class;
	}

	public String getToken() {
		return token;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setProbeSn(String probeSn) {
		this.probeSn = probeSn;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
