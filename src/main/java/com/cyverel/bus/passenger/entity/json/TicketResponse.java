/*
 * Wraps a list of Data tickets on CommResponse; TicketPageFragment shows one Data per page and
 * passes it through fragment arguments as Gson JSON, so Data must stay round-trippable by Gson.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getTicket: the user's tickets.
 */
public class TicketResponse extends CommResponse {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String plateNumber;
        /**
         * An int, so TicketPageFragment appends "" to show it as text; an unset value shows as 0.
         */
        private int seatNo;
        private String onStationName;
        private String offStationName;
        private String carTime;
        /**
         * TicketPageFragment parses this as yyyy-MM-dd and shows it as MM/dd, e.g. 2024-03-05
         * becomes 03/05; text that does not parse leaves the date label unchanged.
         */
        private String carDate;
        /**
         * jobId, userId, ticketSn and carDate together form the QR payload that TicketPageFragment
         * builds.
         */
        private String jobId;
        private String userId;
        private String ticketSn;

        public String getPlateNumber() {
            return plateNumber;
        }

        public int getSeatNo() {
            return seatNo;
        }

        public String getOnStationName() {
            return onStationName;
        }

        public String getOffStationName() {
            return offStationName;
        }

        public String getCarTime() {
            return carTime;
        }

        public String getCarDate() {
            return carDate;
        }

        public String getJobId() {
            return jobId;
        }

        public String getUserId() {
            return userId;
        }

        public String getTicketSn() {
            return ticketSn;
        }
    }
}
