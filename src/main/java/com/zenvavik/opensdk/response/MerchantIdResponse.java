package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "treebear.merchant.id.search". Only the common keys are mapped; read any other key from getBody().
 */
public class MerchantIdResponse extends ZenvavikResponse {
}
