package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the lines the user asked for.
 */
public class RequestBusBook extends RequectCommon {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
