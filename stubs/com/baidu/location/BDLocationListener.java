// Stand-in for the Baidu location SDK's listener (the location service is not rebuilt).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
