package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "treebear.auth.info.get". Only the common keys are mapped; read any other key from getBody().
 */
public class PugListResponse extends ZenvavikResponse {
}
