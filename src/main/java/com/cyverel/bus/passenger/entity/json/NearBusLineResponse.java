/*
 * Gson target for bus lines, each with its start and end station names, a line id and a list of
 * stations. Each station has a sort order and a name.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getNearBusLine and getBusClasses: bus lines with their stations.
 */
public class NearBusLineResponse extends CommResponse {

    private List<NearBusLine> data;

    public List<NearBusLine> getData() {
        return data;
    }

    public static class NearBusLine {

        private String startStationName;
        private String endStationName;
        private String lineId;
        /**
         * The stations arrive in the order the JSON lists them; no sorting is done here.
         */
        private List<StationLocal> stationLocalList;

        public String getStartStationName() {
            return startStationName;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public String getLineId() {
            return lineId;
        }

        public List<StationLocal> getStationLocalList() {
            return stationLocalList;
        }

        public static class StationLocal {

            /**
             * The sort order is a String, so sorting it as text puts "10" before "2"; parse it to
             * a number before ordering.
             */
            private String sortOrder;
            private String stationName;

            public String getSortOrder() {
                return sortOrder;
            }

            public String getStationName() {
                return stationName;
            }
        }
    }
}
