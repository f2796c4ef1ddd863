/*
 * Collects a charter order as setters only, with the user id inherited from RequectCommon. Most
 * fields are Strings that nothing here checks. Field names largely match TravelOrderResponse.Data,
 * which reads the order back.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Orders a charter bus.
 */
public class RequestTravelOrder extends RequectCommon {

    private String line;
    private String useCarTime;
    private String useCarDate;
    /**
     * returnCarDate and returnCarTime go with returnAddr for the return leg; each stays null if
     * never set.
     */
    private String returnCarTime;
    private String returnCarDate;
    private String carBrand;
    private String seatNumber;
    private String carNumber;
    /**
     * Coordinates are Strings, one lat/lng pair for each end, alongside the fromAddr and toAddr
     * text.
     */
    private String fromLat;
    private String fromLng;
    private String toLat;
    private String toLng;
    private String fromAddr;
    private String toAddr;
    /**
     * The invoice fields use the same names as TravelOrderResponse.Data, not the invoiceTitle,
     * invoiceSubject and linkMan names of RequestAddInvoice.
     */
    private String invoiceAddr;
    private String invoiceLinkMan;
    private String invoiceLinkPhone;
    /**
     * isInvoice and recvScope are ints, so if never set they stay 0, which cannot be told apart
     * from a chosen 0; the String fields stay null instead.
     */
    private int isInvoice;
    private String invoiceSubj;
    private String invoiceName;
    private int recvScope;
    private String needService;
    private String remark;
    private String returnAddr;

    public void setLine(String line) {
        this.line = line;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public void setUseCarDate(String useCarDate) {
        this.useCarDate = useCarDate;
    }

    public void setReturnCarTime(String returnCarTime) {
        this.returnCarTime = returnCarTime;
    }

    public void setReturnCarDate(String returnCarDate) {
        this.returnCarDate = returnCarDate;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setFromLat(String fromLat) {
        this.fromLat = fromLat;
    }

    public void setFromLng(String fromLng) {
        this.fromLng = fromLng;
    }

    public void setToLat(String toLat) {
        this.toLat = toLat;
    }

    public void setToLng(String toLng) {
        this.toLng = toLng;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public void setToAddr(String toAddr) {
        this.toAddr = toAddr;
    }

    public void setInvoiceAddr(String invoiceAddr) {
        this.invoiceAddr = invoiceAddr;
    }

    public void setInvoiceLinkMan(String invoiceLinkMan) {
        this.invoiceLinkMan = invoiceLinkMan;
    }

    public void setInvoiceLinkPhone(String invoiceLinkPhone) {
        this.invoiceLinkPhone = invoiceLinkPhone;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setInvoiceSubj(String invoiceSubj) {
        this.invoiceSubj = invoiceSubj;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setRecvScope(int recvScope) {
        this.recvScope = recvScope;
    }

    public void setNeedService(String needService) {
        this.needService = needService;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturnAddr(String returnAddr) {
        this.returnAddr = returnAddr;
    }
}
