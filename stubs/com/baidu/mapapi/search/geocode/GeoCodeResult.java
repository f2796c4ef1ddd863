// Stand-in for the Baidu map SDK's forward geocode result (the map SDK is not rebuilt; never delivered).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
