package com.cyverel.bus.passenger.entity.request;

/**
 * Deletes an invoice title and address.
 */
public class RequestDeleteInvoice extends RequectCommon {

    private String addrId;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }
}
