/*
 * Request bean for "router.list.bymerchantid.get". It carries one merchant id string and names
 * RouterListBymerchantIdGetResponse as its response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.RouterListBymerchantIdGetResponse;

public class RouterListBymerchantIdGetRequest extends ZenvavikRequest<RouterListBymerchantIdGetResponse> {

	/**
	 * This is stored unchanged by setMerchantId and remains null if it is never set.
	 */
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "router.list.bymerchantid.get";
	}

	@Override
	public Class<RouterListBymerchantIdGetResponse> getResponseClass() {
		return RouterListBymerchantIdGetResponse.class;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
