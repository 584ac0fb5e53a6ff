/*
 * Serializable record of one merchant's profile, with plain accessors and no checks. Optional
 * numbers use wrapper types and can be null, while times, counts and flags are primitives that
 * read 0 or false until set.
 */
package com.zenvavik.opensdk.domain;

import java.io.Serializable;

public class Merchant implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized merchants readable across builds as long as the
     * value stays the same.
     */
    private static final long serialVersionUID = -6962760672719394448L;

    /**
     * 商户号
     */
    private String merchantId;

    /**
     * merchainId is a separate property from merchantId with its own accessors. Setting one does
     * not change the other, and toString reports only merchantId.
     */
    private String merchainId;

    /**
     * 商户区域编码
     */
    private String districtCode;

    /**
     * 商户区域编码对应值
     */
    private String areaValue;

    /**
     * 商户名称
     */
    private String title;

    /**
     * 商户别称
     */
    private String shortitle;

    /**
     * 行业
     */
    private String bizTypeCode;

    /**
     * 行业值
     */
    private String bizTypeStr;

    /**
     * 联系方式
     */
    private String phone;

    /**
     * 到店方位
     */
    private String directions;

    /**
     * 商店头像
     */
    private String shopAvatar;

    /**
     * 用户头像
     */
    private String userAvatar;

    /**
     * 商户站URL
     */
    private String indexUrl;

    /**
     * 是否允许微信站
     */
    private String isWxSite;

    /**
     * 创建时间
     */
    private long gmtCreated;

    /**
     * 修改时间
     */
    private long gmtModified;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 经度
     */
    private Double longitude;

    /**
     * 地址
     */
    private String location;

    /**
     * 关注人数
     */
    private int registrationCount;

    /**
     * 用户是否关注过
     */
    private boolean follow;

    /**
     * 距离
     */
    private Integer distance;
    
    /**
     * 登录用户所在商户是否开启免费wifi
     */
    private boolean hasWifi;

    public String getAreaValue() {
        return areaValue;
    }

    public String getBizTypeCode() {
        return bizTypeCode;
    }

    public String getBizTypeStr() {
        return bizTypeStr;
    }

    public String getDirections() {
        return directions;
    }

    /**
     * Returns null when no distance was set; unboxing that null into an int throws
     * NullPointerException.
     */
    public Integer getDistance() {
        return distance;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    /**
     * A primitive long, so an unset creation time reads as 0, not null.
     */
    public long getGmtCreated() {
        return gmtCreated;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    /**
     * Held as text rather than a boolean, so callers compare strings to test it.
     */
    public String getIsWxSite() {
        return isWxSite;
    }

    /**
     * Latitude and longitude are Double and may each be null independently of the other.
     */
    public Double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getMerchainId() {
        return merchainId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * A primitive int, so an unset count reads as 0.
     */
    public int getRegistrationCount() {
        return registrationCount;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShortitle() {
        return shortitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setAreaValue(String areaValue) {
        this.areaValue = areaValue;
    }

    public void setBizTypeCode(String bizTypeCode) {
        this.bizTypeCode = bizTypeCode;
    }

    public void setBizTypeStr(String bizTypeStr) {
        this.bizTypeStr = bizTypeStr;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setIndexUrl(String indexUrl) {
        this.indexUrl = indexUrl;
    }

    public void setIsWxSite(String isWxSite) {
        this.isWxSite = isWxSite;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchainId(String merchainId) {
        this.merchainId = merchainId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegistrationCount(int registrationCount) {
        this.registrationCount = registrationCount;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public void setShortitle(String shortitle) {
        this.shortitle = shortitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * By JavaBeans naming, isHasWifi and setHasWifi form the property hasWifi.
     */
    public boolean isHasWifi() {
		return hasWifi;
	}

	public void setHasWifi(boolean hasWifi) {
		this.hasWifi = hasWifi;
	}

	/**
	 * Prints only merchantId, e.g. merchantId:x; the other fields are left out.
	 */
	@Override
    public String toString() {
        return "merchantId:" + merchantId;
    }


}
