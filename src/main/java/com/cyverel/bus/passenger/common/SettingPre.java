/*
 * Reads and writes two app settings in the private "setting" SharedPreferences file. The file is
 * opened through AppContext's Context on every call, so these methods can be used only after the
 * application has been created. Each write is committed at once.
 */
package com.cyverel.bus.passenger.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyverel.bus.passenger.application.AppContext;

/**
 * 应用设置
 */
public class SettingPre {

    private static final String NAME = "setting";
    private static final String FIRST = "first";
    private static final String SERVER = "server";

    private static SharedPreferences getPre() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否第一次进入
     */
    public static boolean getFirst() {
        // A key that was never written gives true, so a fresh install counts as a first entry
        // until setFirst(false) is called.
        return getPre().getBoolean(FIRST, true);
    }

    public static void setFirst(boolean first) {
        // commit writes synchronously and blocks the calling thread until the data is on disk.
        getPre().edit().putBoolean(FIRST, first).commit();
    }

    /**
     * 服务器地址（host:port），""表示使用代码中的地址
     */
    public static String getServer() {
        // The empty-string default means no server was ever saved.
        return getPre().getString(SERVER, "");
    }

    public static void saveServer(String hostAndPort) {
        getPre().edit().putString(SERVER, hostAndPort).commit();
    }
}
