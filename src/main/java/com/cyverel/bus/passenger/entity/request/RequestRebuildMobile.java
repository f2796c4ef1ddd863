package com.cyverel.bus.passenger.entity.request;

/**
 * Moves the account to a new phone number.
 */
public class RequestRebuildMobile extends RequectCommon {

    private String newMobile;
    private String verifyCode;

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
