package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to getDistrict. The caller reads nothing of it.
 */
public class DistrictResponse {

    private String stat;
    private String message;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }
}
