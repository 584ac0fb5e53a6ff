package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * 密码获取
 */
public class UserPassGetRequest extends ZenvavikRequest<ZenvavikResponse>
{
    /** 用户手机号。必填 */
    private String phone;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        return "user.pass.get";
    }

    /**
     * @return the phone
     */
    public String getPhone()
    {
        // The phone number is the only parameter of this request.
        return phone;
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<ZenvavikResponse> getResponseClass()
    {
        // Uses the base ZenvavikResponse rather than a dedicated subclass.
        return ZenvavikResponse.class;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
