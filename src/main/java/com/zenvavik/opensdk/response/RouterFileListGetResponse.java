package com.zenvavik.opensdk.response;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "router.file.list.get". Only the common keys are mapped; read any other key from getBody().
 */
public class RouterFileListGetResponse extends ZenvavikResponse {
}
