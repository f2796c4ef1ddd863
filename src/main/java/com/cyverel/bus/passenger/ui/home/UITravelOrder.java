/*
 * Collects the details of a bus trip order on one form and sends it to the server. Tapping a row
 * opens a picker screen for seats, brand, fees, invoice or places. onActivityResult copies each
 * result into a text view and, for places, fees and invoice, into private fields. The two time
 * rows open a date-time dialog instead, and the plus and minus rows change the car count in place.
 * On the title action, submitOrder reads the text views back, validates them and passes them with
 * the stored fields to HttpMyApi.travelOrder, opening UITravelOrderFinish when the server reports
 * success.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.AreaResponse;
import com.cyverel.bus.passenger.entity.json.CommResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.DateTimePickDialogUtil;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单填写
 */
public class UITravelOrder extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * These fields are filled by UITravelOrder$$ViewInjector during ButterKnife.inject. They are
     * package-private so that class can assign them, and they are null until initView runs.
     */
    @InjectView(R.id.edit_line)
    EditText editLine;
    @InjectView(R.id.txt_brand)
    TextView txtBrand;
    @InjectView(R.id.rel_brand)
    RelativeLayout relBrand;
    @InjectView(R.id.txt_user_number)
    TextView txtUserNumber;
    @InjectView(R.id.txt_user_car)
    TextView txtUserCar;
    @InjectView(R.id.img_reduce)
    ImageView imgReduce;
    @InjectView(R.id.rel_reduce_car)
    RelativeLayout relReduceCar;
    @InjectView(R.id.img_add_car)
    ImageView imgAddCar;
    @InjectView(R.id.rel_add_car)
    AutoRelativeLayout relAddCar;
    @InjectView(R.id.rb_all)
    RadioButton rbAll;
    @InjectView(R.id.rb_company)
    RadioButton rbCompany;
    @InjectView(R.id.rg_invoice_value)
    RadioGroup rgInvoiceValue;
    @InjectView(R.id.rel_on_time)
    RelativeLayout relOnTime;
    @InjectView(R.id.rel_off_time)
    RelativeLayout relOffTime;
    @InjectView(R.id.txt_on_area)
    TextView txtOnArea;
    @InjectView(R.id.rel_on_area)
    RelativeLayout relOnArea;
    @InjectView(R.id.txt_to_area)
    TextView txtToArea;
    @InjectView(R.id.rel_to_area)
    RelativeLayout relToArea;
    @InjectView(R.id.txt_fp)
    TextView txtFp;
    @InjectView(R.id.rel_fp)
    RelativeLayout relFp;
    @InjectView(R.id.txt_customer_price)
    TextView txtCustomerPrice;
    @InjectView(R.id.rel_price)
    RelativeLayout relPrice;
    @InjectView(R.id.edit_remind)
    EditText editRemind;
    @InjectView(R.id.txt_on_time)
    TextView txtOnTime;
    @InjectView(R.id.txt_off_time)
    TextView txtOffTime;
    /**
     * These are the request codes passed to the picker screens. onActivityResult tells results
     * apart only by these values, so they must stay distinct; they cover 0 to 6, with 0x05
     * declared below.
     */
    private int REQUEST_CODE_MODE = 0x00;//品牌选择
    private int REQUEST_CODE_COST = 0x01;//费用选择
    private int REQUEST_CODE_INVOICE = 0x02;//发票
    private int REQUEST_CODE_AREA = 0x03;//出发地
    private int REQUEST_CODE_TO_AREA = 0x04;//目的地
    private int REQUEST_CODE_BACK_AREA = 0x06;//返程目的地

    private int REQUEST_CODE_SEAT = 0x05;//乘坐人数
    /**
     * Scratch values reused by the add and remove car handlers. Each click re-reads them from
     * txtUserCar, so they carry nothing from one click to the next.
     */
    String carCountText;
    Integer carCount;
    @InjectView(R.id.rel_back_area)
    RelativeLayout relBackArea;
    @InjectView(R.id.tv_back_area)
    TextView tvBackArea;


    /**
     * Recomputed in submitOrder: 1 when an invoice name is shown, otherwise 0.
     */
    private int isInvoice = 0;
    /**
     * Stays 0 until onCheckedChanged runs, so an order submitted without touching the radio group
     * sends 0.
     */
    private int recvScope;//接单范围 1为所有人 2为公司
    private String invoiceName;//发票名称
    private String invoiceLinkMan;//联系人
    private String invoiceLinkPhone;//联系电话
    private String invoiceSubj;
    private String invoiceAddr;//地址
    /**
     * Overwritten in submitOrder from servers, so the text it first reads from txtCustomerPrice
     * there does not reach the request.
     */
    private String needService;//费用信息

    private String invoiceSubject = "所有人可报价";
    /**
     * Holds the numeric codes 1 to 5 for the chosen cost items. onActivityResult fills it, and it
     * is cleared each time the cost picker opens, so codes from an earlier pick are not kept.
     */
    private List<String> servers = new ArrayList<>();
    private String fromAddr;//起点
    private String toAddr;//目的地
    private String line;//行程
    private String brand;//品牌
    private String seatNumber;//座位数
    private String carNumber;//几台车
    private String userCarDate;//用车时间
    private String returnCarDate;//返还时间
    private String useCarTime;
    private String returnCarTime;
    /**
     * Coordinates arrive as strings from the area picker or from the saved area JSON. They stay
     * null until an area result comes in, and the return destination never sets any.
     */
    private String fromlng;//经度
    private String fromLat;//纬度
    private String toLng;//目的地
    private String toLat;
    private String remark;
    
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.inject, which looks the views up in it. The
        // listener calls below then use the injected fields.
        this.setContentView(R.layout.ui_travel_order);
        ButterKnife.inject(this);
        this.initTitle("订单", "完成", true);

        // The activity itself handles all of these clicks through onClick, while the radio group
        // reports to onCheckedChanged.
        relReduceCar.setOnClickListener(this);
        relAddCar.setOnClickListener(this);
        relOnTime.setOnClickListener(this);
        relOffTime.setOnClickListener(this);
        relBrand.setOnClickListener(this);
        relPrice.setOnClickListener(this);
        relFp.setOnClickListener(this);
        relOnArea.setOnClickListener(this);
        relToArea.setOnClickListener(this);
        relBackArea.setOnClickListener(this);
        rgInvoiceValue.setOnCheckedChangeListener(this);
        txtUserNumber.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        // Handles every click registered in initView, plus txt_action_right, which triggers
        // submitOrder.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt_user_number://乘坐人数
                startActivityForResult(this, UISeat.class, REQUEST_CODE_SEAT);
                break;
            case R.id.rel_fp://发票
                startActivityForResult(this, UIChoiceInvoice.class, REQUEST_CODE_INVOICE);
                break;
            case R.id.rel_on_time://就车时间
                // Builds the picker's starting value. An empty field starts at now plus 3 hours
                // and 1 minute, so 10:20 gives 13:21. Otherwise the field's "yyyy-MM-dd HH:mm"
                // text is reparsed and shown as "yyyy年MM月dd日 HH:mm".
                String tim1 = "";
                String s = txtOnTime.getText().toString();
                if (s.equals("")) {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.HOUR_OF_DAY, 3);
                    c.add(Calendar.MINUTE, 1);
                    tim1 = f.format(c.getTime());
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date = format.parse(s);
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        tim1 = ft.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(this, tim1);
                // The dialog writes the chosen time into txtOnTime. submitOrder later parses that
                // field's text with the yyyy-MM-dd HH:mm pattern.
                dateTimePicKDialog1.dateTimePicKDialog(txtOnTime);
                break;
            case R.id.rel_brand://品牌选择界面
                startActivityForResult(this, UIChoiceMode.class, REQUEST_CODE_MODE);
                break;
            case R.id.rel_reduce_car:
                // txtUserCar must hold a plain integer, or Integer.valueOf throws
                // NumberFormatException.
                carCountText = txtUserCar.getText().toString().trim();
                carCount = Integer.valueOf(carCountText);
                // Comparing with an int literal unboxes carCount, so this compares values, not
                // references. The count never drops below 1. At 1 the minus control shows the
                // jishuqi_3 icon and stops taking clicks.
                if (carCount == 1) {
                    imgReduce.setImageResource(R.mipmap.jishuqi_3);
                    relReduceCar.setClickable(false);
                } else {
                    txtUserCar.setText("" + (carCount - 1));
                    if (carCount - 1 == 1) {
                        imgReduce.setImageResource(R.mipmap.jishuqi_3);
                        relReduceCar.setClickable(false);
                    }
                }
                break;
            case R.id.rel_add_car:
                carCountText = txtUserCar.getText().toString().trim();
                carCount = Integer.valueOf(carCountText);
                txtUserCar.setText("" + (carCount + 1));
                // Any count above 1 can be decreased again, so the minus control is re-enabled and
                // its icon reset to jishuqi_1. There is no upper bound.
                relReduceCar.setClickable(true);
                imgReduce.setImageResource(R.mipmap.jishuqi_1);
                break;
            case R.id.rel_off_time://返还时间
                String tim2 = "";
                // Seeds the return picker the same way as the pickup picker, but from the text of
                // txtOnTime, so the return dialog opens at the chosen pickup time. The chosen
                // value goes into txtOffTime.
                String s2 = txtOnTime.getText().toString();
                if (s2.equals("")) {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.HOUR_OF_DAY, 3);
                    c.add(Calendar.MINUTE, 1);
                    tim2 = f.format(c.getTime());
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date = format.parse(s2);
                        SimpleDateFormat ft = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        tim2 = ft.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                DateTimePickDialogUtil dateTimePicKDialog2 = new DateTimePickDialogUtil(this, tim2);
                dateTimePicKDialog2.dateTimePicKDialog(txtOffTime);
                break;
            case R.id.rel_on_area://出发地点
                startActivityForResult(this, UIChoiceArea.class, REQUEST_CODE_AREA);
                break;
            case R.id.rel_to_area://目的地
                startActivityForResult(this, UIChoiceArea.class, REQUEST_CODE_TO_AREA);
                break;
            case R.id.rel_back_area://返程目的地
                startActivityForResult(this, UIChoiceArea.class, REQUEST_CODE_BACK_AREA);
                break;
            case R.id.rel_price://客户费用
                // Clearing here means onActivityResult rebuilds the code list from the new pick
                // alone. The current fee text is passed to the picker under "costs".
                servers.clear();
                Bundle bundle = new Bundle();
                bundle.putString("costs", txtCustomerPrice.getText().toString().trim());
                startActivityForResult(this, UIChoiceCost.class, REQUEST_CODE_COST, bundle);
                break;
            case R.id.txt_action_right:
                submitOrder();
                break;
            default:
                break;
        }
    }


    /**
     * 提交订单
     */
    private void submitOrder() {
        // Every value is re-read from the screen on each attempt, so edits made after a failed
        // check are picked up.
        line = editLine.getText().toString().trim();//行程
        brand = txtBrand.getText().toString().trim();//品牌
        seatNumber = txtUserNumber.getText().toString().trim();//座位
        carNumber = txtUserCar.getText().toString().trim();//几台车
        userCarDate = txtOnTime.getText().toString().trim();//用车时间
        returnCarDate = txtOffTime.getText().toString().trim();//返程时间
        fromAddr = txtOnArea.getText().toString().trim();//起点
        toAddr = txtToArea.getText().toString().trim();//目的地
        invoiceName = txtFp.getText().toString().trim();//发票
        needService = txtCustomerPrice.getText().toString().trim();
        remark = editRemind.getText().toString().trim();
        // The checks run in this order, and only the first one that fails shows a toast. Seat
        // count, invoice and remark are optional. Origin and destination are compared by their
        // displayed text.
        if (StringUtils.isEmpty(line)) {
            showToast("请输入行程");
        } else if (StringUtils.isEmpty(brand)) {
            showToast("请选择巴士品牌");
        } else if (StringUtils.isEmpty(userCarDate)) {
            showToast("请选择出发时间");
        } else if (StringUtils.isEmpty(returnCarDate)) {
            showToast("请选择返程时间");
        } else if (StringUtils.isEmpty(fromAddr)) {
            showToast("请选择出发地");
        } else if (StringUtils.isEmpty(toAddr)) {
            showToast("请选择目的地");
        } else if (fromAddr.equals(toAddr)) {
            showToast("出发地和目的地不可以相同！");
        } else {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date begin = dfs.parse(userCarDate);
                Date end = dfs.parse(returnCarDate);
                // begin minus end is 0 or more when the return time is not later than the
                // departure; a departure 2 hours after the return gives a positive difference, so
                // the order is rejected. If either text fails to parse, the exception is printed
                // and submission continues without this check.
                long between = (begin.getTime() - end.getTime());
                if (between >= 0) {
                    showToast("时间有误");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //发票名称
            if (!StringUtils.isEmpty(invoiceName)) {
                isInvoice = 1;
            } else {
                isInvoice = 0;
            }
            //服務
            String se = servers.toString().trim();
            needService = se.substring(1, se.length() - 1);
            // recvScope, the invoice details and the coordinates come from fields set by the
            // pickers and the radio group, so they are null or 0 if those were never used. The
            // return destination is sent as its displayed text.
            HttpMyApi.travelOrder(line, brand, seatNumber, carNumber, userCarDate, returnCarDate, recvScope, isInvoice
                    , invoiceName, invoiceSubj, fromAddr, toAddr, invoiceAddr, needService, invoiceLinkMan
                    , invoiceLinkPhone, fromlng, fromLat, toLng, toLat, remark, tvBackArea.getText().toString().trim(), new HttpRequestListener<CommResponse>(CommResponse.class) {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog(UITravelOrder.this, "提交中...");
                }

                @Override
                public void onResponse(CommResponse response) {
                    // Only stat "1" counts as success: the finish screen opens and this screen
                    // closes. Any other stat keeps the form open and shows the server's message.
                    if (response.getStat().equals("1")) {
                        startActivity(UITravelOrder.this, UITravelOrderFinish.class);
                        UITravelOrder.this.finish();
                    } else {
                        showToast(response.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除上一个界面选择的返程目的地
        UserPre.saveArea("");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //被选中的按钮上面要显示钩
        Drawable myImage = getResources().getDrawable(R.mipmap.icon_signinsignup_gouxuan_small);
        // Only the checked button shows the tick drawable. recvScope, set to 1 or 2 here, is the
        // value submitOrder sends.
        if (checkedId == R.id.rb_all) {// 所有人可以报价
            rbAll.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
            rbCompany.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            invoiceSubject = "所有人可报价";
            recvScope = 1;
        } else if (checkedId == R.id.rb_company) {//仅限公司
            rbCompany.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
            rbAll.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            invoiceSubject = "仅限公司报价";
            recvScope = 2;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch below keys on requestCode and on whether data is present; resultCode is only
        // logged.
        LogUtil.e("执行onActivityResult" + resultCode + "data" + data + "requestCode" + requestCode);
        if (requestCode == REQUEST_CODE_COST && data != null) {
            String costNames = data.getExtras().getString(UIChoiceCost.RESULT_FOR_COST);
            // Drops the first and last character of the returned text, so "[油费, 停车费]" becomes "油费,
            // 停车费", which is shown as the fee text.
            costNames = costNames.substring(1, costNames.length() - 1);
            txtCustomerPrice.setText(costNames);

            // Each comma-separated name is trimmed and mapped to its code: 油费 1, 过桥费 2, 停车费 3, 餐费
            // 4, 住宿费 5. Unknown names add nothing, and repeated names add repeated codes. With the
            // example above, servers becomes [1, 3].
            String[] split = costNames.split(",");
            for (int i = 0; i < split.length; i++) {
                if (split[i].trim().equals("油费")) {
                    servers.add("1");
                }
                if (split[i].trim().equals("过桥费")) {
                    servers.add("2");
                }
                if (split[i].trim().equals("停车费")) {
                    servers.add("3");
                }
                if (split[i].trim().equals("餐费")) {
                    servers.add("4");
                }
                if (split[i].trim().equals("住宿费")) {
                    servers.add("5");
                }
            }

            String se = servers.toString().trim();
            needService = se.substring(1, se.length() - 1);
            LogUtil.e("needService" + needService.trim());
        }
        if (requestCode == REQUEST_CODE_MODE && data != null) {
            String mode = data.getExtras().getString(UIChoiceMode.RESULT_FOR_MODE);
            txtBrand.setText(mode);
        }
        if (requestCode == REQUEST_CODE_INVOICE && data != null) {
            // All five invoice values are replaced together. txtFp shows the name, which
            // submitOrder reads back to decide isInvoice.
            invoiceName = data.getExtras().getString(UIChoiceInvoice.RESULT_FOR_INVOICE);
            invoiceLinkMan = data.getExtras().getString(UIChoiceInvoice.RESULT_FOR_INVOICELINKMAN);
            invoiceLinkPhone = data.getExtras().getString(UIChoiceInvoice.RESULT_FOR_INVOICELINKPHONE);
            invoiceSubj = data.getExtras().getString(UIChoiceInvoice.RESULT_FOR_INVOICESUBJ);
            invoiceAddr = data.getExtras().getString(UIChoiceInvoice.RESULT_FOR_INVOICEADDR);
            txtFp.setText(invoiceName);
        }
        if (requestCode == REQUEST_CODE_AREA) {
            // With no returned data, the area JSON saved in UserPre is parsed into AreaResponse
            // instead, and its getLag value serves as the latitude. Nothing changes if no area was
            // saved.
            if (data != null) {
                String address = data.getExtras().getString(UIChoiceArea.RESULT_FOR_AREA);
                fromLat = data.getExtras().getString(UIChoiceArea.RESULT_FOR_TO_LAT);
                fromlng = data.getExtras().getString(UIChoiceArea.RESULT_FOR_TO_LNG);
                txtOnArea.setText(address);
            } else {
                String areaJson = UserPre.getArea();
                if (!StringUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = new Gson().fromJson(areaJson, AreaResponse.class);
                    txtOnArea.setText(areaResponse.getAddress());
                    fromLat = areaResponse.getLag();
                    fromlng = areaResponse.getLng();
                }
            }
        }
        // Works like the origin branch, but fills the destination text and coordinates.
        if (requestCode == REQUEST_CODE_TO_AREA) {
            if (data != null) {
                String address = data.getExtras().getString(UIChoiceArea.RESULT_FOR_AREA);
                toLat = data.getExtras().getString(UIChoiceArea.RESULT_FOR_TO_LAT);
                toLng = data.getExtras().getString(UIChoiceArea.RESULT_FOR_TO_LNG);
                txtToArea.setText(address);
            } else {
                String areaJson = UserPre.getArea();
                if (!StringUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = new Gson().fromJson(areaJson, AreaResponse.class);
                    txtToArea.setText(areaResponse.getAddress());
                    toLat = areaResponse.getLag();
                    toLng = areaResponse.getLng();
                }
            }
        }
        // Only the address text is kept for the return destination; no coordinates are stored.
        if (requestCode == REQUEST_CODE_BACK_AREA) {
            if (data != null) {
                String address = data.getExtras().getString(UIChoiceArea.RESULT_FOR_AREA);
                tvBackArea.setText(address);
            } else {
                String areaJson = UserPre.getArea();
                if (!StringUtils.isEmpty(areaJson)) {
                    AreaResponse areaResponse = new Gson().fromJson(areaJson, AreaResponse.class);
                    tvBackArea.setText(areaResponse.getAddress());
                }
            }
        }
        // submitOrder sends the seat text as it is and does not require it.
        if (requestCode == REQUEST_CODE_SEAT && data != null) {
            String seat = data.getExtras().getString(UISeat.RESULT_FOR_SEAT);
            txtUserNumber.setText(seat);
        }
    }
}
