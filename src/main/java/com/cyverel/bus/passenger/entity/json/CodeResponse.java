package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to getCode: carries the verification code sent to the phone.
 */
public class CodeResponse extends CommResponse {

    private Data data;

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
