package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for a new line between home and work.
 */
public class RequestAddCustomer extends RequectCommon {

    private String token;
    private String startStationName;
    private String endStationName;
    private String onWorkTime;
    private String offWorkTime;

    public void setToken(String token) {
        this.token = token;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setOnWorkTime(String onWorkTime) {
        this.onWorkTime = onWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }
}
