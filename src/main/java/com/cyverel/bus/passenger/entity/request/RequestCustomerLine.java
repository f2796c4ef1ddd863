package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the lines users asked for.
 */
public class RequestCustomerLine extends RequectCommon {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
