package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for a driver and the driver's buses.
 */
public class RequestDriverDetail extends RequectCommon {

    private String driverUserId;

    public void setDriverUserId(String driverUserId) {
        this.driverUserId = driverUserId;
    }
}
