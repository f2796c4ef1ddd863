/*
 * Gson target for a single bus: data is one object, not a list, with text fields for the driver
 * and the car, the seat count as an int, and seven picture fields.
 */
package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to getBusDetail: one bus with its driver and photo file names.
 */
public class BusDetailsResponse extends CommResponse {

    /**
     * Null when the JSON has no data object, so every getter call must be guarded.
     */
    private BusDetails data;

    public BusDetails getData() {
        return data;
    }

    public static class BusDetails {

        private String driver;
        private String carBrand;
        private String plateNumber;
        /**
         * Gson reads an int from either a JSON number or a numeric string; a non-numeric value
         * makes the whole parse fail, and a missing key leaves 0.
         */
        private int seatNumber;
        private String buyCarDate;
        private String driverPhone;
        private String devices;
        private String operateType;
        /**
         * The seven picture fields are plain strings; turning them into loadable addresses is left
         * to the caller.
         */
        private String driveringLicPic;
        private String operLicPic;
        private String workLicPic;
        private String driverLicPic;
        private String carFrontPic;
        private String carSidePic;
        private String carInsidePic;

        public String getDriver() {
            return driver;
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

        public String getBuyCarDate() {
            return buyCarDate;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getDevices() {
            return devices;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getDriveringLicPic() {
            return driveringLicPic;
        }

        public String getOperLicPic() {
            return operLicPic;
        }

        public String getWorkLicPic() {
            return workLicPic;
        }

        public String getDriverLicPic() {
            return driverLicPic;
        }

        public String getCarFrontPic() {
            return carFrontPic;
        }

        public String getCarSidePic() {
            return carSidePic;
        }

        public String getCarInsidePic() {
            return carInsidePic;
        }
    }
}
