/*
 * Resource and view helpers that all go through the application context from AppContext, plus a
 * delayed post to AppContext's handler.
 */
package com.cyverel.bus.passenger.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyverel.bus.passenger.application.AppContext;

/**
 * 界面工具
 */
public class UIUtils {

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static View inflate(int layoutId) {
        // No parent is given, so the layout's root loses its layout_* attributes.
        return View.inflate(getContext(), layoutId, null);
    }

    /**
     * 图片或颜色资源
     */
    public static Drawable getDrawable(int resId) {
        return getContext().getDrawable(resId);
    }

    public static int getColor(int resId) {
        return getContext().getColor(resId);
    }

    public static int dip2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, giving 8 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 在主线程延时执行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        AppContext.getHandler().postDelayed(runnable, delayMillis);
    }
}
