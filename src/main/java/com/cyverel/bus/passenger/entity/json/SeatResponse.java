/*
 * Carries a list of Seat entries on top of CommResponse; neither class has setters, so the fields
 * are only filled from outside the class.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to choiceSeat: the seats of one run.
 */
public class SeatResponse extends CommResponse {

    private List<Seat> data;

    public List<Seat> getData() {
        return data;
    }

    public static class Seat {

        /**
         * Unset ints stay 0, so a missing seatState, seatNo or sex reads the same as a real 0.
         */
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
