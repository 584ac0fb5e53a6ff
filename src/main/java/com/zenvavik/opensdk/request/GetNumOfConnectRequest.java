/*
 * Request bean for "merchant.connect.num.get". It carries a single merchant id and names
 * GetNumOfConnectResponse as its response class.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.GetNumOfConnectResponse;

public class GetNumOfConnectRequest extends ZenvavikRequest<GetNumOfConnectResponse> {

	/**
	 * This stays null until setMerchantId is called. The value is stored exactly as passed.
	 */
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "merchant.connect.num.get";
	}

	@Override
	public Class<GetNumOfConnectResponse> getResponseClass() {
		return GetNumOfConnectResponse.class;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
