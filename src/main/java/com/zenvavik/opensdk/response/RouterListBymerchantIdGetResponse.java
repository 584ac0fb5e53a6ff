package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "router.list.bymerchantid.get". Only the common keys are mapped; read any other key from getBody().
 */
public class RouterListBymerchantIdGetResponse extends ZenvavikResponse {
}
