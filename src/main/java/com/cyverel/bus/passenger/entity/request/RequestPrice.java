package com.cyverel.bus.passenger.entity.request;

/**
 * Picks one quote for a travel order.
 */
public class RequestPrice extends RequectCommon {

    private String orderId;
    private String priceId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }
}
