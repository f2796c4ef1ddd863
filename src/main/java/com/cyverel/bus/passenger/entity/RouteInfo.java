package com.cyverel.bus.passenger.entity;

/**
 * One step of a charter order's progress: its name, its hint text and, on the first step, the
 * number of the step reached.
 */
public class RouteInfo {

    private String info;
    private String time;
    private int position;

    public RouteInfo() {
    }

    public RouteInfo(String info, String time) {
        this.info = info;
        this.time = time;
    }

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
