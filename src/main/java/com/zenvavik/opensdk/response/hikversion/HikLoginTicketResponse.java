package com.zenvavik.opensdk.response.hikversion;

import com.zenvavik.opensdk.ZenvavikResponse;

/**
 * Reply to "hikversion.ticket.get". Only the common keys are mapped; read any other key from getBody().
 */
public class HikLoginTicketResponse extends ZenvavikResponse {
}
