package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Pug删除
 */
public class PugDeleteRequest extends ZenvavikRequest<ZenvavikResponse>
{
    /** PUG的ID，用于唯一定位PUG。必填 */
    private long pugId;

    /** 用户手机号。必填 */
    private String userId;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        return "pug.delete";
    }

    /**
     * @return the pugId
     */
    public long getPugId()
    {
        // Primitive long, so an unset ID reads as 0 and cannot be told apart from an explicit 0.
        return pugId;
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<ZenvavikResponse> getResponseClass()
    {
        // No dedicated response type; the base ZenvavikResponse is returned for this call.
        return ZenvavikResponse.class;
    }

    /**
     * @return the userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * @param pugId the pugId to set
     */
    public void setPugId(long pugId)
    {
        this.pugId = pugId;
    }

    /**
     * @param userId the userId to set
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
