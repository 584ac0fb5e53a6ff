/*
 * Request bean for "treebear.auth.stat.get", paired with PugByMerchantDayListResponse. It holds a
 * merchant id and a start and end time as long values. The setters store them unchanged.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.PugByMerchantDayListResponse;

public class PugByMerchantDayListRequest extends ZenvavikRequest<PugByMerchantDayListResponse> {

	private String merchantId;
	/**
	 * Both time bounds are primitive longs that default to 0. No ordering between start and end is
	 * enforced in this class.
	 */
	private long startTime;
	private long endTime;

	public long getEndTime() {
		return endTime;
	}

	public String getMerchantId() {
		return merchantId;
	}

	@Override
	public String getMethod() {
		return "treebear.auth.stat.get";
	}

	@Override
	public Class<PugByMerchantDayListResponse> getResponseClass() {
		return PugByMerchantDayListResponse.class;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

}
