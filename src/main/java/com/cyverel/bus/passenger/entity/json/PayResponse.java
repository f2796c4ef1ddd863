package com.cyverel.bus.passenger.entity.json;

import com.google.gson.JsonObject;

/**
 * Answer to onPay: data is the payment charge, passed on as it came.
 */
public class PayResponse extends CommResponse {

    private JsonObject data;

    public JsonObject getData() {
        return data;
    }
}
