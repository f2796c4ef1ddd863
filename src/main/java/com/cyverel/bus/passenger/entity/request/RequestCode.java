package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for a verification code sent to a phone.
 */
public class RequestCode {

    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
