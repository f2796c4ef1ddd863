package com.cyverel.bus.passenger.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;

/**
 * 无标题的确认对话框，两个按钮的文字由调用者给出
 */
public class MessageNoTitleDialog extends Dialog implements View.OnClickListener {

    private MessageDialogListener listener;

    public MessageNoTitleDialog(Context context) {
        super(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
    }

    public MessageNoTitleDialog getDialog(Context context, String message, String cancelText, String sureText) {
        setContentView(R.layout.dialog_message_no_title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
        TextView sure = (TextView) findViewById(R.id.dialog_sure);
        cancel.setText(cancelText);
        sure.setText(sureText);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        show();
        return this;
    }

    public void seteditDialogListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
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
