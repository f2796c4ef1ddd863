// Stand-in for the ShareSDK social sharing SDK (the share services are not rebuilt): nothing to set up.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void closeDebug() {
    }
}
