/*
 * Wraps one Data quote on CommResponse; Data holds the quote's details as Strings plus a nested
 * list of Car entries, each a plate number with its car id, all read-only.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to viewOrderPrice: one quote with its buses.
 */
public class ViewOrderResponse extends CommResponse {

    /**
     * Stays null when the answer carries no data, so check it before calling getCarList.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String driverPrice;
        private String priceTrueName;
        private String carBrand;
        private String seatNumber;
        private String carNumber;
        private String devices;
        /**
         * carList stays null when unset, and carNumber is a separate String, so nothing here ties
         * the list size to carNumber.
         */
        private List<Car> carList;
        private String priceUserId;
        private String orderId;
        private String priceId;

        public String getDriverPrice() {
            return driverPrice;
        }

        public String getPriceTrueName() {
            return priceTrueName;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getDevices() {
            return devices;
        }

        public List<Car> getCarList() {
            return carList;
        }

        public String getPriceUserId() {
            return priceUserId;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPriceId() {
            return priceId;
        }

        /**
         * Car holds only the plate and the id; both are null when unset.
         */
        public static class Car {

            private String plateNumber;
            private String carId;

            public String getPlateNumber() {
                return plateNumber;
            }

            public String getCarId() {
                return carId;
            }
        }
    }
}
