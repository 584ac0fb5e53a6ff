package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "data.router.get". Only the common keys are mapped; read any other key from getBody().
 */
public class DataRouterGetResponse extends ZenvavikResponse {
}
