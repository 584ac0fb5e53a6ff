package com.zenvavik.opensdk.request.hikversion;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.hikversion.HikVersionAccountResponse;

/**
 * 安全关联子账户
 */
public class HikVersionAccountRequst extends ZenvavikRequest<HikVersionAccountResponse>
{
    /** 用户邮箱 */
    private String email;

    /** 登录用户名 */
    private String loginName;

    /** 设备长序列号 */
    private String longSeq;

    /** 用户手机号 */
    private String mobile;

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
        // This call creates an account; only userId is marked required, so every other field may
        // be null when sent.
        return "hikversion.account.create";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<HikVersionAccountResponse> getResponseClass()
    {
        return HikVersionAccountResponse.class;
    }

    /**
     * @return the email
     */
    public String getEmail()
    {
        // Stored as given with no format check.
        return email;
    }

    /**
     * @return the loginName
     */
    public String getLoginName()
    {
        return loginName;
    }

    /**
     * @return the longSeq
     */
    public String getLongSeq()
    {
        // Long and short serial numbers are independent fields; nothing here checks that they
        // belong to the same device.
        return longSeq;
    }

    /**
     * @return the mobile
     */
    public String getMobile()
    {
        // Separate from userId even though both hold a phone number; setting one does not update
        // the other.
        return mobile;
    }

    /**
     * @return the routerType
     */
    public String getRouterType()
    {
        // Free-form String; no set of allowed device types is enforced by this class.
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
        return userId;
    }

    /**
     * @param email the email to set
     */
    public void setEmail(String email)
    {
        this.email = email;
    }

    /**
     * @param loginName the loginName to set
     */
    public void setLoginName(String loginName)
    {
        this.loginName = loginName;
    }

    /**
     * @param longSeq the longSeq to set
     */
    public void setLongSeq(String longSeq)
    {
        this.longSeq = longSeq;
    }

    /**
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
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
