/*
 * Request bean for the "merchant.get" method. It carries one merchant id string and declares
 * MerchantGetResponse as its response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.MerchantGetResponse;

public class MerchantGetRequest extends ZenvavikRequest<MerchantGetResponse> {

	/**
	 * This is null unless it is set, and it is stored without checks.
	 */
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "merchant.get";
	}

	@Override
	public Class<MerchantGetResponse> getResponseClass() {
		return MerchantGetResponse.class;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
