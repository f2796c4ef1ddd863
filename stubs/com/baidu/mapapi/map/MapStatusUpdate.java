// Stand-in for the Baidu map SDK's map status change (the map SDK is not rebuilt).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
