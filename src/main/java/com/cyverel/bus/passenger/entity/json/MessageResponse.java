package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to messageState: per business type, whether there is an unread message.
 */
public class MessageResponse {

    private String stat;
    private String message;
    private List<Data> data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int bizType;
        private int status;

        public int getBizType() {
            return bizType;
        }

        public int getStatus() {
            return status;
        }
    }
}
