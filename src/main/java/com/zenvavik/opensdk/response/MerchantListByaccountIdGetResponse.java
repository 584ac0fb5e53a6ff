package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "merchant.list.byaccountid.get". Only the common keys are mapped; read any other key from getBody().
 */
public class MerchantListByaccountIdGetResponse extends ZenvavikResponse {
}
