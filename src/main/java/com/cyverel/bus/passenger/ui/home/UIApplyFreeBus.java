/*
 * Free shuttle home screen showing a Baidu map centred on the user with markers for nearby buses,
 * plus entry points to search routes, list nearby buses and customize a route. initView sets zoom
 * 11, loads the marker icon and starts a LocationClient that reports once per second. The first
 * fix records the coordinates, pans the map and posts message 0 to handler. handler then calls
 * initBus every 6 seconds; initBus fetches nearby buses, updates the count text and redraws
 * markers through addOverlays. onStop halts both location updates and the refresh loop, and
 * onStart resumes them.
 */
package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.DistrictResponse;
import com.cyverel.bus.passenger.entity.json.NearBusResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.widget.AutoButton;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

import java.util.List;

public class UIApplyFreeBus extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.rb_from)
    RadioButton rbFrom;
    @InjectView(R.id.rb_to)
    RadioButton rbTo;
    @InjectView(R.id.rg_way)
    RadioGroup rgWay;
    @InjectView(R.id.edit_content)
    EditText editContent;
    @InjectView(R.id.btn_serch)
    AutoButton btnSerch;
    @InjectView(R.id.rel_nearby_bus)
    AutoRelativeLayout relNearbyBus;
    @InjectView(R.id.custom_way)
    AutoRelativeLayout customWay;
    @InjectView(R.id.map_view)
    MapView mapView;
    @InjectView(R.id.txt_remind)
    TextView txtRemind;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mMarker;
    BitmapDescriptor mCurrentMarker;
    /**
     * Stays true until the first fix; it gates the one-time pan and the start of the refresh loop,
     * and onStart reads it to decide whether to resume that loop.
     */
    boolean isFirstLoc = true;
    private List<NearBusResponse.Bus> nearBus;
    Marker marker;
    // 定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener;
    /**
     * Written only on the first fix, so the nearby-bus request uses where the user was then, not
     * later positions; both stay 0.0 until a fix arrives.
     */
    private double mLatitude, mLongtitude;
    private int startOrEnd=0;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_apply_free_bus);
        ButterKnife.inject(this);
        initTitle("免费班车");
        mBaiduMap = mapView.getMap();
        // Fixes the starting zoom before any position is known.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(11.0f);
        mBaiduMap.setMapStatus(msu);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        // initMarker has to run before initLocation: the first fix starts the refresh, and
        // addOverlays places no marker while mMarker is null.
        initMarker();
        initLocation();
        relNearbyBus.setOnClickListener(this);
        customWay.setOnClickListener(this);
        rgWay.setOnCheckedChangeListener(this);
        btnSerch.setOnClickListener(this);

    }

    @Override
    protected void initData(Bundle bundle) {
        HttpIndexApi.getDistrict("000000", new HttpRequestListener<DistrictResponse>(DistrictResponse.class) {
            @Override
            public void onResponse(DistrictResponse response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //搜索路线，选出城市和目的地
        if (v.getId() == R.id.btn_serch) {
           // Searching needs non-blank text; otherwise UINearBus opens in search mode with the
           // text and the chosen direction.
           if(editContent.getText().toString().trim().equals("")) {
               showToast("请输入出发地或者目的地");
           }
            else {
               Bundle bundle = new Bundle();
               bundle.putBoolean("search", true);
               bundle.putInt("startOrEnd", startOrEnd);
               bundle.putString("content", editContent.getText().toString().trim());
               startActivity(UIApplyFreeBus.this, UINearBus.class, bundle);
           }
        }
        //查询附近班车
        if (v.getId() == R.id.rel_nearby_bus) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("search", false);
            // Before the first fix these are sent as the strings "0.0".
            bundle.putString("lat", mLatitude + "");
            bundle.putString("lng", mLongtitude + "");
            startActivity(UIApplyFreeBus.this, UINearBus.class, bundle);
        }
        //定制班车线路
        if (v.getId() == R.id.custom_way) {
            // A user id of "0" sends the user to UILogin with finish set to false instead of
            // opening the custom route list.
            if (UserPre.getUserID().equals("0")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("finish", false);
                startActivity(UIApplyFreeBus.this, UILogin.class, bundle);
            } else {
                startActivity(UIApplyFreeBus.this, UICustomerLine.class);
            }
        }
    }

    private void initLocation() {
        // 定位初始化
        myListener = new MyLocationListenner();
        mBaiduMap.setMyLocationEnabled(true);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mLocClient = new LocationClient(UIApplyFreeBus.this);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
//设置定位参数
        mLocClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 开启gps
        // bd09ll is Baidu's own latitude/longitude system, the one its map draws in, so fixes need
        // no conversion before display.
        option.setCoorType("bd09ll");
        // Each one-second fix moves the location dot, but only the first one feeds mLatitude and
        // mLongtitude.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                mLatitude = location.getLatitude();
                mLongtitude = location.getLongitude();
                LogUtil.e("mLatitude" + mLatitude + "mLongtitude" + mLongtitude);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // This post starts the 6-second refresh loop; it happens once per activity, and
                // onStart restarts the loop after a stop.
                handler.sendEmptyMessage(0);
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_to gives 0 and any other checked id gives 1; the value travels to UINearBus only with
        // a text search.
        if (checkedId == R.id.rb_to) {
            startOrEnd = 0;
        } else {
            startOrEnd = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBaiduMap.setMyLocationEnabled(true);
        // The client may already be running from initLocation, so it is started only when it is
        // stopped.
        if (!mLocClient.isStarted())
            mLocClient.start();
        // After the first fix, the refresh that onStop halted resumes.
        if (!isFirstLoc)
            handler.sendEmptyMessage(0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 取消监听 SDK
        mBaiduMap.setMyLocationEnabled(false);
        mLocClient.stop();
        // Removing the queued tick ends the loop, so no bus polling happens while the screen is
        // stopped, and the later onStart post cannot run a second loop alongside it.
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        // The map view is told of destruction before the activity's own teardown, keeping the SDK
        // lifecycle paired with onResume and onPause above.
        mapView.onDestroy();
        super.onDestroy();
    }

    // 每 6 秒刷新一次附近班车
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick fetches once and queues the next 6000 ms later, so the loop runs until
            // onStop removes the pending message.
            if (msg.what == 0) {
                initBus();
                handler.sendEmptyMessageDelayed(0, 6000);
            }
        }
    };

    private void addOverlays() {
        if (mBaiduMap != null) {
            // Clearing removes every overlay, including markers from the previous tick, so the
            // marker set is rebuilt from the latest list rather than moved.
            mBaiduMap.clear();
        }
        LogUtil.e("nebus" + nearBus.size());
        if (nearBus != null && nearBus.size() > 0) {
            for (NearBusResponse.Bus bus : nearBus) {
                // Bus positions arrive as strings; a value Double.parseDouble cannot read throws
                // NumberFormatException and stops the rest of this pass.
                LatLng latLng = new LatLng(Double.parseDouble(bus.getLat()), Double.parseDouble(bus.getLng()));
                if (mMarker != null) {
                    LogUtil.e("mMarker" + mMarker);
                    OverlayOptions options = new MarkerOptions().position(latLng)
                            .icon(mMarker).zIndex(5);
                    marker = (Marker) mBaiduMap.addOverlay(options);
                    Bundle bundle = new Bundle();
                    marker.setExtraInfo(bundle);
                }
            }
        }
    }

    private void initMarker() {
        mMarker = BitmapDescriptorFactory.fromResource(R.mipmap.point);
    }

    private void initBus() {
        HttpIndexApi.getNearBus(new HttpRequestListener<NearBusResponse>(NearBusResponse.class) {
            @Override
            public void onResponse(NearBusResponse response) {
                // Only stat "1" replaces the list; other replies keep the previous markers and
                // count text.
                if (response.getStat().equals("1")) {
                    nearBus = response.getData();
                    LogUtil.e("nearBus" + nearBus.size());
                    // With three buses the text reads 当前有3辆巴士在行驶服务中.
                    txtRemind.setText("当前有" + nearBus.size() + "辆巴士在行驶服务中");
                    addOverlays();
                }
            }
        });
    }
}
