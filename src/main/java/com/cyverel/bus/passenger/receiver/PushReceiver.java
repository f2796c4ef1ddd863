package com.cyverel.bus.passenger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cyverel.bus.passenger.db.dao.BusSmsDao;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Receives the push service's messages (declared in the manifest). Each message is stored for the
 * message center, and while UIMain is in front it is passed on to UIMain's receiver.
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            LogUtil.e("push message: " + message);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            new BusSmsDao(context).add(message, time);

            if (UIMain.isForeground) {
                Intent msgIntent = new Intent(UIMain.MESSAGE_RECEIVED_ACTION);
                msgIntent.putExtra(UIMain.KEY_MESSAGE, message);
                msgIntent.putExtra(UIMain.KEY_EXTRAS, extras);
                context.sendBroadcast(msgIntent);
            }
        }
    }
}
