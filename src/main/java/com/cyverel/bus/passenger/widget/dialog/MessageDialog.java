/*
 * Shows a titled confirmation dialog. getDialog calls open to set the layout, the message and both
 * button handlers and show the dialog, then fills the title; subclasses reuse open with other
 * layouts. A click on either button dismisses the dialog before telling the optional listener
 * which button was pressed.
 */
package com.cyverel.bus.passenger.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;

/**
 * 带标题的确认对话框（取消/确定）
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    private MessageDialogListener listener;

    public MessageDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    public MessageDialog getDialog(Context context, String title, String message) {
        open(R.layout.dialog_message, message);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        return this;
    }

    /** Shows the layout with the message; both buttons dismiss it, then tell the listener. */
    protected void open(int layout, String message) {
        setContentView(layout);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_sure).setOnClickListener(this);
        show();
    }

    public void seteditDialogListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any clicked view other than dialog_sure counts as cancel.
        if (v.getId() == R.id.dialog_sure) {
            listener.sure();
        } else {
            listener.cancel();
        }
    }

    public interface MessageDialogListener {
        void sure();

        void cancel();
    }
}
