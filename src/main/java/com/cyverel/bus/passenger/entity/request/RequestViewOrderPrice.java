/*
 * Setters only; the user id comes from RequectCommon and priceId is set here.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for one quote.
 */
public class RequestViewOrderPrice extends RequectCommon {

    private String priceId;

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}
