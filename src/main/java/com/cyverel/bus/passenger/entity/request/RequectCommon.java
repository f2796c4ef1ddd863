package com.cyverel.bus.passenger.entity.request;

/**
 * Base of the requests that carry the user's id as a string.
 */
public class RequectCommon {

    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
