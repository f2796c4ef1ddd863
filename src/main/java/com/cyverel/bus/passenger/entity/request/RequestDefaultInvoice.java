package com.cyverel.bus.passenger.entity.request;

/**
 * Makes one invoice title the default.
 */
public class RequestDefaultInvoice extends RequectCommon {

    private String addrId;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
