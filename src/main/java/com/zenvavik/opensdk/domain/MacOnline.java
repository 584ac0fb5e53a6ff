/*
 * Serializable pair of a device MAC text and an online flag; toString prints both in the form
 * userMac:x,online:true.
 */
package com.zenvavik.opensdk.domain;

import java.io.Serializable;

public class MacOnline implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String userMac;
	private boolean online;
	public String getUserMac() {
		return userMac;
	}
	public boolean isOnline() {
		return online;
	}
	public void setOnline(boolean online) {
		this.online = online;
	}
	public void setUserMac(String userMac) {
		this.userMac = userMac;
	}
    
	@Override
    public String toString() {
		return "userMac:" + userMac + ",online:" + online;
    }
}
