/*
 * Two Strings plus the inherited user id; the same idCard and trueName names appear in
 * RequestQyrz.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for real-name certification.
 */
public class RequestSmrz extends RequectCommon {

    private String trueName;
    private String idCard;

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
