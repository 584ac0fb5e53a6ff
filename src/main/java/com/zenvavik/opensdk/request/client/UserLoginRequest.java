package com.zenvavik.opensdk.request.client;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.client.UserLoginResponse;

/**
 * 用户登录请求
 */
public class UserLoginRequest extends ZenvavikRequest<UserLoginResponse>
{
    /** 密码。必填 */
    private String passwd;

    /** 用户手机号。必填 */
    private String phone;

    /** {@inheritDoc} */
    @Override
    public String getMethod()
    {
        // Uses phone rather than userId for the phone number, unlike most requests in this
        // package.
        return "user.login";
    }

    /**
     * @return the passwd
     */
    public String getPasswd()
    {
        // Returned exactly as set; this class does no hashing or encoding of the password.
        return passwd;
    }

    /**
     * @return the phone
     */
    public String getPhone()
    {
        return phone;
    }

    /** @return 真实实现类 */
    @Override
    public Class<UserLoginResponse> getResponseClass()
    {
        return UserLoginResponse.class;
    }

    /**
     * @param passwd the passwd to set
     */
    public void setPasswd(String passwd)
    {
        this.passwd = passwd;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
