/*
 * Request carrying a city number, a station name and an int startOrEnd flag, alongside whatever
 * RequectCommon contributes.
 */
package com.cyverel.bus.passenger.entity.request;

public class RequestBusClasser extends RequectCommon {

    private String cityNo;
    /**
     * A primitive int, so it reads 0 until setStartOrEnd assigns it.
     */
    private int startOrEnd;
    private String stationName;

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public int getStartOrEnd() {
        return startOrEnd;
    }

    public void setStartOrEnd(int startOrEnd) {
        this.startOrEnd = startOrEnd;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
