/*
 * Request carrying a job id, a seat number and a car date, all as strings, on top of
 * RequectCommon's fields; each stays null until its setter is called.
 */
package com.cyverel.bus.passenger.entity.request;

public class RequestFreeOrder extends RequectCommon {

    private String jobId;
    private String seatNo;
    private String carDate;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }

    public String getCarDate() {
        return carDate;
    }

    public void setCarDate(String carDate) {
        this.carDate = carDate;
    }
}
