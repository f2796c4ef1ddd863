/*
 * Uses the untitled two-button layout with the labels it defines, together with the click handling
 * and listener inherited from MessageDialog.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.content.Context;

import com.cyverel.bus.passenger.R;

/**
 * 无标题的提醒对话框（取消/确定）
 */
public class RemindNoTitleDialog extends MessageDialog {

    public RemindNoTitleDialog(Context context) {
        super(context);
    }

    public RemindNoTitleDialog getDialog(Context context, String message) {
        open(R.layout.dialog_message_no_title, message);
        return this;
    }
}
