/*
 * Data holder extending SuperBean with three LastNotificationBean slots, each read and written
 * only through its own getter and setter. No method checks or derives anything, so a slot stays
 * null until its setter runs, and callers must handle a missing entry.
 */
package com.elnevik.features.notifications.model;

import com.elnevik.base.model.SuperBean;

public class AllNotificationBean extends SuperBean
{
	private LastNotificationBean lastFeedsComment;

	private LastNotificationBean lastFeedsThumb;

	private LastNotificationBean elnevikNotice;

	public LastNotificationBean getElnevikNotice()
	{
		return elnevikNotice;
	}

	public LastNotificationBean getLastFeedsComment()
	{
		return lastFeedsComment;
	}

	public LastNotificationBean getLastFeedsThumb()
	{
		return lastFeedsThumb;
	}

	public void setElnevikNotice(LastNotificationBean elnevikNotice)
	{
		this.elnevikNotice = elnevikNotice;
	}

	public void setLastFeedsComment(LastNotificationBean lastFeedsComment)
	{
		this.lastFeedsComment = lastFeedsComment;
	}

	public void setLastFeedsThumb(LastNotificationBean lastFeedsThumb)
	{
		this.lastFeedsThumb = lastFeedsThumb;
	}
}
