/*
 * Gson target for one driver's profile together with the driver's buses. Each bus carries its id,
 * brand, plate, seat count, front photo and business type.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getBusList: a driver and the driver's buses.
 */
public class MyBusRespose extends CommResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * carCount is text sent by the server and is independent of carList's size, so the two can
         * disagree.
         */
        private String carCount;
        private String trueName;
        private String mobile;
        private String driverAge;
        private String headPic;
        /**
         * Null when the JSON has no car list, so check it before looping.
         */
        private List<BusInfo> carList;

        public String getCarCount() {
            return carCount;
        }

        public String getTrueName() {
            return trueName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDriverAge() {
            return driverAge;
        }

        public String getHeadPic() {
            return headPic;
        }

        public List<BusInfo> getCarList() {
            return carList;
        }

        public static class BusInfo {

            private int carId;
            private String carBrand;
            private String plateNumber;
            private int seatNumber;
            private String carFrontPic;
            /**
             * bizType is an int, so a missing key reads as 0.
             */
            private int bizType;

            public int getCarId() {
                return carId;
            }

            public String getCarBrand() {
                return carBrand;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public int getSeatNumber() {
                return seatNumber;
            }

            public String getCarFrontPic() {
                return carFrontPic;
            }

            public int getBizType() {
                return bizType;
            }
        }
    }
}
