/*
 * Request bean for the "data.pug.get" method, paired with DataPugGetResponse as its response
 * class. It carries a merchant id, a page number, and start and end dates kept as raw strings. The
 * setters assign values as given and check nothing.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.DataPugGetResponse;

public class DataPugGetRequest extends ZenvavikRequest<DataPugGetResponse> {

	private String merchantId;
	/**
	 * This is a primitive int, so it defaults to 0 when no page is set.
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
		return "data.pug.get";
	}

	public int getPageNum() {
		return pageNum;
	}

	@Override
	public Class<DataPugGetResponse> getResponseClass() {
		return DataPugGetResponse.class;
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
