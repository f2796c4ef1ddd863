package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the bus lines near a place in a city.
 */
public class RequestNearBus extends RequectCommon {

    private String cityNo;
    private String lat;
    private String lng;

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
