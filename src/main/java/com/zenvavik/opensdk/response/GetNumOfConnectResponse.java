package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "merchant.connect.num.get". Only the common keys are mapped; read any other key from getBody().
 */
public class GetNumOfConnectResponse extends ZenvavikResponse {
}
