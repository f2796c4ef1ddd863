/*
 * Gson target for the lines users have asked for, each with its start and end stations, a work
 * time, a booking count and an id. The same type serves both the plain list and the hot list.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getCustomerLine and getCustomerLineHot: the lines users asked for.
 */
public class CustomerLineResponse extends CommResponse {

    private List<CustomerLine> data;

    public List<CustomerLine> getData() {
        return data;
    }

    public static class CustomerLine {

        /**
         * Gson fills this from the key "isHot"; setIsHot lets a caller mark rows itself when the
         * JSON leaves it false.
         */
        private boolean isHot;
        private String onWorkTime;
        /**
         * bookCount and bookId are ints, so a missing key reads as 0 rather than null.
         */
        private int bookCount;
        private String startStationName;
        private String endStationName;
        private int bookId;

        public boolean isHot() {
            return isHot;
        }

        public void setIsHot(boolean isHot) {
            this.isHot = isHot;
        }

        public String getOnWorkTime() {
            return onWorkTime;
        }

        public int getBookCount() {
            return bookCount;
        }

        public String getStartStationName() {
            return startStationName;
        }

        public String getEndStationName() {
            return endStationName;
        }

        public int getBookId() {
            return bookId;
        }
    }
}
