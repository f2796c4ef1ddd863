/*
 * Hosts the app's main screen: a bottom RadioGroup swaps the fragment shown in one frame layout,
 * and back must be pressed twice within two seconds to leave. On creation it also starts push
 * messaging and sets the stored user ID as this device's push alias. It then runs a location
 * request whose first fix is reverse-geocoded into a city name saved in UserPre. The alias call
 * goes through mHandler, so a timed-out attempt can be re-queued as the same kind of message.
 * isForeground is true only between onResume and onPause.
 */
package com.cyverel.bus.passenger.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.NowCityResponse;
import com.cyverel.bus.passenger.fragment.BaseFragment;
import com.cyverel.bus.passenger.fragment.FragmentFactory;
import com.cyverel.bus.passenger.fragment.HomeFragment;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.util.ExampleUtil;
import com.cyverel.bus.passenger.util.LogUtil;
import com.umeng.fb.FeedbackAgent;

import java.util.Set;

public class UIMain extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private FrameLayout fgMain;       //添加fragment的frame布局
    private RadioGroup rgMain;        //底部radioGroup按钮组
    private HomeFragment homeFragment; //首页


    private boolean isExit = false;   //退出标志

    public static boolean isForeground = false;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_main);
        FeedbackAgent agent = new FeedbackAgent(this);
        agent.sync();
        fgMain = (FrameLayout) findViewById(R.id.fg_main);
        rgMain = (RadioGroup) findViewById(R.id.rg_main);
        // The listener is attached before rgMain.check below, so checking the My button fires
        // onCheckedChanged and loads that fragment.
        rgMain.setOnCheckedChangeListener(this);


        homeFragment = (HomeFragment) FragmentFactory.createFragment(0);
        //判断是否是点击登录按钮跳转到此页面的
        try {
            // getExtras returns null when the intent carries no extras; the resulting
            // NullPointerException lands in the catch, so that launch also shows the home
            // fragment.
            boolean isLogin = getIntent().getExtras().getBoolean("login", false);
            if (isLogin) {
                rgMain.check(R.id.rb_my);
            } else {
                instantiateFrament(R.id.fg_main, FragmentFactory.createFragment(0));
            }
        } catch (Exception e) {
            //默认显示主页
            instantiateFrament(R.id.fg_main, FragmentFactory.createFragment(0));
        }
        // onDestroy unregisters mMessageReceiver and reads mLocationClient, which only
        // registerMessageReceiver and initLocation create, so these calls must run before the
        // activity can be destroyed.
        registerMessageReceiver();
        init();
        setAlias();
        initLocation();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BaseFragment fragment;
        // Each button maps to a factory index: home 0, rush 1, my 2. Any other checked id passes
        // -1 to the factory.
        int id = -1;
        switch (checkedId) {
            case R.id.rb_home://首页
                id = 0;
                break;
            case R.id.rb_rush://抢单
                id = 1;
                break;
            case R.id.rb_my://我
                id = 2;
                break;
        }
        fragment = FragmentFactory.createFragment(id);
        instantiateFrament(R.id.fg_main, fragment);
    }

    /**
     * 实现双击「退出程序」
     */
    @Override
    public void onBackPressed() {
        // The first press sets isExit and shows a toast. A second press within 2000 ms, before the
        // posted runnable clears the flag, pops all tracked activities and finishes this one. A
        // press after the delay starts the cycle over.
        if (!isExit) {
            isExit = true;
            showToast("再按一次退出程序");
            // 利用handler延迟发送更改状态信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            ActivityManager.getActivityManager().popAllActivity();
            finish();
        }
    }

    private void init() {
        JPushInterface.init(getApplicationContext());
    }


    @Override
    protected void onResume() {
        isForeground = true;
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mMessageReceiver);
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * *********************** 以下代码是监听消息
     * *********************************************************
     **/
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled; the message and the extras are read into a text buffer,
            // with extras added only when not empty.
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message" + " : " + messge + "\n");
                if (!ExampleUtil.isEmpty(extras)) {
                    showMsg.append("extras" + " : " + extras + "\n");
                }
            }
        }
    }

    //消息推送相关

    private static final int MSG_SET_ALIAS = 1001;
    private MessageReceiver mMessageReceiver;

    private void setAlias() {
        LogUtil.e("执行setAlias");
        LogUtil.e(UserPre.getUserID());
        // The alias is the stored user ID; sending it as a message puts the JPush call in
        // handleMessage, the same path the timeout retry takes.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, UserPre.getUserID()));
    }

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    LogUtil.e(logs);
                    break;

                // Code 6002 is treated as a timeout: the same alias is queued again after 1000 *
                // 60 = 60000 ms. Code 0 only logs, and any other code is logged with no retry.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    LogUtil.e(logs);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtil.e(logs);
            }

        }

    };

    /**
     * Built as a field initializer, so it exists before initView calls setAlias; mAliasCallback
     * reads it only when a result arrives.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // 调用 JPush 接口来设置别名。
                    LogUtil.e(" 调用 JPush 接口来设置别名");
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                default:
            }
        }
    };

    //定位
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // GPS is turned on for this client; every other option keeps its default.
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                LogUtil.e(location.getLatitude() + ".." + location.getLatitude());
                String lo = String.valueOf(location.getLongitude());
                String la = String.valueOf(location.getLatitude());
                LogUtil.e("la" + lo);
                getCityName(lo, la);
                // Stopping after the first non-null fix means one city lookup; a null location
                // leaves the client running, and onDestroy stops it if it is still started.
                mLocationClient.stop();
            }
        }
    }

    //根据当前经纬度   获取城市名称

    private void getCityName(String longitude, String latitude) {
        // Passes latitude first, then longitude, the reverse of this method's own parameter order.
        HttpIndexApi.getCityName(latitude, longitude, new HttpRequestListener<String>() {
            @Override
            public void onResponse(String response) {
                //去掉返回内容外层的包装，取出JSON部分
                String s = response.substring(29, response.length() - 1);
                Gson gson=new Gson();
                NowCityResponse nowCityResponse=gson.fromJson(s,NowCityResponse.class);
                //已保存当前城市名称
                UserPre.saveNowCity(nowCityResponse.getResult().getAddressComponent().getCity());
                LogUtil.e(s);
            }
        });
    }
}
