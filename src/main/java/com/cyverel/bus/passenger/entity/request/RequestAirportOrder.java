/*
 * Setters-only airport order with the user id from RequectCommon; places, times and counts are all
 * free Strings.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Orders a free drive to the airport.
 */
public class RequestAirportOrder extends RequectCommon {

    /**
     * Addresses are text only, without the lat/lng pairs that RequestTravelOrder carries.
     */
    private String fromAddr;
    private String toAddr;
    private String useCarDate;
    private String useCarTime;
    private String flightNumber;
    /**
     * passengerNumber is text, so no count check is made here.
     */
    private String passengerNumber;
    private String remark;

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public void setUseCarDate(String useCarDate) {
        this.useCarDate = useCarDate;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setPassengerNumber(String passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
