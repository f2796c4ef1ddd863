package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for one bus.
 */
public class RequestBusDetail {

    private String carId;

    public void setCarId(String carId) {
        this.carId = carId;
    }
}
