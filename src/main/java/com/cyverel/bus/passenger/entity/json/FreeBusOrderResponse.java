/*
 * Gson target for the user's free bus orders. Each row holds the order's status, its date, time
 * and stations, its ids, the assigned seat and the bus and driver details.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getFreeBcOrder: the user's free bus orders.
 */
public class FreeBusOrderResponse extends CommResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * The numeric status and its name come as two separate keys, and this class does nothing
         * to keep them consistent.
         */
        private int orderStatus;
        private String orderStatusName;
        /**
         * The ride date and time are separate strings, so showing a full timestamp means joining
         * them.
         */
        private String carDate;
        private String carTime;
        private String onStationName;
        private String offStationName;
        /**
         * The order appears twice: orderId as an int and orderSn as a string; check which one a
         * call expects.
         */
        private int orderId;
        private String orderSn;
        private String buyDate;
        /**
         * seatNo and seatNumber are different JSON keys with the same int type and are easy to mix
         * up.
         */
        private int seatNo;
        private String plateNumber;
        private String driver;
        private String carBrand;
        private int seatNumber;
        private String devices;

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getCarDate() {
            return carDate;
        }

        public String getCarTime() {
            return carTime;
        }

        public String getOnStationName() {
            return onStationName;
        }

        public String getOffStationName() {
            return offStationName;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getBuyDate() {
            return buyDate;
        }

        public int getSeatNo() {
            return seatNo;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public String getDriver() {
            return driver;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public int getSeatNumber() {
            return seatNumber;
        }

        public String getDevices() {
            return devices;
        }
    }
}
