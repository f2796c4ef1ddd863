/*
 * Builds and shows a 24-hour time picker dialog: the constructor keeps the start time,
 * dateTimePicKDialog seeds the picker from it or from now, and the confirm button writes the
 * chosen time into the given TextView.
 */
package com.cyverel.bus.passenger.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间选择对话框：初始值"HH:mm"（""为当前时间），选择后把"HH:mm"写入TextView
 */
public class DateHourPickDialogUtil {

    private Activity activity;
    private String initTime;

    public DateHourPickDialogUtil(Activity activity, String initTime) {
        this.activity = activity;
        this.initTime = initTime;
    }

    public AlertDialog dateTimePicKDialog(final TextView inputTime) {
        Calendar calendar = Calendar.getInstance();
        // Null also starts at the current time.
        if (initTime != null && !initTime.equals("")) {
            try {
                // Only hour and minute are read back from the parsed date; if parsing fails, the
                // calendar keeps the current time.
                calendar.setTime(new SimpleDateFormat("HH:mm").parse(initTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        final TimePicker timePicker = new TimePicker(
                new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog));
        timePicker.setIs24HourView(true);
        // setHour and setMinute need API level 23 or later.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        // show() displays the dialog before it is returned.
        return new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(timePicker)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Zero-padding turns hour 9, minute 5 into "09:05".
                        inputTime.setText(String.format("%02d:%02d",
                                timePicker.getHour(), timePicker.getMinute()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
