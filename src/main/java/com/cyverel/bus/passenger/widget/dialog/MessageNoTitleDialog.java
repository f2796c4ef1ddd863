/*
 * Reuses MessageDialog's open with a layout that has no title, then relabels the two buttons;
 * click handling and the listener stay those of the parent.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.content.Context;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;

/**
 * 无标题的确认对话框，两个按钮的文字由调用者给出
 */
public class MessageNoTitleDialog extends MessageDialog {

    public MessageNoTitleDialog(Context context) {
        super(context);
    }

    public MessageNoTitleDialog getDialog(Context context, String message, String cancelText, String sureText) {
        // The button labels are set after open has already shown the dialog.
        open(R.layout.dialog_message_no_title, message);
        ((TextView) findViewById(R.id.dialog_cancel)).setText(cancelText);
        ((TextView) findViewById(R.id.dialog_sure)).setText(sureText);
        return this;
    }
}
