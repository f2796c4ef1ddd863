package com.cyverel.bus.passenger.entity.json;

/**
 * Plain answer carrying only stat and message.
 */
public class CommResponse {

    private String stat;
    private String message;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }
}
