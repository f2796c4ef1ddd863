package com.cyverel.bus.passenger.entity.request;

/**
 * Names one travel order of the user.
 */
public class RequestBJList extends RequectCommon {

    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
