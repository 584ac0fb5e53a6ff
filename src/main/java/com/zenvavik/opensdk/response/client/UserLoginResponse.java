package com.zenvavik.opensdk.response.client;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "user.login". Only the common keys are mapped; read any other key from getBody().
 */
public class UserLoginResponse extends ZenvavikResponse {
}
