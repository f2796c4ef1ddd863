/*
 * Drives the home tab: a ListView under an endlessly paging ad banner. Its two header views hold
 * three shortcut entries and a hot-section header, and activity rows follow them. initData sends
 * an ad request and an activity request, and successful replies build the banner and rebuild the
 * list adapter. Shortcut clicks pass login and corporate-status checks before opening their
 * screens. Banner and row clicks open the item's adUrl in UIWebViewHome.
 */
package com.cyverel.bus.passenger.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ActivityAdapter;
import com.cyverel.bus.passenger.application.AppContext;
import com.cyverel.bus.passenger.common.UserPre;
import com.cyverel.bus.passenger.entity.json.ActivityResponse;
import com.cyverel.bus.passenger.entity.json.IDResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpIndexApi;
import com.cyverel.bus.passenger.ui.home.UIApplyFreeBus;
import com.cyverel.bus.passenger.ui.home.UIMfsjOrder;
import com.cyverel.bus.passenger.ui.home.UITravelOrder;
import com.cyverel.bus.passenger.ui.home.UIWebViewHome;
import com.cyverel.bus.passenger.ui.user.UILogin;
import com.cyverel.bus.passenger.ui.user.UIQyrz;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;
import com.cyverel.bus.passenger.widget.IndicatorView;
import com.cyverel.bus.passenger.widget.dialog.MessageNoTitleDialog;
import com.cyverel.bus.passenger.widget.dialog.RemindDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页fragment
 */

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, RemindDialog.RemindOnclick, MessageNoTitleDialog.MessageDialogListener {
    /**
     * Ad list from the first successful ad response; it is null until then, and every banner
     * callback indexes it modulo its size.
     */
    private List<IDResponse.IDS> mDatas;
    /**
     * Activity rows shown after the two list headers, so a row's index equals its list position
     * minus 2.
     */
    private List<ActivityResponse.Data> activityResponses;
    private ViewPager vpIndex;
    private IndicatorView indicatorView;
    private RelativeLayout mHeadView;
    private ListView lvHD;
    private ActivityAdapter adapter;
    private TextView txtHot;
    private LinearLayout linNo;
    private PtrFrameLayout ptrLine;
    private PtrFrameLayout ptrLx;

    private RelativeLayout.LayoutParams rl;
    private View headtwo;
    private int jobId = -1;

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {

        setContentView(R.layout.ui_home_fragment);
    }

    @Override
    protected void initView() {

        initTitle("巴士之家", false);
        mHeadView = (RelativeLayout) findViewById(R.id.rel_headView);
        vpIndex = (ViewPager) findViewById(R.id.vp_index);
        lvHD = (ListView) findViewById(R.id.lv_hd);
        linNo = (LinearLayout) findViewById(R.id.lin_no);
        txtHot = (TextView) findViewById(R.id.txt_hot);

        // Header order matters: this view becomes list position 0 and headtwo position 1, which
        // onScroll and onItemClick rely on.
        View headView = UIUtils.inflate(R.layout.view_index_head);
        headView.findViewById(R.id.rel_mfbs).setOnClickListener(this);
        headView.findViewById(R.id.rel_mfsj).setOnClickListener(this);
        headView.findViewById(R.id.rel_wydc).setOnClickListener(this);

        lvHD.addHeaderView(headView);
        headtwo = UIUtils.inflate(R.layout.view_index_hot);
        lvHD.addHeaderView(headtwo);


        // Starts empty so the list has an adapter before the activity request answers.
        activityResponses = new ArrayList<ActivityResponse.Data>();
        adapter = new ActivityAdapter(activityResponses);
        lvHD.setAdapter(adapter);
        lvHD.setOnScrollListener(this);
        lvHD.setOnItemClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_mfsj:

                //免费送机
                if (UserPre.getUserID().equals("0")) {
                    startActivity(getActivity(), UILogin.class);
                    return;
                }

                // Corporate status picks the path: 1 shows a remind dialog saying certification
                // must be approved first, 0 or -1 offers to certify now, and any other value opens
                // UIMfsjOrder.
                if (UserPre.getCorpStatus() == 1) {
                    RemindDialog remindDialog = new RemindDialog(getActivity());
                    remindDialog.getDialog(getContext(), "企业认证审核通过后，才能使用免费送机功能", "我知道了");
                } else if (UserPre.getCorpStatus() == 0 || UserPre.getCorpStatus() == -1) {

                    MessageNoTitleDialog messageDialog = new MessageNoTitleDialog(getActivity());

                    messageDialog.getDialog(getContext(), "您还没有企业认证，通过企业认证后，才能使用免费送机功能", "暂不认证", "现在认证");
                    // Routes the dialog buttons back to sure(), which opens UIQyrz, and to
                    // cancel(), which does nothing.
                    messageDialog.seteditDialogListener(this);
                } else {
                    startActivity(getActivity(), UIMfsjOrder.class);
                }
                break;
            case R.id.rel_mfbs:

                //申请免费巴士
                startActivity(getActivity(), UIApplyFreeBus.class);
                break;
            case R.id.rel_wydc:
                //我要包车
                if (UserPre.getUserID().equals("0")) {
                    startActivity(getActivity(), UILogin.class);
                    return;
                }
                startActivity(getActivity(), UITravelOrder.class);

                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A stat of "1" is the success case, and any other stat shows the server message as a
        // toast. The banner is built only when at least one ad arrives.
        HttpIndexApi.getAD(0, new HttpRequestListener<IDResponse>(IDResponse.class) {
            @Override
            public void onResponse(IDResponse response) {
                if (response.getStat().equals("1")) {
                    mDatas = response.getData();
                    if (mDatas != null && mDatas.size() > 0) {
                        setHeadView();
                    }
                } else {
                    AppContext.showToast(response.getMessage());
                }
            }
        });
        initActivity();
    }

    /**
     * 获取活动
     */
    private void initActivity() {
        HttpIndexApi.getActicity(new HttpRequestListener<ActivityResponse>(ActivityResponse.class) {
            @Override
            public void onResponse(ActivityResponse response) {
                if (response.getStat().equals("1")) {
                    activityResponses = response.getData();
                    // A fresh adapter over the returned list replaces the empty one from initView.
                    // activityResponses is reassigned as well, because onItemClick reads rows from
                    // it. A non-"1" stat leaves the list as it was.
                    adapter = new ActivityAdapter(activityResponses);
                    lvHD.setAdapter(adapter);
                }
            }
        });

    }

    /**
     * 设置头部
     */
    private void setHeadView() {
        // Runs only after ads arrive, so mDatas is non-empty for every size and modulo use below.
        vpIndex.setAdapter(new ViewPagerAdapter());
        vpIndex.setCurrentItem(0);
        indicatorView = new IndicatorView(UIUtils.getContext());
        // One indicator dot per real ad, not per pager page.
        indicatorView.setCount(mDatas.size());
        rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicatorView.setIndicatorDrawable(UIUtils
                .getDrawable(R.drawable.indicator));
        rl.setMargins(0, 0, 20, 20);
        indicatorView.setLayoutParams(rl);
        indicatorView.setSelection(0);
        // Registering the page listener here means onPageSelected and onPageScrolled never run
        // before indicatorView and mDatas exist.
        vpIndex.setOnPageChangeListener(this);
        vpIndex.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }

                // Returning false leaves the touch unconsumed, so the ViewPager still handles
                // swipes.
                return false;
            }
        });

        mHeadView.addView(indicatorView);
    }


    /**
     * Serves banner pages: each page is a fresh ImageView that is itself the page key, and
     * destroyItem removes it again.
     */
    private class ViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(UIUtils.getContext());
            int size = mDatas.size();
            // Page positions wrap onto the ad list: with 3 ads, page 7 shows ad 7 % 3 = 1, the
            // second one.
            ImageLoaderUtil.displayImage(mDatas.get(position % size)
                    .getMediaUrl(), imageView, R.mipmap.banner);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            container.addView(imageView);
            imageView.setOnClickListener(this);
            return imageView;
        }

        @Override
        public int getCount() {

            // A huge count lets the user keep swiping forward, and the modulo in instantiateItem
            // maps every page back onto a real ad.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Uses linkPositon, the last page reported by onPageScrolled, rather than the clicked view
         * to choose which ad's adUrl to open.
         */
        @Override
        public void onClick(View v) {

            Bundle bundle = new Bundle();

            System.out.println("linkPositon:" + linkPositon + "-----------" + mDatas.size());
            bundle.putString("url", mDatas.get(linkPositon % mDatas.size()).getAdUrl());

            startActivity(getActivity(), UIWebViewHome.class, bundle);
        }
    }

    private int linkPositon;

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        System.out.println("position:" + position);
        // position is the page at the left edge, so once scrolling settles it equals the shown
        // page, and a banner click picks that ad.
        linkPositon = position;
    }

    @Override
    public void onPageSelected(int position) {

        // Maps the pager page to a dot; for example, page 5 with 3 ads selects dot 2.
        indicatorView.setSelection(position % mDatas.size());

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        LogUtil.e("firstVisibleitem" + firstVisibleItem + "visibleItemCount" + visibleItemCount + "totalitemCount" + totalItemCount);
        // Positions 0 and 1 are the two headers, and while either is at the top the floating hot
        // label is hidden. It shows once the first activity row, at position 2, reaches the top.
        // At 3 or beyond its visibility is left unchanged.
        if (firstVisibleItem == 0 || firstVisibleItem == 1) {


            txtHot.setVisibility(View.GONE);
        } else if (firstVisibleItem == 2) {

            txtHot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        LogUtil.e("ppp" + position);

        // Positions 0 and 1 are headers and are ignored; position 4, for instance, opens
        // activityResponses.get(2).
        if (position > 1) {
            Bundle bundle = new Bundle();
            bundle.putString("url", activityResponses.get(position - 2).getAdUrl());
            startActivity(getActivity(), UIWebViewHome.class, bundle);
        }
    }

    /**
     * 提醒的方法
     */

    @Override
    public void sure() {

        // The certification prompt's confirm button opens UIQyrz.
        startActivity(getActivity(), UIQyrz.class);
    }

    @Override
    public void cancel() {

    }
}
