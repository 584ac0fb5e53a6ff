/*
 * Request bean for "treebear.merchant.id.search". It takes an agent id string, and its response
 * type is MerchantIdResponse, a name that does not mirror the request's own.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.MerchantIdResponse;

public class SearchMerchantIdRequest extends ZenvavikRequest<MerchantIdResponse> {

	/**
	 * This is null unless setAgentId is called.
	 */
	private String agentId;

	public String getAgentId() {
		return agentId;
	}

	@Override
	public String getMethod() {
		return "treebear.merchant.id.search";
	}

	@Override
	public Class<MerchantIdResponse> getResponseClass() {
		return MerchantIdResponse.class;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

}
