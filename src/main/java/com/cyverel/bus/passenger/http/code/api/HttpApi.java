package com.cyverel.bus.passenger.http.code.api;

import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Base of the Http*Api classes: sends their requests through one shared client.
 */
public class HttpApi {

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static <T> void onHttpPost(String url, RequestParams params, HttpRequestListener<T> listener) {
        client.post(url(url), params, listener);
    }

    public static <T> void onGet(String url, HttpRequestListener<T> listener) {
        client.get(url(url), listener);
    }

    /**
     * Returns the url unchanged while the host setting is empty, else the url with its scheme and
     * host (and port) replaced by "http://" + the setting.
     */
    public static String url(String url) {
        String server = SettingPre.getServer();
        if (server == null || server.equals("")) {
            return url;
        }
        int hostStart = url.indexOf("://") + 3;
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, hostStart);
            if (i != -1 && i < end) {
                end = i;
            }
        }
        return "http://" + server + url.substring(end);
    }
}
