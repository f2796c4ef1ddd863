/*
 * Goes with the uploaded picture; userId is an int here, unlike the String in RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Goes with the uploaded head picture.
 */
public class RequestUplod {

    private String platform;
    private int userId;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
