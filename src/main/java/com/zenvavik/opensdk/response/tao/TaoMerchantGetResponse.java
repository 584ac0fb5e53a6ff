/*
 * Holds the reply that TaoMerchantGetRequest.getResponseClass names: three string fields with
 * plain accessors.
 */
package com.zenvavik.opensdk.response.tao;

import com.zenvavik.opensdk.ZenvavikResponse;

public class TaoMerchantGetResponse extends ZenvavikResponse {
	/**
	 * Kept as a String rather than a boolean, so its values are not limited here and must be
	 * compared as text.
	 */
	private String isTao;
	private String merchantId;
	private String taoMerchantId;
	public String getIsTao() {
		return isTao;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getTaoMerchantId() {
		return taoMerchantId;
	}
	public void setIsTao(String isTao) {
		this.isTao = isTao;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setTaoMerchantId(String taoMerchantId) {
		this.taoMerchantId = taoMerchantId;
	}
	
}
