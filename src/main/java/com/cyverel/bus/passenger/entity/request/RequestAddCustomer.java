/*
 * Holds a new-line request as setters only; the user id comes from RequectCommon through
 * setUserId, because that field is private there. Nothing reads the values back inside these
 * classes, so they leave the object only by reflection.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for a new line between home and work.
 */
public class RequestAddCustomer extends RequectCommon {

    private String token;
    private String cityNo;
    private String areaNo;
    private String startStationName;
    private String endStationName;
    /**
     * Coordinates are Strings, so no number or range check happens here; lng and lat have separate
     * setters and must not be swapped.
     */
    private String startLng;
    private String startLat;
    private String endLng;
    private String endLat;
    /**
     * Work times are free Strings with no format check; fields never set stay null.
     */
    private String onWorkTime;
    private String offWorkTime;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public void setOnWorkTime(String onWorkTime) {
        this.onWorkTime = onWorkTime;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }
}
