package com.zenvavik.opensdk;

import com.zenvavik.opensdk.exception.ApiException;

/**
 * A client of the open platform: sends a request to the gateway and answers its reply.
 */
public interface ZenvavikClient {

    /**
     * Sends the request and parses the JSON reply into the request's response class.
     */
    <T extends ZenvavikResponse> T execute(ZenvavikRequest<T> request) throws ApiException;

    /**
     * Sends the request like execute, and answers the raw reply body.
     */
    String executeForJsonp(ZenvavikRequest<?> request) throws ApiException;
}
