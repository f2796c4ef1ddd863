/*
 * Writes error-level log lines under a fixed or given tag, only while DEBUG is true.
 */
package com.cyverel.bus.passenger.util;

import android.util.Log;

/**
 * 日志（发布时把DEBUG改为false）
 */
public class LogUtil {

    private static final boolean DEBUG = true;
    private static final String TAG = "bus";

    public static void e(String msg) {
        if (DEBUG) {
            // String.valueOf logs a null message as "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
