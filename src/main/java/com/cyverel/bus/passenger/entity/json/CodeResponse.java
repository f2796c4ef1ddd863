package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to getCode: carries the verification code sent to the phone.
 */
public class CodeResponse {

    private String stat;
    private String message;
    private Data data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String verifyCode;

        public String getVerifyCode() {
            return verifyCode;
        }
    }
}
