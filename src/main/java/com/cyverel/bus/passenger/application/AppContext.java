/*
 * At process start, stores the application as a static Context, creates a Handler and sets up the
 * image loader with its default configuration. The static getters and showToast then serve code
 * that has no Context of its own, which works only after onCreate has run.
 */
package com.cyverel.bus.passenger.application;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存全局Context和主线程Handler，初始化图片加载器
 */
public class AppContext extends Application {

    private static Context mContext;
    private static Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // A Handler created without arguments binds to the current thread's Looper;
        // Application.onCreate runs on the main thread, so anything posted to it runs there.
        mHandler = new Handler();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getContext() {
        return mContext;
    }

    public static Handler getHandler() {
        return mHandler;
    }

    public static void showToast(String msg) {
        // Uses the application Context, so it needs no Activity, but it fails if called before
        // onCreate has set mContext.
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
