package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to messageState: per business type, whether there is an unread message.
 */
public class MessageResponse extends CommResponse {

    private List<Data> data;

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
