package com.cyverel.bus.passenger.entity;

/**
 * One cell of the seat grid: the seat number (0 for an aisle), whether it is taken, the sex of
 * the passenger on it and whether the user has picked it.
 */
public class SeatBean {

    private int seatState;
    private int position;
    private int sex;
    private boolean isCanClicl;

    public int getSeatState() {
        return seatState;
    }

    public void setSeatState(int seatState) {
        this.seatState = seatState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isCanClicl() {
        return isCanClicl;
    }

    public void setIsCanClicl(boolean isCanClicl) {
        this.isCanClicl = isCanClicl;
    }
}
