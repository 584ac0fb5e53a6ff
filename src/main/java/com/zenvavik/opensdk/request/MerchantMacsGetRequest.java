/*
 * Request bean for "merchant.macs.get", bound to MerchantMacsGetResponse. It carries a merchant
 * id, a type and a date, all held as plain strings. The setters assign them unchanged.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.MerchantMacsGetResponse;

public class MerchantMacsGetRequest extends ZenvavikRequest<MerchantMacsGetResponse> {

	private String merchantId;
	/**
	 * This is a free-form string. No set of allowed values is enforced here.
	 */
	private String type;
	/**
	 * This is kept as a raw string and is not parsed into a date type.
	 */
	private String date;

	public String getDate() {
		return date;
	}

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "merchant.macs.get";
	}

	@Override
	public Class<MerchantMacsGetResponse> getResponseClass() {
		return MerchantMacsGetResponse.class;
	}

	public String getType() {
		return type;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setType(String type) {
		this.type = type;
	}

}
