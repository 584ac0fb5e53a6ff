/*
 * Request bean for the "shop.pass.get" method, bound to ShopPassGetResponse. It carries a merchant
 * id, an open user id and a boolean flag. Following JavaBean style, the flag's getter is named
 * isNeedUrl rather than getNeedUrl.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.ShopPassGetResponse;

public class ShopPassGetRequest extends ZenvavikRequest<ShopPassGetResponse> {

	private String merchantId;
	private String openUserId;
	/**
	 * As a primitive boolean, this is false unless setNeedUrl(true) is called. It is never null.
	 */
	private boolean needUrl;

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "shop.pass.get";
	}

	public String getOpenUserId() {
		return openUserId;
	}

	@Override
	public Class<ShopPassGetResponse> getResponseClass() {
		return ShopPassGetResponse.class;
	}

	public boolean isNeedUrl() {
		return needUrl;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setNeedUrl(boolean needUrl) {
		this.needUrl = needUrl;
	}

	public void setOpenUserId(String openUserId) {
		this.openUserId = openUserId;
	}

}
