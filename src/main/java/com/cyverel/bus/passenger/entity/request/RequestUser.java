/*
 * Setters-only login; there is no userId field, unlike the RequectCommon subclasses.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Logs a user in.
 */
public class RequestUser {

    private String userName;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
