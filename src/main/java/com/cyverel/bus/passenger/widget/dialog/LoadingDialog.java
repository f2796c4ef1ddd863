/*
 * Gives a no-title dialog that getDialog fills with the loading layout and message, protects from
 * outside taps and shows at once.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    /**
     * 显示对话框并返回它
     */
    public LoadingDialog getDialog(Context context, String msg) {
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.dialog_message)).setText(msg);
        // Only taps outside are blocked; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false);
        show();
        return this;
    }
}
