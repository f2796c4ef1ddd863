/*
 * Feeds a list widget from a List: getCount, getItem and getItemId read the list directly, and
 * getView reuses a recycled row's holder or asks the subclass for a new one. It then pushes the
 * item, its position and the list size into that holder and returns the holder's root view. A
 * subclass supplies only getHolder.
 */
package com.cyverel.bus.passenger.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyverel.bus.passenger.holder.BaseHolder;

import java.util.List;

/**
 * 列表适配器基类，条目由getHolder()返回的BaseHolder提供
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    /**
     * The caller's list is kept by reference, so later changes to it show up once the widget is
     * refreshed; a null list makes getCount throw.
     */
    private List<T> mDatas;

    public MyBaseAdapter(List<T> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            holder = getHolder();
        } else {
            // Relies on the recycled row view carrying its holder as its tag; nothing in this
            // class sets that tag.
            holder = (BaseHolder<T>) convertView.getTag();
        }
        // The holder is rebound on every call, so a reused holder shows the item at the new
        // position rather than the one it last held.
        holder.setData(mDatas.get(position), position, mDatas.size());
        return holder.getRootView();
    }

    protected abstract BaseHolder getHolder();
}
