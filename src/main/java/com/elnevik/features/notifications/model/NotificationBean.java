/*
 * Data holder extending SuperBean for one notification: two text fields, a type string and two
 * long values, each with a plain getter and setter and no checks or conversions. The strings stay
 * null and the longs zero until set.
 */
package com.elnevik.features.notifications.model;

import com.elnevik.base.model.SuperBean;

public class NotificationBean extends SuperBean
{
	private String businessContent;
	private long businessId;
	private long businessTime;
	private String content;
	private String type;

	public String getBusinessContent() {
		return businessContent;
	}

	public long getBusinessId() {
		return businessId;
	}

	public long getBusinessTime() {
		return businessTime;
	}

	public String getContent() {
		return content;
	}

	public String getType() {
		return type;
	}

	public void setBusinessContent(String businessContent) {
		this.businessContent = businessContent;
	}

	public void setBusinessId(long businessId) {
		this.businessId = businessId;
	}

	public void setBusinessTime(long businessTime) {
		this.businessTime = businessTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Prints only type and content and leaves out the business fields, so two beans that differ
	 * only in those fields print the same. A null field prints as the word null.
	 */
	@Override
	public String toString()
	{
		return "NotificationBean{" +
				"type='" + type + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
