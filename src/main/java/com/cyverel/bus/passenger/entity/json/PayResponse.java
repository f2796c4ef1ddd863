package com.cyverel.bus.passenger.entity.json;

import com.google.gson.JsonObject;

/**
 * Answer to onPay: data is the payment charge, passed on as it came.
 */
public class PayResponse {

    private String stat;
    private String message;
    private JsonObject data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getData() {
        return data;
    }
}
