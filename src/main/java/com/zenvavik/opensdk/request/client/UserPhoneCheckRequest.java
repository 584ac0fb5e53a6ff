package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.client.UserPhoneCheckResponse;

/**
 * 用户手机号MAC地址检查请求
 */
public class UserPhoneCheckRequest extends ZenvavikRequest<UserPhoneCheckResponse>
{
    /** 用户手机号。必填 */
    private String phone;

    /** 用户MAC地址。必填 */
    private String userMac;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getMethod()
    {
        // Checks phone together with MAC, so both fields must be set; neither is validated here.
        return "user.phone.check";
    }

    /**
     * @return the phone
     */
    public String getPhone()
    {
        // Named phone, not userId, though it holds the same user phone number.
        return phone;
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<UserPhoneCheckResponse> getResponseClass()
    {
        return UserPhoneCheckResponse.class;
    }

    /**
     * @return the userMac
     */
    public String getUserMac()
    {
        return userMac;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    /**
     * @param userMac the userMac to set
     */
    public void setUserMac(String userMac)
    {
        this.userMac = userMac;
    }
}
