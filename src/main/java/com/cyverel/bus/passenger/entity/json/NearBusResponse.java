/*
 * Gson target for the buses now on the road, each holding only its latitude and longitude.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getNearBus: the buses now on the road.
 */
public class NearBusResponse extends CommResponse {

    private List<Bus> data;

    public List<Bus> getData() {
        return data;
    }

    public static class Bus {

        /**
         * The coordinates are strings and must be parsed to double before they can be used on a
         * map.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
