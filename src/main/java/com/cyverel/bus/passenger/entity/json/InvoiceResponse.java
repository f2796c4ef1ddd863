/*
 * Gson target for the user's invoice entries, each with a title, a subject, a contact, an address,
 * a phone, an address id, a default flag and a local selection flag.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getInvoice: the user's invoice titles and addresses.
 */
public class InvoiceResponse extends CommResponse {

    private List<Invoice> data;

    public List<Invoice> getData() {
        return data;
    }

    public static class Invoice {

        /**
         * The server does not normally send this, so it starts as false; setIsCheck lets the list
         * track which entry is picked.
         */
        private boolean isCheck;
        private String linkMan;
        private String invoiceTitle;
        private String invoiceSubject;
        private String address;
        private String linkPhone;
        private int addrId;
        /**
         * The default flag is an int, not a boolean, so it is tested by value; a missing key reads
         * as 0.
         */
        private int isDefault;

        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getInvoiceSubject() {
            return invoiceSubject;
        }

        public String getAddress() {
            return address;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public int getAddrId() {
            return addrId;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
