/*
 * Wraps a list of Data orders on CommResponse; each Data is a read-only record of one charter
 * order with every field a String. Many field names match the setters of RequestTravelOrder, so an
 * order reads back under the names it was placed with. There are no setters, and any field the
 * filled data lacks stays null.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getTravelOrder: the user's charter orders.
 */
public class TravelOrderResponse extends CommResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * orderStatus comes with orderStatusName; both are Strings, so compare a status as text,
         * e.g. "1", not as the number 1.
         */
        private String orderStatus;
        private String orderStatusName;
        private String line;
        private String carNumber;
        private String seatNumber;
        private String carBrand;
        /**
         * Date and time are split as in RequestTravelOrder: join useCarDate and useCarTime for the
         * start, and returnCarDate with returnCarTime for the return.
         */
        private String useCarDate;
        private String useCarTime;
        private String needService;
        /**
         * priceCount, lineKM and selPrice hold numbers as text; callers must parse them and handle
         * null or a value that is not a number.
         */
        private String priceCount;
        private String lineKM;
        private String orderId;
        private String selPrice;
        private String payStatus;
        /**
         * commentStatus and payStatus are Strings like the other statuses, so compare them as text
         * too.
         */
        private String commentStatus;
        private String selStatus;
        private String orderSN;
        private String publishTime;
        private String returnCarDate;
        private String returnCarTime;
        private String fromAddr;
        private String toAddr;
        private String returnAddr;
        /**
         * The sel-prefixed fields form one group: price, status, time, name, mobile, price id and
         * user id; each stays null until filled.
         */
        private String selTime;
        private String selTrueName;
        private String selMobile;
        private String selPriceId;
        private String selUserId;
        /**
         * The invoice fields use the RequestTravelOrder names (invoiceName, invoiceSubj,
         * invoiceLinkMan), not the invoiceTitle, invoiceSubject and linkMan names of
         * RequestAddInvoice.
         */
        private String invoiceName;
        private String invoiceSubj;
        private String invoiceAddr;
        private String remark;
        private String invoiceLinkMan;
        private String invoiceLinkPhone;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getLine() {
            return line;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getUseCarDate() {
            return useCarDate;
        }

        public String getUseCarTime() {
            return useCarTime;
        }

        public String getNeedService() {
            return needService;
        }

        public String getPriceCount() {
            return priceCount;
        }

        public String getLineKM() {
            return lineKM;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSelPrice() {
            return selPrice;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public String getSelStatus() {
            return selStatus;
        }

        public String getOrderSN() {
            return orderSN;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReturnCarDate() {
            return returnCarDate;
        }

        public String getReturnCarTime() {
            return returnCarTime;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public String getReturnAddr() {
            return returnAddr;
        }

        public String getSelTime() {
            return selTime;
        }

        public String getSelTrueName() {
            return selTrueName;
        }

        public String getSelMobile() {
            return selMobile;
        }

        public String getSelPriceId() {
            return selPriceId;
        }

        public String getSelUserId() {
            return selUserId;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getInvoiceSubj() {
            return invoiceSubj;
        }

        public String getInvoiceAddr() {
            return invoiceAddr;
        }

        public String getRemark() {
            return remark;
        }

        public String getInvoiceLinkMan() {
            return invoiceLinkMan;
        }

        public String getInvoiceLinkPhone() {
            return invoiceLinkPhone;
        }
    }
}
