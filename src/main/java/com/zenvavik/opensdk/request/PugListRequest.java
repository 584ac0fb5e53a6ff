/*
 * Request bean for the "treebear.auth.info.get" method, bound to PugListResponse. It carries a
 * merchant id plus start and end times as long values. The setters assign each argument as given.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.PugListResponse;

public class PugListRequest extends ZenvavikRequest<PugListResponse> {

	private String merchantId;
	/**
	 * Both times are primitive longs that are 0 until set. Nothing checks that the start time
	 * precedes the end time.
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
		return "treebear.auth.info.get";
	}

	@Override
	public Class<PugListResponse> getResponseClass() {
		return PugListResponse.class;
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
