// Stand-in for the Baidu map SDK's overlay options base class (the map SDK is not rebuilt).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay getOverlay();
}
