package com.zenvavik.opensdk.response.open;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "open.wifiurl.get". Only the common keys are mapped; read any other key from getBody().
 */
public class OpenWifiUrlResponse extends ZenvavikResponse {
}
