/*
 * Acts as a pull-to-refresh header that is itself a TextView: the PtrFrameLayout callbacks set its
 * text for the idle, refreshing and finished states, and position changes switch between the pull
 * prompt and the release prompt.
 */
package com.cyverel.bus.passenger.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * 下拉刷新的头部：用一行文字显示当前状态
 */
public class PtrDefaultHeader extends TextView implements PtrUIHandler {

    public PtrDefaultHeader(Context context) {
        this(context, null);
    }

    public PtrDefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp of top and bottom padding converted to pixels, for example 30 px at density 2.0.
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setTextSize(14);
        setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only a pull held by the finger in the prepare state changes the prompt; in every other
        // state the text set by the other callbacks stays.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        // Once the pull reaches the refresh offset, letting go would start a refresh, so the
        // prompt switches to say that.
        if (ptrIndicator.getCurrentPosY() >= ptrIndicator.getOffsetToRefresh()) {
            setText("松开刷新");
        } else {
            setText("下拉刷新");
        }
    }
}
