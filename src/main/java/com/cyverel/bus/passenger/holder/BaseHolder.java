/*
 * Holds one list row: the constructor builds the row view with initView and tags it with the
 * holder, and each setData call stores the item, its index and the list size before refreshView
 * draws them.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;

/**
 * 列表条目基类：构造时initView()建立条目布局，setData后refreshView()显示数据
 */
public abstract class BaseHolder<T> {

    private View mRootView;
    private T mData;
    private int mPosition;
    private int mTotalNumber;

    public BaseHolder() {
        // Runs before subclass field initializers, so initView can't rely on them.
        mRootView = initView();
        mRootView.setTag(this);
    }

    protected abstract View initView();

    protected abstract void refreshView();

    public View getRootView() {
        return mRootView;
    }

    public void setData(T data, int position, int totalNumber) {
        mData = data;
        mPosition = position;
        mTotalNumber = totalNumber;
        refreshView();
    }

    public T getData() {
        return mData;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getTotalNumber() {
        return mTotalNumber;
    }
}
