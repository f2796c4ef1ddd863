/*
 * Collects a booking request on a form and submits it through HttpMyApi.startReserver. initView
 * sets the layout, binds the views and routes clicks on the time row, the two counter buttons and
 * the submit button to onClick, which switches on the view id. The time row opens a date-time
 * picker seeded from the label's text, and the minus button disables itself once the passenger
 * count reaches one. Submit copies the trimmed inputs into the fields, stops at the first required
 * one left empty and sends the request. A response with stat "1" closes the screen; any other stat
 * shows the server message.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.DateTimePickDialogUtil;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.AutoButton;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UIMfsjOrder extends BaseActivity
{
    @InjectView(R.id.txt_choose_time)TextView txtChooseTime;
    @InjectView(R.id.rel_chooce_time)RelativeLayout relChooceTime;
    @InjectView(R.id.edit_on_area)EditText editOnArea;
    @InjectView(R.id.edit_off_area)EditText editOffArea;
    @InjectView(R.id.et_branch)EditText et_branch;
    @InjectView(R.id.txt_user_number)TextView txtUserNumber;
    @InjectView(R.id.img_reduce)ImageView imgReduce;
    @InjectView(R.id.rel_reduce)AutoRelativeLayout relReduce;
    @InjectView(R.id.img_add)ImageView imgAdd;
    @InjectView(R.id.rel_add)AutoRelativeLayout relAdd;
    @InjectView(R.id.edit_remind)EditText editRemind;
    @InjectView(R.id.btn_star_yd)AutoButton btnStarYd;

    /**
     * These hold the values last read from the form and are only written in the submit branch of
     * onClick.
     */
    private String startTime;//出发时间
    private String onArea;//上车地点
    private String offArea;//下车地点
    private String etBranch;//乘坐班次
    private String userNumber;//用车人数
    private String remark;//注意事项

    @Override protected void initView()
    {
        // The layout must be set before ButterKnife.inject, which looks up the annotated fields'
        // ids in it.
        setContentView(R.layout.ui_mfsj_order);
        ButterKnife.inject(this);
        initTitle("订单");
        // All four listeners are this activity, so each of these clicks lands in onClick below.
        relChooceTime.setOnClickListener(this);
        relAdd.setOnClickListener(this);
        relReduce.setOnClickListener(this);
        btnStarYd.setOnClickListener(this);


    }

    /**
     * Nothing is loaded here; the form starts from the layout's own contents.
     */
    @Override protected void initData(Bundle savedInstanceState)
    {

    }
    @Override public void onClick(View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.rel_chooce_time://选择时间
                String currentDate = "";
                String timeText = txtChooseTime.getText().toString();
                // With no time chosen yet, the picker starts three hours and one minute ahead,
                // e.g. 10:00 now gives 13:01, written in the picker's yyyy年MM月dd日 HH:mm pattern;
                // Calendar.add carries past midnight into the next day.
                if(timeText.equals(""))
                {                                 //时间选择
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.HOUR_OF_DAY,3);
                    calendar.add(Calendar.MINUTE,1);
                    currentDate = format.format(calendar.getTime());
                }
                else {
                    // Existing label text is expected as yyyy-MM-dd HH:mm and is reformatted into
                    // the picker's pattern; if parsing fails the stack trace is printed and
                    // currentDate stays empty.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date parse = format.parse(timeText);
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        currentDate = format1.format(parse);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(UIMfsjOrder.this,currentDate);
                dateTimePicKDialog.dateTimePicKDialog(txtChooseTime);
                break;
            case R.id.rel_reduce://减
                // The count is parsed from the label, so the label must hold an integer;
                // Integer.valueOf throws NumberFormatException otherwise.
                String numberText = txtUserNumber.getText().toString().trim();
                Integer number = Integer.valueOf(numberText);
                // At one the count is left unchanged, and the minus button gets the jishuqi_3
                // image and stops taking clicks.
                if(number == 1){
                    imgReduce.setImageResource(R.mipmap.jishuqi_3);
                    relReduce.setClickable(false);
                }else {
                    txtUserNumber.setText(""+(number-1));
                    // Reaching one by decrementing disables the button at once, e.g. 2 becomes 1
                    // and minus is switched off, so the next press can't take it to 0.
                    int remaining = number-1;
                    if(remaining == 1){
                        imgReduce.setImageResource(R.mipmap.jishuqi_3);
                        relReduce.setClickable(false);
                    }
                }
                break;
            case R.id.rel_add://加
                String numberText2 = txtUserNumber.getText().toString().trim();
                Integer number2 = Integer.valueOf(numberText2);
                // Adding has no upper limit; it always re-enables minus and restores the jishuqi_1
                // image, e.g. 1 becomes 2 and minus works again.
                txtUserNumber.setText(""+(number2+1));
                    relReduce.setClickable(true);
                    imgReduce.setImageResource(R.mipmap.jishuqi_1);
                break;
            case R.id.btn_star_yd://开始预定
                // Fields are checked in form order: time, boarding place, drop-off place, service
                // number, passenger count. The first empty one shows its toast and returns without
                // sending, and trimming makes whitespace-only input count as empty.
                startTime = txtChooseTime.getText().toString().trim();
                if(TextUtils.isEmpty(startTime))
                {
                    showToast("请填写出发时间");
                    return;
                }

                onArea = editOnArea.getText().toString().trim();
                if(TextUtils.isEmpty(onArea))
                {
                    showToast("请填出发地址");
                    return;
                }

                offArea = editOffArea.getText().toString().trim();
                if(TextUtils.isEmpty(offArea))
                {
                    showToast("请填抵达地址");
                    return;
                }

                etBranch = et_branch.getText().toString().trim();
                if(TextUtils.isEmpty(etBranch))
                {
                    showToast("请填乘坐班次");
                    return;
                }

                userNumber = txtUserNumber.getText().toString().trim();
                if(TextUtils.isEmpty(userNumber))
                {
                    showToast("请填乘坐班次");
                    return;
                }

                // The remark is optional and may be sent as an empty string.
                remark = editRemind.getText().toString().trim();

                // startReserver declares ParseException, so a failure there is only logged and the
                // screen stays open.
                try
                {
                    startReserver(startTime,onArea,offArea,etBranch,userNumber,remark);
                } catch (ParseException e) {
                    e.printStackTrace();
                    LogUtil.e("出现异常");
                }
                break;
        }
    }

    /**
     * Hands the six values to HttpMyApi with a listener bound to CommResponse. Only stat "1"
     * counts as success: it shows a toast and finishes the activity, while any other stat leaves
     * the form filled and shows response.getMessage().
     */
    private void startReserver(String startTime, String onArea, String offArea, String etBranch,String userNumber,String remark)throws ParseException {
        HttpMyApi.startReserver(startTime, onArea, offArea,etBranch,userNumber,remark,new HttpRequestListener<CommResponse>(CommResponse.class)
        {
            @Override public void onResponse(CommResponse response)
            {
                // getStat() must not be null here, since equals is called on it.
                if(response.getStat().equals("1"))
                {
                    UIMfsjOrder.this.showToast("提交成功");
                    UIMfsjOrder.this.finish();
                }else {
                    UIMfsjOrder.this.showToast(response.getMessage());
                }
            }
        });
    }
}
