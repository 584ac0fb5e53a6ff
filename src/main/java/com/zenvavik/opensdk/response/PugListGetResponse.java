package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;
import com.zenvavik.opensdk.domain.Pug;

import java.util.List;

public class PugListGetResponse extends ZenvavikResponse{
	/**
	 * lastPugId is a primitive long and reads 0 when never set; pugs stays null instead.
	 */
	private long lastPugId;
	private List<Pug> pugs;
	
	/**
	 * @return the lastPugId
	 */
	public long getLastPugId() {
		return lastPugId;
	}
	/**
	 * @param lastPugId the lastPugId to set
	 */
	public void setLastPugId(long lastPugId) {
		this.lastPugId = lastPugId;
	}
	/**
	 * @return the pugs
	 */
	public List<Pug> getPugs() {
		return pugs;
	}
	/**
	 * @param pugs the pugs to set
	 */
	public void setPugs(List<Pug> pugs) {
		this.pugs = pugs;
	}
	
	
}
