package com.cyverel.bus.passenger.entity.request;

/**
 * Backs a line another user asked for.
 */
public class RequestSupportLine extends RequectCommon {

    private String token;
    private String bookId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }
}
