/*
 * Serializable record of one user's access through a merchant's router. It has plain accessors and
 * no toString override, so it prints as the default object text.
 */
package com.zenvavik.opensdk.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Despite its name, this is not a ZenvavikRequest subclass. It is a plain data record, and its Date
 * fields stay null when absent.
 */
public class UserRequest implements Serializable {

    private static final long serialVersionUID = 5844275828820661287L;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 路由器序列号
     */
    private String routerSeq;

    /**
     * 用户设备MAC地址
     */
    private String userMac;

    /**
     * 访问令牌
     */
    private String token;

    /**
     * 认证时间
     */
    private Date authTime;

    /**
     * 创建时间
     */
    private Date gmtCreated;

    /**
     * 超时时间
     */
    private Date gmtTimeout;

    public Date getAuthTime() {
        return authTime;
    }

    public Date getGmtCreated() {
        return gmtCreated;
    }

    public Date getGmtTimeout() {
        return gmtTimeout;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRouterSeq() {
        return routerSeq;
    }

    public String getToken() {
        return token;
    }

    public String getUserMac() {
        return userMac;
    }

    /**
     * Like the other Date setters, this stores the given object itself and the getter returns that
     * same object. Changing a returned Date therefore changes this record.
     */
    public void setAuthTime(Date authTime) {
        this.authTime = authTime;
    }

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtTimeout(Date gmtTimeout) {
        this.gmtTimeout = gmtTimeout;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setRouterSeq(String routerSeq) {
        this.routerSeq = routerSeq;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

}
