/*
 * Request bean for the "treebear.router.info.get" method. It holds one merchant id and is typed to
 * RouterListResponse.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.RouterListResponse;

public class RouterListRequest extends ZenvavikRequest<RouterListResponse> {

	/**
	 * This is null until assigned, and it is kept as passed.
	 */
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "treebear.router.info.get";
	}

	@Override
	public Class<RouterListResponse> getResponseClass() {
		return RouterListResponse.class;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
