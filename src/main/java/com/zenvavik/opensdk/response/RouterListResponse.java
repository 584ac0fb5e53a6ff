package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "treebear.router.info.get". Only the common keys are mapped; read any other key from getBody().
 */
public class RouterListResponse extends ZenvavikResponse {
}
