package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getActicity: the activity rows of the home page.
 */
public class ActivityResponse {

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

        private String adText;
        private String validDate;
        private String mediaUrl;
        private String adUrl;

        public String getAdText() {
            return adText;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }
}
