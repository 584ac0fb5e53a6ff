/*
 * Serializable record tying a user to a merchant. It holds both the merchant number as text and an
 * optional nested Merchant object.
 */
package com.zenvavik.opensdk.domain;

import java.io.Serializable;
import java.util.Date;

public class Pug implements Serializable {

    private static final long serialVersionUID = -7205197462591603868L;

    /**
     * 主键编号
     */
    private Long pugId;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * 微信授权码
     */
    private String oauth;

    /**
     * APP平台
     */
    private String os;

    /**
     * 是否显示
     */
    private boolean isShow;

    /**
     * 创建时间
     */
    private Date gmtCreated;

    /**
     * Set independently of merchantId. Nothing keeps the two in step, and toString does not print
     * this object.
     */
    private Merchant merchant;

    public Date getGmtCreated() {
        return gmtCreated;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOauth() {
        return oauth;
    }

    public String getOs() {
        return os;
    }

    public Long getPugId() {
        return pugId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * With the field named isShow, JavaBeans naming turns isShow and setShow into the property
     * show, not isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setGmtCreated(Date gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOauth(String oauth) {
        this.oauth = oauth;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setPugId(Long pugId) {
        this.pugId = pugId;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "pugId:" + pugId + ",merchantId:" + merchantId + ",isShow:" + isShow;
    }

}
