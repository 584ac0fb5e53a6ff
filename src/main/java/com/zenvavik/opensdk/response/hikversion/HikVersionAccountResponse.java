package com.zenvavik.opensdk.response.hikversion;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "hikversion.account.create". Only the common keys are mapped; read any other key from getBody().
 */
public class HikVersionAccountResponse extends ZenvavikResponse {
}
