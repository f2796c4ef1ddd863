// Stand-in for the Baidu map SDK's reverse geocode result (the map SDK is not rebuilt): the address is
// null when the lookup failed.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {

    private final String address;

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
