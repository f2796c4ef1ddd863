/*
 * Gson target for the activity response: stat and message come from CommResponse, and data is a
 * list of rows, each with ad text, a validity date, a media URL and a link URL. Everything is
 * read-only once parsed.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getActicity: the activity rows of the home page.
 */
public class ActivityResponse extends CommResponse {

    /**
     * Stays null if the JSON has no data key, so callers check before iterating.
     */
    private List<Data> data;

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
