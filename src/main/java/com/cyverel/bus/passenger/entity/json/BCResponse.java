/*
 * Gson target for the runs of one line on one day: each run has a departure time, the tickets left
 * and a job id, all kept as strings.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to choiceBc: the runs of a line on one day.
 */
public class BCResponse extends CommResponse {

    private List<BC> data;

    public List<BC> getData() {
        return data;
    }

    public static class BC {

        private String carTime;
        /**
         * This is a string, so it must be parsed before any comparison; text order puts "10"
         * before "9".
         */
        private String surplusTicket;
        private String jobId;

        public String getCarTime() {
            return carTime;
        }

        public String getSurplusTicket() {
            return surplusTicket;
        }

        public String getJobId() {
            return jobId;
        }
    }
}
