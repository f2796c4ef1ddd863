// Stand-in for the Baidu map SDK's geocoder (the map SDK is not rebuilt). A reverse lookup asks the same
// geocoder web address as HttpIndexApi.getCityName through the app's HttpApi.onGet (so the host setting
// sends it to the replacement server) and answers with the JSONP answer's result.formatted_address,
// or with a null address when the request or the answer fails; after destroy() it answers no one.
package com.baidu.mapapi.search.geocode;

import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.Header;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String url = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&mcode=YOUR_BAIDU_MCODE&callback=renderReverse&location="
                + option.location.latitude + "," + option.location.longitude + "&output=json&pois=0";
        HttpApi.onGet(url, new HttpRequestListener<String>() {
            @Override
            public void onResponse(String response) {
                String address = null;
                try {
                    String json = response.substring(response.indexOf('(') + 1, response.lastIndexOf(')'));
                    JsonObject result = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("result");
                    address = result.get("formatted_address").getAsString();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                deliver(address);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(statusCode, headers, bytes, throwable);
                deliver(null);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private void deliver(String address) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(address));
        }
    }
}
