package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.client.ClientInitResponse;

/**
 * WiFi初始化请求
 */
public class ClientInitRequest extends ZenvavikRequest<ClientInitResponse>
{
    /** 客户端版本，例如1。必传 */
    private int clientVersion;

    /** 推送类型 */
    private String type;

    /** 用户手机号。必填 */
    private String userId;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // Pairs with the response class returned below; change the two together.
        return "client.init";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<ClientInitResponse> getResponseClass()
    {
        return ClientInitResponse.class;
    }

    /**
     * @return the clientVersion
     */
    public int getClientVersion()
    {
        // Primitive int, so an unset version reads as 0 and cannot be told apart from an explicit
        // 0.
        return clientVersion;
    }

    /**
     * @return the type
     */
    public String getType()
    {
        // May be null; unlike the other fields it carries no required marker.
        return type;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @param clientVersion the clientVersion to set
     */
    public void setClientVersion(int clientVersion)
    {
        this.clientVersion = clientVersion;
    }

    /**
     * @param type the type to set
     */
    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
