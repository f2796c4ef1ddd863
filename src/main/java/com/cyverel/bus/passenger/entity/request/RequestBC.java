package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the runs of a line on one day.
 */
public class RequestBC {

    private String lineId;
    private String buyDate;

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }
}
