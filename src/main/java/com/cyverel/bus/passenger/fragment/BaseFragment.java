/*
 * Base for the app's fragments: onCreateView runs onFragmentCreate, initView and initData in that
 * order and returns the root that setContentView stored. It also sets up the shared title bar
 * through BaseActivity and finishes the host activity when the bar's left image is clicked.
 */
package com.cyverel.bus.passenger.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.UIUtils;

/**
 * Fragment基类：每次显示时 onFragmentCreate(setContentView) -> initView -> initData；
 * FragmentFactory缓存实例，根布局随每次显示重建（子FragmentManager也随之重建）
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onFragmentCreate must call setContentView first; without it mRootView is null, so
        // findViewById in initView throws NullPointerException.
        onFragmentCreate(savedInstanceState);
        initView();
        initData(savedInstanceState);
        return mRootView;
    }

    /**
     * 在这里调用setContentView
     */
    protected abstract void onFragmentCreate(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected void setContentView(int layoutResId) {
        // Each call replaces the root, so views found before a later call belong to the discarded
        // layout.
        mRootView = UIUtils.inflate(layoutResId);
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void initTitle(String title, boolean showBack) {
        initTitle(title, null, showBack, null);
    }

    /**
     * 标题栏（布局view_title）：标题，右边文字（为空时隐藏），是否显示返回，右边文字颜色
     */
    public void initTitle(String title, String rightText, boolean showBack, String rightTextColor) {
        // BaseActivity.initTitle sets up the bar inside mRootView with this fragment as the click
        // listener, and returns the right-hand TextView.
        TextView txtRight = BaseActivity.initTitle(mRootView, this, title, rightText, showBack);
        if (rightTextColor != null) {
            // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
            // on text it cannot read.
            txtRight.setTextColor(Color.parseColor(rightTextColor));
        }
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick must call super to keep this back action, which
        // finishes the whole host activity, not just the fragment.
        if (v.getId() == R.id.img_action_left) {
            getActivity().finish();
        }
    }

    public void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
