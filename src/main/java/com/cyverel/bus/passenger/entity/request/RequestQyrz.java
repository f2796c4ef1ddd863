/*
 * Setters-only certification request that adds company and person fields to the user id inherited
 * from RequectCommon.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Asks for company certification.
 */
public class RequestQyrz extends RequectCommon {

    private String corpCode;
    private String corpName;
    /**
     * idCard and trueName use the same names as in RequestSmrz; legalIDCard and legalName are kept
     * apart from them.
     */
    private String idCard;
    private String legalIDCard;
    private String legalName;
    private String trueName;

    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLegalIDCard(String legalIDCard) {
        this.legalIDCard = legalIDCard;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }
}
