package com.cyverel.bus.passenger.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.TicketResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpTicketApi;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.DirectionalViewPager;
import com.cyverel.bus.passenger.widget.PtrDefaultHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class TicketFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnDragListener {
	View view;

    private List<TicketResponse.Data> mDatas;
    private DirectionalPagerAdapter adapter;
    /**
     * Set by pull-to-refresh and never cleared in this class. After the first pull, every load
     * runs without the loading dialog.
     */
    private boolean isRefresh = false;
    private LinearLayout linNo;
	private PtrFrameLayout ptrComm;
	private PtrDefaultHeader header;
	private DirectionalViewPager vpTicket;
	private int currentPage = 0;
	@Override
	protected void onFragmentCreate(Bundle savedInstanceState) {
		view = UIUtils.inflate(R.layout.ui_ticket_fragment);
		setContentView(R.layout.ui_ticket_fragment);
	}

	@Override
	protected void initView() {
		initTitle("车票", false);
        vpTicket = (DirectionalViewPager) findViewById(R.id.vp_ticket);
        // 纵向翻页
        vpTicket.setOrientation(DirectionalViewPager.VERTICAL);
        vpTicket.setOnPageChangeListener(this);
        // 页面由每次加载的新adapter重建，旧的页面状态不保存
        vpTicket.setSaveEnabled(false);
		linNo = (LinearLayout) findViewById(R.id.lin_no);
		ptrComm = (PtrFrameLayout) findViewById(R.id.ptr_ticket);
		header = new PtrDefaultHeader(getActivity());
		ptrComm.setHeaderView(header);
		ptrComm.addPtrUIHandler(header);
		ptrComm.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                LogUtil.e("currentPage"+currentPage);
				// Pull-to-refresh is allowed only on the first ticket. On later pages a downward
				// drag moves the vertical pager back instead.
				return currentPage == 0;
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				isRefresh = true;
				initTicket();
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		initTicket();
	}

    /**
     * 获取车票
     */
    private void initTicket() {
    	
    	HttpTicketApi.getTicket(new HttpRequestListener<TicketResponse>(TicketResponse.class) {
    		
    		@Override
    		public void onStart() {
    			super.onStart();
    			// 请求开始前页面可能已被移除（如进程重建后换成首页），此时没有activity可显示对话框
    			if (!isRefresh && getActivity() != null) {
					showLoadingDialog(getActivity(), "加载中...");
				}
    		}
    		
			@Override
			public void onResponse(TicketResponse response) {
				// Called before the result is checked, so the refresh header always retracts, also
				// on failure.
				ptrComm.refreshComplete();
				// Any stat other than "1", a null list or an empty list shows the lin_no layout.
				if(response.getStat().equals("1")) {
					mDatas = response.getData();
                    LogUtil.e("mDatas"+(mDatas == null ? 0 : mDatas.size()));
                    if (mDatas != null && mDatas.size() > 0) {
                        // A fresh adapter is built for each non-empty load, so the pager rebuilds
                        // its pages from the new list.
                        adapter = new DirectionalPagerAdapter(getChildFragmentManager());
						vpTicket.setAdapter(adapter);
                        linNo.setVisibility(View.GONE);
                    } else {
						 vpTicket.setAdapter(null);
						 linNo.setVisibility(View.VISIBLE);
					}
				} else {
						linNo.setVisibility(View.VISIBLE);
				}
			}
		});
    }
    
    private class DirectionalPagerAdapter extends FragmentStatePagerAdapter {
        public DirectionalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its ticket, the total ticket count and its own index.
            return new TicketPageFragment(mDatas.get(position),mDatas.size(),position);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Kept only for the refresh check in checkCanDoRefresh.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        LogUtil.e("onDrag");
        return false;
    }
}
