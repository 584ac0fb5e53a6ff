/*
 * Request bean for the "router.get" method. It holds a single router sequence string and is typed
 * to RouterGetResponse.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.RouterGetResponse;

public class RouterGetRequest extends ZenvavikRequest<RouterGetResponse> {

	/**
	 * This stays null until it is set, and nothing validates it.
	 */
	private String routerSeq;

	@Override
	public String getMethod() {
		return "router.get";
	}

	@Override
	public Class<RouterGetResponse> getResponseClass() {
		return RouterGetResponse.class;
	}

	public String getRouterSeq() {
		return routerSeq;
	}

	public void setRouterSeq(String routerSeq) {
		this.routerSeq = routerSeq;
	}

}
