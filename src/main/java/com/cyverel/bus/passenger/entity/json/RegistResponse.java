package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to register: the new user's data.
 */
public class RegistResponse {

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

        private String userId;
        private String userName;
        private String token;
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
