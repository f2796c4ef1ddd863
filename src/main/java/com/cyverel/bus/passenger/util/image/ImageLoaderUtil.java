/*
 * Loads images into ImageViews through the Universal Image Loader singleton: displayImage rewrites
 * the address with toUri and builds options around one fallback drawable, and displayHead only
 * forwards to it.
 */
package com.cyverel.bus.passenger.util.image;

import android.widget.ImageView;

import com.cyverel.bus.passenger.http.code.api.HttpApi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 图片加载（Universal Image Loader）；http地址经HttpApi.url转换，也接受content://和""
 */
public class ImageLoaderUtil {

    public static void displayImage(String url, ImageView imageView, int defaultResId) {
        ImageLoader.getInstance().displayImage(toUri(url), imageView, options(defaultResId));
    }

    /**
     * 头像：网络地址或本地content://
     */
    public static void displayHead(String uri, ImageView imageView, int defaultResId) {
        displayImage(uri, imageView, defaultResId);
    }

    private static String toUri(String url) {
        if (url != null && url.startsWith("http")) {
            return HttpApi.url(url);
        }
        return url;
    }

    /**
     * One drawable covers loading, an empty address and failure, and results are cached both in
     * memory and on disk.
     */
    private static DisplayImageOptions options(int defaultResId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
