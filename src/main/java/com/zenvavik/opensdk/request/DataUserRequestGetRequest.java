/*
 * Request bean for the "data.user.request.get" method, bound to DataUserRequestGetResponse. It
 * holds a merchant id, a page number, and start and end dates as plain strings. The setters assign
 * their arguments directly, without any format or range checks.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.DataUserRequestGetResponse;

public class DataUserRequestGetRequest extends ZenvavikRequest<DataUserRequestGetResponse> {

	private String merchantId;
	/**
	 * This defaults to 0 as a primitive int if the caller never sets a page.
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
		return "data.user.request.get";
	}

	public int getPageNum() {
		return pageNum;
	}

	@Override
	public Class<DataUserRequestGetResponse> getResponseClass() {
		return DataUserRequestGetResponse.class;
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
