/*
 * Holds a single parentNo string; unlike its siblings it does not extend RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

public class RequestDistrict {
    private String parentNo;

    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }
}
