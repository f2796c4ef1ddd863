package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to checkVersion: the current app version and its download address.
 */
public class VersionResponse extends CommResponse {

    private Version data;

    public Version getData() {
        return data;
    }

    public static class Version {

        private String userAndroidVer;
        private String userAndroidUrl;

        public String getUserAndroidVer() {
            return userAndroidVer;
        }

        public String getUserAndroidUrl() {
            return userAndroidUrl;
        }
    }
}
