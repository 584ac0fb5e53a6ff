/*
 * Request bean for the "data.router.get" method, bound to DataRouterGetResponse through its
 * generic type and getResponseClass. It stores a merchant id, a page number, and start and end
 * dates as unparsed strings. Each setter simply assigns its argument.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.DataRouterGetResponse;

public class DataRouterGetRequest extends ZenvavikRequest<DataRouterGetResponse> {

	private String merchantId;
	/**
	 * Unset, this stays at the int default of 0. Nothing rejects negative values.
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
		return "data.router.get";
	}

	public int getPageNum() {
		return pageNum;
	}

	@Override
	public Class<DataRouterGetResponse> getResponseClass() {
		return DataRouterGetResponse.class;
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
