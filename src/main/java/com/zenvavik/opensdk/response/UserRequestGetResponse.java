package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "user.request.get". Only the common keys are mapped; read any other key from getBody().
 */
public class UserRequestGetResponse extends ZenvavikResponse {
}
