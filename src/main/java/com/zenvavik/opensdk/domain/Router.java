/*
 * Serializable record of one registered router, with plain accessors and no checks.
 */
package com.zenvavik.opensdk.domain;

import java.io.Serializable;

/**
 * 路由器注册信息
 */
public class Router implements Serializable {

    private static final long serialVersionUID = 9199416076286054117L;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 路由器seq
     */
    private String routerSeq;

    /**
     * 路由器IP地址
     */
    private String ip;

    /**
     * 使用路由器的用户数
     */
    private Integer userCount;

    /**
     * 是否在线
     */
    private boolean online;

    public String getIp() {
        return ip;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRouterSeq() {
        return routerSeq;
    }

    /**
     * Integer, so it returns null when no count was set, while online reads false until set.
     */
    public Integer getUserCount() {
        return userCount;
    }

    public boolean isOnline() {
        return online;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setRouterSeq(String routerSeq) {
        this.routerSeq = routerSeq;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }

}
