// Stand-in for the Umeng feedback SDK (the feedback service is not rebuilt): sync and
// startFeedbackActivity do nothing.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {

    public FeedbackAgent(Context context) {
    }

    public void sync() {
    }

    public void startFeedbackActivity() {
    }
}
