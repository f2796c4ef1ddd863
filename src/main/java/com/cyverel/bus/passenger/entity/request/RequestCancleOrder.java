package com.cyverel.bus.passenger.entity.request;

/**
 * Cancels one of the user's orders.
 */
public class RequestCancleOrder extends RequectCommon {

    private int orderId;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
