/*
 * Setters-only request for an invoice entry; the user id is inherited from RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Adds or edits an invoice title and address.
 */
public class RequestAddInvoice extends RequectCommon {

    /**
     * The same addrId field name appears in RequestDefaultInvoice and RequestDeleteInvoice.
     */
    private String addrId;
    private String address;
    /**
     * These names differ from the invoiceName, invoiceSubj and invoiceLinkMan fields of
     * RequestTravelOrder, so values do not carry over by field name.
     */
    private String invoiceTitle;
    private String invoiceSubject;
    private String linkMan;
    private String linkPhone;
    /**
     * isDefault is a String, not a boolean.
     */
    private String isDefault;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceSubject(String invoiceSubject) {
        this.invoiceSubject = invoiceSubject;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
