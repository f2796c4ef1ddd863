// Stand-in for the Baidu map SDK's marker image handle (the map SDK is not rebuilt).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
