/*
 * Names the remote method "tao.merchant.get" and the class its reply binds to, and carries one
 * settable parameter, routerSeq.
 */
package com.zenvavik.opensdk.request.tao;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.tao.TaoMerchantGetResponse;

public class TaoMerchantGetRequest extends ZenvavikRequest<TaoMerchantGetResponse>{
	/**
	 * Stays null until setRouterSeq is called; no value check is made.
	 */
	private String routerSeq;

	@Override
	public String getMethod() {
		return "tao.merchant.get";
	}

	@Override
	public Class<TaoMerchantGetResponse> getResponseClass() {
		return TaoMerchantGetResponse.class;
	}

	public String getRouterSeq() {
		return routerSeq;
	}

	public void setRouterSeq(String routerSeq) {
		this.routerSeq = routerSeq;
	}

	

}
