package com.zenvavik.opensdk.response.client;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "merchant.list.search". Only the common keys are mapped; read any other key from getBody().
 */
public class MerchantListSearchResponse extends ZenvavikResponse {
}
