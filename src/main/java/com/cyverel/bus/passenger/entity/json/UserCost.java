package com.cyverel.bus.passenger.entity.json;

/**
 * One extra cost a user can tick when ordering a charter bus.
 */
public class UserCost {

    private String name;
    private boolean isClick;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }
}
