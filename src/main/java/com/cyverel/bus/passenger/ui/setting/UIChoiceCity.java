/*
 * Lets the user pick a city from a server list and stores the choice on leaving. initView puts a
 * header showing UserPre.getNowCity above the list, and initData fetches the cities into mDatas.
 * Taps come back through CityHolder's callback to onClickCity, which flags one city. Both the
 * title's left button and the hardware back key save the flagged name, replace any open UISetting
 * with a new one, and close this screen.
 */
package com.cyverel.bus.passenger.ui.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.CityAdapter;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.CityResponse;
import com.cyverel.bus.passenger.holder.CityHolder;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.UIUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换城市
 *
 */
public class UIChoiceCity extends BaseActivity implements CityHolder.OnClickCityInterface {

    @InjectView(R.id.txt_remind)
    TextView txtRemind;
    @InjectView(R.id.lin_no)
    LinearLayout linNo;
    @InjectView(R.id.lv_comm)
    ListView lvComm;
    @InjectView(R.id.ptr_comm)
    PtrFrameLayout ptrComm;

    /**
     * Starts empty so onClickCity and the back handlers can loop before the list arrives. It is
     * replaced by the server list on success, when the answer holds one.
     */
    private List<CityResponse.City> mDatas = new ArrayList<CityResponse.City>();
    private CityAdapter adapter;
    private String districtName="";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_choice_city);
        initTitle("切换城市");
        // ButterKnife.inject must follow setContentView, because the injector looks the ids up in
        // that layout.
        ButterKnife.inject(this);

        View headView = UIUtils.inflate(R.layout.view_choice_city_head);
        TextView txtCity = (TextView) headView.findViewById(R.id.txt_city);
        txtCity.setText(UserPre.getNowCity());

        // The header goes in here, ahead of setAdapter in the fetch callback, since older ListView
        // versions reject a header added after the adapter.
        lvComm.addHeaderView(headView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HttpMyApi.getCity(new HttpRequestListener<CityResponse>(CityResponse.class) {
            @Override
            public void onResponse(CityResponse response) {
                // Only a stat of "1" touches the screen; any other answer leaves the list and the
                // notice as they were.
                if (response.getStat().equals("1")) {
                    mDatas = response.getData() != null ? response.getData() : mDatas;
                    if (mDatas != null && mDatas.size() > 0) {
                        linNo.setVisibility(View.GONE);
                        adapter = new CityAdapter(mDatas);
                        // Points the adapter's holder back at this activity so that a tap on a
                        // city reaches onClickCity.
                        CityHolder holder = (CityHolder) adapter.getHolder();
                        holder.setOnClickCityInterface(UIChoiceCity.this);
                        lvComm.setAdapter(adapter);
                    } else {
                        linNo.setVisibility(View.VISIBLE);
                        txtRemind.setText("暂时没有开通的城市");

                    }
                }


            }
        });


    }

    @Override
    public void onClickCity(int postion) {
        // Keeps the selection single: tapping position 2 of five cities sets index 2 to true and
        // 0, 1, 3 and 4 to false, then the redraw shows the new mark.
        for (int i = 0; i < mDatas.size(); i++) {
            if (i == postion) {
                mDatas.get(i).setIsClick(true);
            } else {
                mDatas.get(i).setIsClick(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_action_left:
                // A flagged city saves its name and restarts UISetting; with nothing flagged the
                // screen just closes and the stored city stays.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).isClick()) {
                        districtName = mDatas.get(i).getDistrictName();
                        UserPre.savaCity(districtName);
                        ActivityManager.getActivityManager().popActivityByClass(UISetting.class);
                        startActivity(this, UISetting.class);
                    }
                }
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).isClick()) {
                    districtName = mDatas.get(i).getDistrictName();
                    UserPre.savaCity(districtName);
                    ActivityManager.getActivityManager().popActivityByClass(UISetting.class);
                    startActivity(this, UISetting.class);
                }
            }
            finish();
            // Returning true consumes the back key so default handling does not also run, and the
            // zero repeat count ignores auto-repeats while the key is held.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
