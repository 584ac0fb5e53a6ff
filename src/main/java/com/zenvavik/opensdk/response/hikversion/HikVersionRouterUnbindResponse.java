package com.zenvavik.opensdk.response.hikversion;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "hikversion.router.unbind". Only the common keys are mapped; read any other key from getBody().
 */
public class HikVersionRouterUnbindResponse extends ZenvavikResponse {
}
