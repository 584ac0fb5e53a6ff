package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "data.user.get". Only the common keys are mapped; read any other key from getBody().
 */
public class DataUserGetResponse extends ZenvavikResponse {
}
