package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "treebear.auth.stat.get". Only the common keys are mapped; read any other key from getBody().
 */
public class PugByMerchantDayListResponse extends ZenvavikResponse {
}
