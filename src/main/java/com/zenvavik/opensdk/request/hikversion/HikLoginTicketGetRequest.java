/*
 * Request that carries only a user id. getMethod returns a fixed method name, and getResponseClass
 * returns HikLoginTicketResponse, the same type given to ZenvavikRequest.
 */
package com.zenvavik.opensdk.request.hikversion;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.hikversion.HikLoginTicketResponse;

/**
 * 海康威视获取loginTicket
 */
public class HikLoginTicketGetRequest extends ZenvavikRequest<HikLoginTicketResponse>
{
    /** 用户手机号。必填 */
    private String userId;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // This constant string names the remote method and never changes between calls.
        return "hikversion.ticket.get";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<HikLoginTicketResponse> getResponseClass()
    {
        return HikLoginTicketResponse.class;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        // The value is stored as given, null included, and nothing here enforces the required
        // field.
        this.userId = userId;
    }
}
