// Stand-in for the Umeng feedback SDK (the feedback service is not rebuilt): startFeedbackActivity
// shows a dialog whose sent text is kept in this stand-in's own SharedPreferences, in place of the
// service; sync has nothing to fetch.
package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
    }

    public void startFeedbackActivity() {
        final EditText text = new EditText(context);
        text.setHint("请输入您的意见");
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("意见反馈").setView(text)
                .setNegativeButton("取消", null).setPositiveButton("发送", null).show();
        // Set after show() so that an empty box keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String content = text.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
                    .putString(String.valueOf(System.currentTimeMillis()), content).apply();
            Toast.makeText(context, "反馈已发送", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
    }
}
