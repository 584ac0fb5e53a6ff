/*
 * Request bean for "router.file.delete". It takes the same three string fields as the add request:
 * a router sequence, a file URL and a file id. getResponseClass returns ZenvavikResponse. The
 * setters assign their values directly, with no checks.
 */
package com.zenvavik.opensdk.request;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Replies are read as the base ZenvavikResponse, like RouterFileAddRequest.
 */
public class RouterFileDeleteRequest extends ZenvavikRequest<ZenvavikResponse> {

	/**
	 * Each of these strings is null until its setter runs. No combination of them is validated.
	 */
	private String routerSeq;
	private String fileUrl;
	private String fileId;

	public String getFileId() {
		return fileId;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	@Override
	public String getMethod() {
		return "router.file.delete";
	}

	@Override
	public Class<ZenvavikResponse> getResponseClass() {
		return ZenvavikResponse.class;
	}

	public String getRouterSeq() {
		return routerSeq;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setRouterSeq(String routerSeq) {
		this.routerSeq = routerSeq;
	}

}
