/*
 * Request bean for "pug.list.get", typed to PugListGetResponse. It carries a last-seen pug id, a
 * page size and a user id. Two fields start from non-zero defaults.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.PugListGetResponse;

public class PugListGetRequest extends ZenvavikRequest<PugListGetResponse> {
	/**
	 * This starts at -1, so a request built without setLastPugId carries -1 rather than the long
	 * default of 0.
	 */
	private long lastPugId = -1;
	/**
	 * This starts at 10. setPageSize replaces it with no range check, so a value of 0 or below
	 * passes through.
	 */
	private int pageSize = 10;
	private String userId;

	public long getLastPugId() {
		return lastPugId;
	}

	@Override
	public String getMethod() {
		return "pug.list.get";
	}

	public int getPageSize() {
		return pageSize;
	}

	@Override
	public Class<PugListGetResponse> getResponseClass() {
		return PugListGetResponse.class;
	}

	public String getUserId() {
		return userId;
	}

	public void setLastPugId(long lastPugId) {
		this.lastPugId = lastPugId;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
