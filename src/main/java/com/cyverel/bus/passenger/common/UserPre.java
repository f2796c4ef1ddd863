/*
 * Keeps the logged-in user's profile, token, default invoice, cities and picked place in the
 * private "user" SharedPreferences file, with one key per value. Every public getter passes its
 * own default for a missing key, and every setter commits straight away. All of them go through
 * the private getString, putString, getInt and putInt helpers, and these open the file through
 * AppContext's Context on each call.
 */
package com.cyverel.bus.passenger.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyverel.bus.passenger.application.AppContext;

/**
 * 登录用户信息
 */
public class UserPre {

    private static final String NAME = "user";

    private static SharedPreferences getPre() {
        return AppContext.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * No cache is kept: each read fetches the preferences again, so a value saved through any
     * setter is seen on the next read.
     */
    private static String getString(String key, String def) {
        return getPre().getString(key, def);
    }

    private static void putString(String key, String value) {
        // Each setter is a separate synchronous commit, so saving a whole profile through the
        // individual setters writes to disk once per field.
        getPre().edit().putString(key, value).commit();
    }

    private static int getInt(String key, int def) {
        // SharedPreferences throws ClassCastException if a key was stored with a different type,
        // so corpStatus and sex must always be written through putInt.
        return getPre().getInt(key, def);
    }

    private static void putInt(String key, int value) {
        getPre().edit().putInt(key, value).commit();
    }

    /** 用户id，未登录为"0" */
    public static String getUserID() {
        // Kept as text even though LoginResponse delivers the id as an int, so the caller converts
        // it before saving; a missing key gives "0".
        return getString("userId", "0");
    }

    public static void savaUserID(String userId) {
        putString("userId", userId);
    }

    /** 用户名（手机号），未登录为"立即登录" */
    public static String getUserName() {
        // The default is a display label rather than a real name, so a caller that needs the
        // actual user name cannot tell it apart from a saved value by emptiness.
        return getString("userName", "立即登录");
    }

    public static void savaUserName(String userName) {
        putString("userName", userName);
    }

    /** 真实姓名 */
    public static String getRealName() {
        return getString("realName", "");
    }

    public static void saveRealName(String realName) {
        putString("realName", realName);
    }

    /** 身份证号 */
    public static String getUserIdCard() {
        return getString("idCard", "");
    }

    public static void savaUserIdCard(String idCard) {
        putString("idCard", idCard);
    }

    /** 头像 */
    public static String getUserHead() {
        return getString("head", "");
    }

    public static void savaUserHead(String head) {
        putString("head", head);
    }

    /** 企业认证状态 -1无 0未认证 1审核中 2已认证 */
    public static int getCorpStatus() {
        // Missing key gives -1, the "none" value listed above, not 0 (not certified).
        return getInt("corpStatus", -1);
    }

    public static void savaCorpStatus(int corpStatus) {
        putInt("corpStatus", corpStatus);
    }

    /** 性别 1男 0女 -1未知 */
    public static int getSex() {
        // A missing key gives -1 (unknown); storing 0 means female, so the default cannot be
        // confused with a real choice.
        return getInt("sex", -1);
    }

    public static void savaSex(int sex) {
        putInt("sex", sex);
    }

    public static String getUserToken() {
        // An empty string means no token has been saved.
        return getString("token", "");
    }

    public static void saveUserToken(String token) {
        putString("token", token);
    }

    /** 默认发票（json） */
    public static String getDefaultInvoice() {
        // Holds JSON text; the "" default must be checked before parsing, since there is nothing
        // to decode.
        return getString("defaultInvoice", "");
    }

    public static void saveDefaultInvoice(String invoice) {
        putString("defaultInvoice", invoice);
    }

    public static void saveUserInfo(String userInfo) {
        putString("userInfo", userInfo);
    }

    /** 定位城市 */
    public static String getNowCity() {
        // The located city and the chosen city (getCity) use separate keys, so picking a city
        // never overwrites the one found by location.
        return getString("nowCity", "");
    }

    public static void saveNowCity(String city) {
        putString("nowCity", city);
    }

    /** 选择的城市 */
    public static String getCity() {
        return getString("city", "");
    }

    public static void savaCity(String city) {
        putString("city", city);
    }

    /** 地点（json） */
    public static String getArea() {
        // JSON text of a picked place; as with the invoice, "" means none has been stored yet.
        return getString("area", "");
    }

    public static void saveArea(String area) {
        putString("area", area);
    }
}
