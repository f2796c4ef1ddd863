package com.cyverel.bus.passenger.entity.json;

/**
 * Answer to checkVersion: the current app version and its download address.
 */
public class VersionResponse {

    private String stat;
    private String message;
    private Version data;

    public String getStat() {
        return stat;
    }

    public String getMessage() {
        return message;
    }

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
