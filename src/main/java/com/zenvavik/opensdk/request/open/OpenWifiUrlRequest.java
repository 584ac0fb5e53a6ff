/*
 * Request that carries one OAuth info string. getMethod returns the fixed name open.wifiurl.get,
 * and getResponseClass returns OpenWifiUrlResponse, which matches the type argument of
 * ZenvavikRequest.
 */
package com.zenvavik.opensdk.request.open;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.open.OpenWifiUrlResponse;

/**
 * 获取开放平台URL
 */
public class OpenWifiUrlRequest extends ZenvavikRequest<OpenWifiUrlResponse>
{
    /**
     * OAuth授权信息
     */
    private String oauthInfo;

    /** {@inheritDoc} */
    @Override
    public String getMethod()
    {
        return "open.wifiurl.get";
    }

    /**
     * @return the oauthInfo
     */
    public String getOauthInfo()
    {
        return oauthInfo;
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<OpenWifiUrlResponse> getResponseClass()
    {
        // This must agree with the generic type argument, because the override is declared to
        // return Class of OpenWifiUrlResponse.
        return OpenWifiUrlResponse.class;
    }

    /**
     * @param oauthInfo
     *            the oauthInfo to set
     */
    public void setOauthInfo(String oauthInfo)
    {
        // The value is stored unchanged, and the field stays null until this is called.
        this.oauthInfo = oauthInfo;
    }

}
