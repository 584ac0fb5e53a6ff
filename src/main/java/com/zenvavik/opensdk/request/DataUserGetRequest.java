/*
 * Request bean for "data.user.get", typed to DataUserGetResponse. It carries only a page number
 * and string start and end dates, with no merchant id. The setters store values unchanged.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.DataUserGetResponse;

public class DataUserGetRequest extends ZenvavikRequest<DataUserGetResponse> {

	/**
	 * Because it is a primitive, this holds 0 unless setPageNum assigns another value.
	 */
	private int pageNum;
	private String startDate;
	private String endDate;

	public String getEndDate() {
		return endDate;
	}

	@Override
	public String getMethod() {
		return "data.user.get";
	}

	public int getPageNum() {
		return pageNum;
	}

	@Override
	public Class<DataUserGetResponse> getResponseClass() {
		return DataUserGetResponse.class;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

}
