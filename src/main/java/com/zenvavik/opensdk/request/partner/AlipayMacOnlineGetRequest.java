package com.zenvavik.opensdk.request.partner;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.partner.AlipayMacOnlineGetResponse;

/**
 * 支付宝MAC是否在线
 */
public class AlipayMacOnlineGetRequest extends ZenvavikRequest<AlipayMacOnlineGetResponse>
{
    /** 商家id。必填 */
    private String merchantId;

    /** 用户MAC地址。必填 */
    private String userMacs;

    /**
     * @return the merchantId
     */
    public String getMerchantId()
    {
        return merchantId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // Method name sits under partner.wifi, shared with the other partner requests.
        return "partner.wifi.user.online";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<AlipayMacOnlineGetResponse> getResponseClass()
    {
        return AlipayMacOnlineGetResponse.class;
    }

    /**
     * @return the userMacs
     */
    public String getUserMacs()
    {
        // One String despite the plural name; any list format is up to the caller, since nothing
        // here splits or joins it.
        return userMacs;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }

    /**
     * @param userMacs the userMacs to set
     */
    public void setUserMacs(String userMacs)
    {
        this.userMacs = userMacs;
    }
}
