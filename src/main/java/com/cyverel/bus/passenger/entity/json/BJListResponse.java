/*
 * Gson target for a list of drivers' quotes, each with distance, price, quote time and vehicle
 * details. Every field is a String, including the numbers.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getBJList: the drivers' quotes for one travel order.
 */
public class BJListResponse extends CommResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * Distance, price and seat count arrive as text, so sorting or summing them means parsing
         * each one first.
         */
        private String lineKM;
        private String priceId;
        private String priceTime;
        private String carBrand;
        private String driverPrice;
        private String seatNumber;
        private String carNumber;

        public String getLineKM() {
            return lineKM;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceTime() {
            return priceTime;
        }

        public String getCarBrand() {
            return carBrand;
        }

        public String getDriverPrice() {
            return driverPrice;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public String getCarNumber() {
            return carNumber;
        }
    }
}
