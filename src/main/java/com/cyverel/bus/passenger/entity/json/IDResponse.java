/*
 * Gson target for the home page banners: a list of items, each with a media URL and a link URL,
 * both strings that may be null if absent.
 */
package com.cyverel.bus.passenger.entity.json;

import java.util.List;

/**
 * Answer to getAD: the banners of the home page.
 */
public class IDResponse extends CommResponse {

    private List<IDS> data;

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
