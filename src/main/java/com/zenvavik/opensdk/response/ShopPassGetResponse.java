package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "shop.pass.get". Only the common keys are mapped; read any other key from getBody().
 */
public class ShopPassGetResponse extends ZenvavikResponse {
}
