package com.zenvavik.opensdk.request.hikversion;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.hikversion.HikVersionRouterUnbindResponse;

/**
 * 路由器解绑
 */
public class HikVersionRouterUnbindRequest extends ZenvavikRequest<HikVersionRouterUnbindResponse>
{
    /** 设备长序列号 */
    private String longSeq;

    /** 设备类型 */
    private String routerType;

    /** 设备短序列号 */
    private String shortSeq;

    /** 用户手机号。必填 */
    private String userId;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // Takes the same device fields as the account request, longSeq, shortSeq and routerType,
        // plus the required userId.
        return "hikversion.router.unbind";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<HikVersionRouterUnbindResponse> getResponseClass()
    {
        return HikVersionRouterUnbindResponse.class;
    }

    /**
     * @return the longSeq
     */
    public String getLongSeq()
    {
        // Not marked required; may be null, as may shortSeq and routerType.
        return longSeq;
    }

    /**
     * @return the routerType
     */
    public String getRouterType()
    {
        return routerType;
    }

    /**
     * @return the shortSeq
     */
    public String getShortSeq()
    {
        return shortSeq;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        // The only field marked required in this request.
        return userId;
    }

    /**
     * @param longSeq the longSeq to set
     */
    public void setLongSeq(String longSeq)
    {
        this.longSeq = longSeq;
    }

    /**
     * @param routerType the routerType to set
     */
    public void setRouterType(String routerType)
    {
        this.routerType = routerType;
    }

    /**
     * @param shortSeq the shortSeq to set
     */
    public void setShortSeq(String shortSeq)
    {
        this.shortSeq = shortSeq;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
