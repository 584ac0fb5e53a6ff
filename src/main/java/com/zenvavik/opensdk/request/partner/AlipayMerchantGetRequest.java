/*
 * Request that carries a single merchant id. getMethod returns the fixed name
 * partner.wifi.merchant, and getResponseClass returns AlipayMerchantGetResponse, the same type
 * given to ZenvavikRequest.
 */
package com.zenvavik.opensdk.request.partner;

import com.zenvavik.opensdk.ZenvavikRequest;
import com.zenvavik.opensdk.response.partner.AlipayMerchantGetResponse;

/**
 * 支付宝商户信息获取
 */
public class AlipayMerchantGetRequest extends ZenvavikRequest<AlipayMerchantGetResponse>
{
    /** 商家id。必填 */
    private String merchantId;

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
        return "partner.wifi.merchant";
    }

    /**
     * @return 真实实现类
     */
    @Override
    public Class<AlipayMerchantGetResponse> getResponseClass()
    {
        // Returning any other class literal would not compile, because the override is declared as
        // Class of AlipayMerchantGetResponse.
        return AlipayMerchantGetResponse.class;
    }

    /**
     * @param merchantId the merchantId to set
     */
    public void setMerchantId(String merchantId)
    {
        // The id is stored as given with no check, so nothing here enforces the required field.
        this.merchantId = merchantId;
    }
}
