package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getAD: the banners of the home page.
 */
public class IDResponse {

    private String stat;
    private String message;
    private List<IDS> data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

    public List<IDS> getData() {
        return data;
    }

    public static class IDS {

        private String mediaUrl;
        private String adUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }
}
