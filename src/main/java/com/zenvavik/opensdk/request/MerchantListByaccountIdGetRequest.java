/*
 * Request bean for "merchant.list.byaccountid.get". It is keyed by a numeric account id rather
 * than a string and typed to MerchantListByaccountIdGetResponse.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.MerchantListByaccountIdGetResponse;

public class MerchantListByaccountIdGetRequest extends ZenvavikRequest<MerchantListByaccountIdGetResponse> {

	/**
	 * As a primitive long, this is 0 when setAccountId is never called. It cannot be null.
	 */
	private long accountId;

	public long getAccountId() {
		return accountId;
	}

	@Override
	public String getMethod() {
		return "merchant.list.byaccountid.get";
	}

	@Override
	public Class<MerchantListByaccountIdGetResponse> getResponseClass() {
		return MerchantListByaccountIdGetResponse.class;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

}
