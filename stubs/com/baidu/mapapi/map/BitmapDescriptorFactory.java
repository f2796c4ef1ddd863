// Stand-in for the Baidu map SDK's marker image factory (the map SDK is not rebuilt).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
