package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to choiceSeat: the seats of one run.
 */
public class SeatResponse {

    private String stat;
    private String message;
    private List<Seat> data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

    public List<Seat> getData() {
        return data;
    }

    public static class Seat {

        private int seatState;
        private int seatNo;
        private int sex;

        public int getSeatState() {
            return seatState;
        }

        public int getSeatNo() {
            return seatNo;
        }

        public int getSex() {
            return sex;
        }
    }
}
