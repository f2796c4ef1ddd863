// Stand-in for the JPush push SDK (the push service is not rebuilt): init/onResume/onPause do nothing,
// the push service's custom messages reach the app's receiver as ACTION_MESSAGE_RECEIVED with EXTRA_MESSAGE;
// setAliasAndTags keeps each alias asked for in ALIASES (what the push service was told) and answers code 0
// on the main thread half a second later, like the SDK after its round trip to the push service.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static final List<String> ALIASES = new ArrayList<>();

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        ALIASES.add(alias);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.gotResult(0, alias, tags);
                }
            }
        }, 500);
    }
}
