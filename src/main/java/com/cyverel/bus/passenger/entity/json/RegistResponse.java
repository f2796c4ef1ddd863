/*
 * Gson target for the register answer: the new user's id, name and token as strings, plus sex as
 * an int.
 */
package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to register: the new user's data.
 */
public class RegistResponse extends CommResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Unlike LoginResponse, userId is a String here, which matches what UserPre.savaUserID
         * takes.
         */
        private String userId;
        private String userName;
        private String token;
        /**
         * A missing key leaves 0, which UserPre's sex comment reads as female rather than unknown.
         */
        private int sex;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getToken() {
            return token;
        }

        public int getSex() {
            return sex;
        }
    }
}
