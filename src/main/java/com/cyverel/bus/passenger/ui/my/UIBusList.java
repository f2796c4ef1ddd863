/*
 * Shows a driver's profile in a list header, with the driver's buses listed below it, fetched by
 * the driverUserId extra. initView builds the header and wires the listeners before any adapter is
 * set. The reply in initData fills the header, swaps in the car list and sets a new adapter.
 * Tapping the header's phone cell offers a call to the driver's mobile. Tapping a bus opens
 * UIBusDetail with only its carId, so that screen shows the phone number masked.
 */
package com.cyverel.bus.passenger.ui.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.BusListAdapter;
import com.cyverel.bus.passenger.entity.json.MyBusRespose;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;

import java.util.ArrayList;
import java.util.List;

public class UIBusList extends BaseActivity implements AdapterView.OnItemClickListener, MessageNoTitleDialog.MessageDialogListener {

    private ListView lvBusList;

    TextView txtRealName;
    TextView txtUserName;
    ImageView imgHeader;
    RelativeLayout relCell;
    TextView txtBusNumber;
    TextView txtNo;
    TextView txtJl;

    private MyBusRespose.Data data;

    private String driverUserId;

    private BusListAdapter adapter;

    private List<MyBusRespose.Data.BusInfo> mDatas = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.ui_bus_list);

        initTitle("巴士司机");

        driverUserId = this.getIntent().getExtras().getString("driverUserId");


        lvBusList = (ListView) findViewById(R.id.lv_bus);

        adapter = new BusListAdapter(mDatas);


        View headView = UIUtils.inflate(R.layout.view_buslist_header);

        txtRealName = (TextView) headView.findViewById(R.id.txt_real_name);
        txtUserName = (TextView) headView.findViewById(R.id.txt_user_name);
        imgHeader = (ImageView) headView.findViewById(R.id.img_header);
        relCell = (RelativeLayout) headView.findViewById(R.id.rel_cell);
        txtBusNumber = (TextView) headView.findViewById(R.id.txt_bus_number);
        txtNo = (TextView) headView.findViewById(R.id.txt_no);
        txtJl = (TextView) headView.findViewById(R.id.txt_jl);

        // The header is added before any adapter is set, which older ListView versions require. It
        // takes position 0, which shifts every bus down by one.
        lvBusList.addHeaderView(headView);
        lvBusList.setOnItemClickListener(this);

        relCell.setOnClickListener(UIBusList.this);


    }

    @Override
    protected void initData(Bundle bundle) {
        HttpMyApi.getBusList(driverUserId, new HttpRequestListener<MyBusRespose>(MyBusRespose.class) {
            @Override

            public void onResponse(MyBusRespose response) {

                // Only a stat of "1" updates the screen; until then data stays null and the list
                // has no adapter.
                if (response.getStat().equals("1")) {

                    data = response.getData();
                    LogUtil.e("response" + data.getCarCount());
                    txtRealName.setText(data.getTrueName());
                    txtUserName.setText(data.getMobile());
                    txtBusNumber.setText(data.getCarCount());
                    txtJl.setText(data.getDriverAge());
                    // mDatas becomes the returned list, the same list handed to the new adapter,
                    // so onItemClick indexes exactly what is shown. txtNo is visible only when
                    // that list is empty.
                    mDatas = data.getCarList();
                    if (mDatas.size() > 0) {
                        txtNo.setVisibility(View.GONE);
                    } else {
                        txtNo.setVisibility(View.VISIBLE);
                    }
                    ImageLoaderUtil.displayHead(data.getHeadPic(), imgHeader, R.mipmap.moren);

                    adapter = new BusListAdapter(data.getCarList());

                    lvBusList.setAdapter(adapter);


                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.rel_cell:

                MessageNoTitleDialog messageNoTitleDialog = new MessageNoTitleDialog(this);

                // The dialog's answers come back to sure and cancel on this activity.
                messageNoTitleDialog.getDialog(this, "拨打" + data.getMobile() + "电话", "取消", "拨打");
                messageNoTitleDialog.seteditDialogListener(UIBusList.this);
                break;


        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so position 1 maps to mDatas.get(0), the first bus, and header
        // taps open nothing.
        if (position >= 1) {
            Bundle bundle = new Bundle();
            bundle.putString("carId", mDatas.get(position - 1).getCarId() + "");
            startActivity(UIBusList.this, UIBusDetail.class, bundle);
        }

    }

    @Override
    public void sure() {
        // Dials the driver's mobile from data at once; ACTION_CALL skips the dialer's
        // confirmation, so the dialog is the only check.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.getMobile()));
        startActivity(intent);
    }

    @Override
    public void cancel() {

    }
}
