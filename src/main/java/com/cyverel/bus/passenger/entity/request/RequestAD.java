package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for the banners at one ad position.
 */
public class RequestAD {

    private int userId;
    private int adId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }
}
