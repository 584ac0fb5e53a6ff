/*
 * Request bean for the "data.merchant.get" method. It is typed to DataMerchantResponse through
 * both the generic parameter and getResponseClass. It holds a merchant id, a page number, and
 * start and end dates as plain strings. The setters store values unchanged, with no parsing or
 * validation.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.DataMerchantResponse;

public class DataMerchantRequest extends ZenvavikRequest<DataMerchantResponse> {

	private String merchantId;
	/**
	 * This is a primitive, so it is 0 until setPageNum is called. It is never null.
	 */
	private int pageNum;
	private String startDate;
	private String endDate;

	public String getEndDate() {
		return endDate;
	}

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "data.merchant.get";
	}

	public int getPageNum() {
		return pageNum;
	}

	@Override
	public Class<DataMerchantResponse> getResponseClass() {
		return DataMerchantResponse.class;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
