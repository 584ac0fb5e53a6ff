package com.zenvavik.opensdk.request.partner;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * 认证页面URL更新
 */
public class AuthUrlUpdateRequest extends ZenvavikRequest<ZenvavikResponse>
{
    /** 商家认证页面链接。必填 */
    private String authUrl;

    /** 商家id。必填 */
    private String merchantId;

    /**
     * @return the authUrl
     */
    public String getAuthUrl()
    {
        return authUrl;
    }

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
        // Both authUrl and merchantId are required; the reply uses the base ZenvavikResponse.
        return "partner.wifi.authurl";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<ZenvavikResponse> getResponseClass()
    {
        return ZenvavikResponse.class;
    }

    /**
     * @param authUrl the authUrl to set
     */
    public void setAuthUrl(String authUrl)
    {
        // Stored as given; the URL is neither validated nor encoded here.
        this.authUrl = authUrl;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(String merchantId)
    {
        this.merchantId = merchantId;
    }
}
