/*
 * Books a seat on a bus run for a line passed in as JSON under the "data" extra. The user picks a
 * date from a bottom popup showing today and the next two days, then a run through UIChoiceBc
 * (request code 0), then a seat through UIChoiceSeat (request code 1). Those results come back
 * through onActivityResult into jobId, seat and the labels. The three labels also serve as state:
 * onClick checks their placeholder text to tell whether an earlier step is done, and buyDate is
 * derived by parsing the date label. submit sends jobId, seat and buyDate to freeOrder and returns
 * to UIMain on success.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.OrderMfbcLineAdapter;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.entity.json.NearBusLineResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.UIMain;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.TimeUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.AutoButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UIOrderMfbc extends BaseActivity {
    @InjectView(R.id.recy_line)
    RecyclerView recyLine;
    @InjectView(R.id.txt_on_time)
    TextView txtOnTime;
    @InjectView(R.id.img_one)
    ImageView imgOne;
    @InjectView(R.id.rel_on_time)
    RelativeLayout relOnTime;
    @InjectView(R.id.txt_on_bc)
    TextView txtOnBc;
    @InjectView(R.id.img_two)
    ImageView imgTwo;
    @InjectView(R.id.rel_on_bc)
    RelativeLayout relOnBc;
    @InjectView(R.id.txt_seat)
    TextView txtSeat;
    @InjectView(R.id.img_three)
    ImageView imgThree;
    @InjectView(R.id.rel_seat)
    RelativeLayout relSeat;
    @InjectView(R.id.btn_submit)
    AutoButton btnSubmit;

    /**
     * Created anew on each choiceDate call; onClick dismisses it when a date item is tapped.
     */
    private PopupWindow pop;
    private TextView txtOne, txtTwo, txtThree;
    /**
     * Held in yyyy-MM-dd form and set only when the run row is tapped; it is then sent to both
     * UIChoiceSeat and freeOrder.
     */
    private String buyDate;
    private List<NearBusLineResponse.NearBusLine.StationLocal> mDatas;
    private OrderMfbcLineAdapter adapter;
    private LinearLayoutManager manager;
    private NearBusLineResponse.NearBusLine nearBusLine;

    /**
     * jobId comes from the UIChoiceBc result and seat from the UIChoiceSeat result; both stay null
     * until those screens return data.
     */
    private String jobId, seat;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_order_mfbc);
        initTitle("预订班车");
        // Must follow setContentView so the injected ids exist in the view hierarchy.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        String data = bundle.getString("data");
        Gson gson = new Gson();
        // The extra must hold a NearBusLine JSON; its station list fills the horizontal
        // RecyclerView below.
        nearBusLine = gson.fromJson(data, NearBusLineResponse.NearBusLine.class);
        mDatas = nearBusLine.getStationLocalList();
        LogUtil.e("mData" + mDatas.size());
        adapter = new OrderMfbcLineAdapter(mDatas);
        recyLine.setAdapter(adapter);
        manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyLine.setLayoutManager(manager);
        // The activity itself is the listener, so every tap is routed through onClick by view id.
        relOnTime.setOnClickListener(this);
        relOnBc.setOnClickListener(this);
        relSeat.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        HttpIndexApi.getBusClasses("", 0, nearBusLine.getStartStationName(), new HttpRequestListener<NearBusLineResponse>(NearBusLineResponse.class) {
            @Override
            public void onResponse(NearBusLineResponse response) {


            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Checks follow the booking order: date, then run, then seat. The seat check uses
            // startsWith because once a run is chosen the label reads "请选择座位号，还剩N座", which still
            // begins with the placeholder.
            case R.id.btn_submit:
                if (txtOnTime.getText().toString().equals("请选择乘车日期"))
                    showToast("请选择出行日期");
                else if (txtOnBc.getText().toString().trim().equals("请选择乘车班次"))
                    showToast("请选择乘车班次");
                else if (txtSeat.getText().toString().trim().startsWith("请选择座位"))
                    showToast("请选择座位");
                else
                    submit();
                break;
            // These ids belong to the popup items built in choiceDate, which registers this
            // activity as their listener, so pop is already set here.
            case R.id.txt_one:
                txtOnTime.setText("日期：" + txtOne.getText().toString().trim());
                pop.dismiss();
                break;
            case R.id.txt_two:
                txtOnTime.setText("日期：" + txtTwo.getText().toString().trim());
                pop.dismiss();
                break;
            case R.id.txt_three:
                txtOnTime.setText("日期：" + txtThree.getText().toString().trim());
                pop.dismiss();
                break;
            case R.id.rel_on_time:
                choiceDate();
                break;
            case R.id.rel_on_bc:
                if (txtOnTime.getText().toString().equals("请选择乘车日期"))
                    showToast("请选择出行日期");
                else
                {
                    // Worked example: the label "日期：yyyy年MM月dd日 <weekday>" splits on the space.
                    // split[0] without its three-character "日期：" prefix is "yyyy年MM月dd日", which
                    // cdf parses and idf rewrites as yyyy-MM-dd.
                    String[] split = txtOnTime.getText().toString().split(" ");

                    LogUtil.e("time" + txtOnTime.getText().toString());
                    LogUtil.e("tt" + txtOnTime.getText().toString().trim());
                    for (int i = 0; i < split.length; i++)
                    {
                        LogUtil.e("i" + i + split[0].substring(3, split[0].length()));
                    }

                    SimpleDateFormat cdf = new SimpleDateFormat("yyyy年MM月dd日");
                    try
                    {
                        Date s = cdf.parse(split[0].substring(3, split[0].length()));
                        SimpleDateFormat idf = new SimpleDateFormat("yyyy-MM-dd");
                        buyDate = idf.format(s);
                    } catch (ParseException e)
                    {
                        // On a parse failure buyDate keeps its previous value and is still passed
                        // on.
                        e.printStackTrace();
                    }

                    LogUtil.e("buyDate" + buyDate);

                    Bundle bundle = new Bundle();
                    bundle.putString("lineId", nearBusLine.getLineId());
                    bundle.putString("time", buyDate);
                    // Request code 0 is matched in onActivityResult to read the chosen run.
                    startActivityForResult(UIOrderMfbc.this, UIChoiceBc.class, 0, bundle);
                }
                break;
            case R.id.rel_seat:
                // Both earlier steps must be done; buyDate and jobId are passed so the seat screen
                // receives the chosen run and day.
                if (txtOnTime.getText().toString().equals("请选择乘车日期"))
                    showToast("请选择出行日期");
                else if (txtOnBc.getText().toString().trim().equals("请选择乘车班次"))
                    showToast("请选择乘车班次");
                else
                {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("time", buyDate);
                    bundle1.putString("jobId", jobId);
                    // Request code 1 is matched in onActivityResult to read the chosen seat.
                    startActivityForResult(UIOrderMfbc.this, UIChoiceSeat.class, 1, bundle1);
                }
                break;
        }
    }

    private void submit() {
        HttpIndexApi.freeOrder(jobId, seat, buyDate, new HttpRequestListener<CommResponse>(CommResponse.class) {
            @Override
            public void onResponse(CommResponse response) {
                // On stat "1" the activity stack is cleared and UIMain is started, so back
                // navigation does not reach the booking flow. Otherwise the server's message is
                // shown.
                if (response.getStat().equals("1")) {
                    showToast("订购成功");
                    ActivityManager.getActivityManager().popAllActivity();
                    startActivity(UIOrderMfbc.this, UIMain.class);
                    finish();
                } else
                    showToast(response.getMessage());
            }
        });
    }

    private void choiceDate() {
        // The popup is rebuilt on each tap. The BitmapDrawable background together with
        // setOutsideTouchable lets a tap outside the popup close it.
        View view = UIUtils.inflate(R.layout.ui_choose_time);
        pop = new PopupWindow();
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setContentView(view);
        pop.setAnimationStyle(R.style.anim_pop);
        // Anchored at the bottom centre of lin_main, raised 20 pixels from the bottom edge.
        pop.showAtLocation(findViewById(R.id.lin_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
        txtOne = (TextView) view.findViewById(R.id.txt_one);
        txtTwo = (TextView) view.findViewById(R.id.txt_two);
        txtThree = (TextView) view.findViewById(R.id.txt_three);
        txtOne.setOnClickListener(this);
        txtTwo.setOnClickListener(this);
        txtThree.setOnClickListener(this);


        // Labels today, today plus one and today plus two in the same yyyy年MM月dd日 pattern that the
        // run step later parses, each followed by a weekday from TimeUtil.dayForWeek.
        Date date = new Date();// 创建一个时间
        SimpleDateFormat dft = new SimpleDateFormat("yyyy年MM月dd日");// 创建格式化类
        String dateOne = dft.format(date);
        try {
            txtOne.setText(dateOne + " " + TimeUtil.dayForWeek(dateOne));

            // 明天的日期
            Calendar c2 = Calendar.getInstance();
            c2.add(Calendar.DAY_OF_YEAR, 1);
            Date date1 = c2.getTime();
            String dateTwo = dft.format(date1);
            txtTwo.setText(dateTwo + " " + TimeUtil.dayForWeek(dateTwo));

            // 后天的日期
            Calendar c4 = Calendar.getInstance();
            c4.add(Calendar.DAY_OF_YEAR, 2);
            Date date2 = c4.getTime();
            String dateThree = dft.format(date2);
            txtThree.setText(dateThree + " " + TimeUtil.dayForWeek(dateThree));


            // Opening the date picker clears the run and seat labels, so both must be picked again
            // for the new date. These resets run only if all three dayForWeek calls succeed.
            txtOnBc.setText("请选择乘车班次");
            txtSeat.setText("请选择座位");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the child screen closes without setting a result, for example on back
        // press; the labels then stay unchanged.
        if (requestCode == 0) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                String time = bundle.getString("time");
                txtOnBc.setText("班车：" + time);
                jobId = data.getExtras().getString("jobId");// 班次
                // The seat label keeps the placeholder prefix followed by the remaining count, so
                // submit still blocks until a seat is chosen.
                txtSeat.setText("请选择座位号，还剩" + data.getExtras().getString("seatNumber") + "座");
            }
        }
        if (requestCode == 1) {
            if (data != null) {
                // The label becomes "座位：" plus the seat and "号"; it no longer starts with the
                // placeholder, so submit's checks pass.
                seat = data.getExtras().getString("seat");
                txtSeat.setText("座位：" + seat + "号");
            }
        }
    }
}
