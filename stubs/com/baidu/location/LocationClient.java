// Stand-in for the Baidu location SDK's client (the location service is not rebuilt). The device's
// position is a static setting (setFix / clearFix) that tests and the start command set. start() posts
// one fix to the registered listeners on the main thread, delivered only if the client is still
// started then; with no fix set nothing is delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static boolean hasFix;
    private static double fixLatitude;
    private static double fixLongitude;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public static void setFix(double latitude, double longitude) {
        fixLatitude = latitude;
        fixLongitude = longitude;
        hasFix = true;
    }

    public static void clearFix() {
        hasFix = false;
    }

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        if (!hasFix) {
            return;
        }
        final BDLocation location = new BDLocation();
        location.setLatitude(fixLatitude);
        location.setLongitude(fixLongitude);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
