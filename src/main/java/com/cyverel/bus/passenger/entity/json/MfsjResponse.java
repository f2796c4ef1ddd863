/*
 * Gson target for the user's airport drop-off orders, each with a status name, a date, a time,
 * from and to addresses, and an int order id.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getSjOrder: the user's airport drop-off orders.
 */
public class MfsjResponse extends CommResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String orderStatusName;
        /**
         * The date and time are separate strings, so sorting by time means combining them first.
         */
        private String useCarDate;
        private String useCarTime;
        private String fromAddr;
        private String toAddr;
        private int orderId;

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getUseCarDate() {
            return useCarDate;
        }

        public String getUseCarTime() {
            return useCarTime;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public String getToAddr() {
            return toAddr;
        }

        public int getOrderId() {
            return orderId;
        }
    }
}
