package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.client.ClientWifiPushResponse;

/**
 * WiFi推送请求
 */
public class ClientWifiPushRequest extends ZenvavikRequest<ClientWifiPushResponse>
{
    /** 用户手机号。必填 */
    private String userId;

    /** 用户上报的MAC。必填 */
    private String userMac;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // Method name for the Android push call; the request carries only userId and userMac.
        return "client.android.push";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<ClientWifiPushResponse> getResponseClass()
    {
        return ClientWifiPushResponse.class;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @return the userMac
     */
    public String getUserMac()
    {
        // Returned exactly as set; no format check is done on the MAC here.
        return userMac;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * @param userMac the userMac to set
     */
    public void setUserMac(String userMac)
    {
        this.userMac = userMac;
    }
}
