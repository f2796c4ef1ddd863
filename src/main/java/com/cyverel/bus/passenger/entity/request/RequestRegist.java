package com.cyverel.bus.passenger.entity.request;

/**
 * Registers a user, or sets a new password with a verification code.
 */
public class RequestRegist {

    private String userName;
    private String verifyCode;
    private String password;
    private int sex;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
