/*
 * Tests whether a string is null or only whitespace, such as "  ".
 */
package com.cyverel.bus.passenger.util;

/**
 * 推送消息工具
 */
public class ExampleUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
