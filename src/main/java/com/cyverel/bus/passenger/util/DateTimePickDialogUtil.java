/*
 * Builds and shows a dialog with a date picker above a 24-hour time picker, both seeded from the
 * start text or from now; confirming writes the combined choice into the given TextView.
 */
package com.cyverel.bus.passenger.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 日期时间选择对话框：初始值"yyyy年MM月dd日 HH:mm"（""为当前时间），
 * 选择后把"yyyy-MM-dd HH:mm"写入TextView
 */
public class DateTimePickDialogUtil {

    private Activity activity;
    private String initDateTime;

    public DateTimePickDialogUtil(Activity activity, String initDateTime) {
        this.activity = activity;
        this.initDateTime = initDateTime;
    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        Calendar calendar = Calendar.getInstance();
        // Null also starts at the current time, and a text that fails to parse leaves it there.
        if (initDateTime != null && !initDateTime.equals("")) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").parse(initDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // One context with the Holo light dialog theme serves both pickers.
        ContextThemeWrapper context = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
        final DatePicker datePicker = new DatePicker(context);
        // Hides the calendar view that can show beside the date fields.
        datePicker.setCalendarViewShown(false);
        // Calendar.MONTH is 0-based, as DatePicker expects; with the null listener, changes are
        // read only on confirm.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // setHour and setMinute need API level 23 or later.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Added in this order, the date fields sit above the time fields.
        layout.addView(datePicker);
        layout.addView(timePicker);

        return new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is 0-based, so 1 is added: month index 2, day 9 and 7:05 give
                        // "-03-09 07:05" after the year.
                        inputDate.setText(String.format("%04d-%02d-%02d %02d:%02d",
                                datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                                timePicker.getHour(), timePicker.getMinute()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
