/*
 * Gson target for the cities a user can pick, with each city carrying its district name and a
 * selection flag.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getCity: the cities a user can pick.
 */
public class CityResponse extends CommResponse {

    private List<City> data;

    public List<City> getData() {
        return data;
    }

    public static class City {

        private String districtName;
        /**
         * The JSON usually does not set this, so it starts as false; setIsClick lets the list mark
         * which city is picked.
         */
        private boolean isClick;

        public String getDistrictName() {
            return districtName;
        }

        public boolean isClick() {
            return isClick;
        }

        public void setIsClick(boolean isClick) {
            this.isClick = isClick;
        }
    }
}
