package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.client.MerchantListSearchResponse;

/**
 * 商家列表检索
 */
public class MerchantListSearchRequest extends ZenvavikRequest<MerchantListSearchResponse>
{
    /** 二级分类 */
    private String bizType;

    /** 用户纬度，对应手机号。必填 */
    private Double latitude;

    /** 用户经度，对应手机号。必填 */
    private Double longitude;

    /** 搜索半径。必填 */
    private Integer raidus;

    /** 用户手机号。必填 */
    private String userId;

    /** 页码 */
    private Integer pageNo = 1;

    /** 每页数量 */
    private Integer pageSize = 10;

    /**
     * @return the bizType
     */
    public String getBizType()
    {
        return bizType;
    }

    /**
     * @return the latitude
     */
    public Double getLatitude()
    {
        // Boxed Double, so an unset latitude stays null rather than 0.0; the same holds for
        // longitude.
        return latitude;
    }

    /**
     * @return the longitude
     */
    public Double getLongitude()
    {
        return longitude;
    }

    /** {@inheritDoc} */
    @Override
    public String getMethod()
    {
        return "merchant.list.search";
    }

    /**
     * @return the pageNo
     */
    public Integer getPageNo()
    {
        // Defaults to 1 when never set.
        return pageNo;
    }

    /**
     * @return the pageSize
     */
    public Integer getPageSize()
    {
        // Defaults to 10 when never set.
        return pageSize;
    }

    /**
     * @return the raidus
     */
    public Integer getRaidus()
    {
        // Field, getter and setter all use the spelling raidus.
        return raidus;
    }

    /** @return 真实实现类 */
    @Override
    public Class<MerchantListSearchResponse> getResponseClass()
    {
        return MerchantListSearchResponse.class;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @param bizType the bizType to set
     */
    public void setBizType(String bizType)
    {
        this.bizType = bizType;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(Double latitude)
    {
        this.latitude = latitude;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(Double longitude)
    {
        this.longitude = longitude;
    }

    /**
     * @param pageNo the pageNo to set
     */
    public void setPageNo(Integer pageNo)
    {
        // Passing null replaces the default of 1 with null; no range check is made.
        this.pageNo = pageNo;
    }

    /**
     * @param pageSize the pageSize to set
     */
    public void setPageSize(Integer pageSize)
    {
        // Null or non-positive values are stored as given; the default of 10 is lost once this is
        // called.
        this.pageSize = pageSize;
    }

    /**
     * @param raidus the raidus to set
     */
    public void setRaidus(Integer raidus)
    {
        this.raidus = raidus;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
