package com.zenvavik.opensdk.response.partner;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "partner.wifi.merchant". Only the common keys are mapped; read any other key from getBody().
 */
public class AlipayMerchantGetResponse extends ZenvavikResponse {
}
