package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the user's orders in one status.
 */
public class RequestFreeBC extends RequectCommon {

    private int orderStatus;
    private String token;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
