/*
 * String checks: null or empty, and mobile-number shape.
 */
package com.cyverel.bus.passenger.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        // Unlike ExampleUtil.isEmpty, "  " is not empty here.
        return str == null || str.length() == 0;
    }

    /**
     * 手机号：1开头，第二位3-9，共11位
     */
    public static boolean isTel(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }
}
