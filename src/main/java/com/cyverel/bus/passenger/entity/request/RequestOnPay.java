/*
 * Setters-only payment request; the user id comes from RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for a payment charge for an order.
 */
public class RequestOnPay extends RequectCommon {

    /**
     * amount is a String, so neither its unit nor its format is checked here.
     */
    private String amount;
    private String channel;
    private String orderId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
