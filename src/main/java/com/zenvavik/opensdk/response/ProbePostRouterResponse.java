package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "treebear.device.probe.post.router.set". Only the common keys are mapped; read any other key from getBody().
 */
public class ProbePostRouterResponse extends ZenvavikResponse {
}
