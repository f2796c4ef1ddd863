/*
 * Shows a dialog with one button: getDialog sets the layout, the message and the button label and
 * shows it, and a tap on the button dismisses the dialog and then calls the optional
 * RemindOnclick.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;

/**
 * 提醒对话框，只有一个按钮
 */
public class RemindDialog extends Dialog implements View.OnClickListener {

    private RemindOnclick remindOnclick;

    public RemindDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    public RemindDialog getDialog(Context context, String message, String buttonText) {
        setContentView(R.layout.dialog_remind);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView sure = (TextView) findViewById(R.id.dialog_sure);
        sure.setText(buttonText);
        // Only dialog_sure gets a click handler, so the dialog has no cancel callback of its own.
        sure.setOnClickListener(this);
        show();
        return this;
    }

    public void setRemindOnclick(RemindOnclick remindOnclick) {
        this.remindOnclick = remindOnclick;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes even when no callback is set.
        dismiss();
        if (remindOnclick != null) {
            remindOnclick.sure();
        }
    }

    public interface RemindOnclick {
        void sure();
    }
}
