/*
 * Stands alone instead of extending RequectCommon, so userId here is an int, not a String.
 */
package com.cyverel.bus.passenger.entity.request;

/**
 * Changes the user's password.
 */
public class RequestEditPwd {

    private int userId;
    private String oldPwd;
    private String newPwd;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
