/*
 * Request bean for "router.file.list.get". It carries only a router sequence and declares
 * RouterFileListGetResponse as its response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.RouterFileListGetResponse;

public class RouterFileListGetRequest extends ZenvavikRequest<RouterFileListGetResponse> {

	/**
	 * This is null unless setRouterSeq is called, and it is stored exactly as given.
	 */
	private String routerSeq;

	@Override
	public String getMethod() {
		return "router.file.list.get";
	}

	@Override
	public Class<RouterFileListGetResponse> getResponseClass() {
		return RouterFileListGetResponse.class;
	}

	public String getRouterSeq() {
		return routerSeq;
	}

	public void setRouterSeq(String routerSeq) {
		this.routerSeq = routerSeq;
	}

}
