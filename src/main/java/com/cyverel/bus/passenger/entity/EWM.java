package com.cyverel.bus.passenger.entity;

/**
 * What a ticket's QR code holds. Gson writes the field names, so the keys are jobId, userId,
 * ticketSn and carDate.
 */
public class EWM {

    private String jobId;
    private String userId;
    private String ticketSn;
    private String carDate;

    public void setJobid(String jobId) {
        this.jobId = jobId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTicketSn(String ticketSn) {
        this.ticketSn = ticketSn;
    }

    public void setCarData(String carDate) {
        this.carDate = carDate;
    }
}
