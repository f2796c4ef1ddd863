// Stand-in for the JPush push SDK (the push service is not rebuilt): init/onResume/onPause do nothing,
// the push service's custom messages reach the app's receiver as ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE;
// setAliasAndTags answers on the main thread like the SDK: code 0, or 6001 when alias and tags are both
// null (the SDK's "invalid settings" code).
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        final int code = (alias == null && tags == null) ? 6001 : 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(code, alias, tags);
                }
            }
        });
    }
}
