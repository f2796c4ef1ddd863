package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the seats of one run on one day.
 */
public class RequestSeat {

    private String jobId;
    private String dispatchDate;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }
}
