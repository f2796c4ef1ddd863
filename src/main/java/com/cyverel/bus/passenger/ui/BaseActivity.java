/*
 * Base of the app's screens: onCreate registers the activity with ActivityManager, then calls
 * initView and then initData, and onDestroy unregisters it. initTitle binds the shared title bar;
 * its back arrow and right text report clicks to onClick, which closes the screen on back. Helpers
 * start screens with optional extras, and instantiateFrament moves a fragment into a container.
 */
package com.cyverel.bus.passenger.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.application.ActivityManager;
import com.cyverel.bus.passenger.fragment.BaseFragment;

/**
 * Activity基类：initView -> initData，标题栏，页面跳转
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets other screens close this one by class, as UISearchArea does with
        // popActivityByClass.
        ActivityManager.getActivityManager().addActivity(this);
        // initView must call setContentView, since initData and later calls look up views in that
        // layout.
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getActivityManager().removeActivity(this);
    }

    /**
     * 设置布局，找控件
     */
    protected abstract void initView();

    /**
     * 加载数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 返回View（代码按旧版API写的，例如PopupWindow.showAtLocation(findViewById(..), ..)）
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public void initTitle(String title) {
        initTitle(title, null, true);
    }

    public void initTitle(String title, String rightText) {
        initTitle(title, rightText, true);
    }

    public void initTitle(String title, String rightText, boolean showBack) {
        // Searching the decor view finds the title bar anywhere in the window's layout.
        initTitle(getWindow().getDecorView(), this, title, rightText, showBack);
    }

    /**
     * 标题栏（布局view_title）：标题，右边文字（为空时隐藏），是否显示返回；返回右边文字
     */
    public static TextView initTitle(View root, View.OnClickListener listener, String title, String rightText, boolean showBack) {
        // The root must contain these three ids; a missing one gives null, and the setText or
        // setVisibility below throws.
        ImageView imgBack = (ImageView) root.findViewById(R.id.img_action_left);
        TextView txtTitle = (TextView) root.findViewById(R.id.txt_action_title);
        TextView txtRight = (TextView) root.findViewById(R.id.txt_action_right);
        txtTitle.setText(title);
        imgBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        imgBack.setOnClickListener(listener);
        // Null or "" hides the right text and sets no listener on it.
        if (rightText != null && !rightText.equals("")) {
            txtRight.setText(rightText);
            txtRight.setVisibility(View.VISIBLE);
            txtRight.setOnClickListener(listener);
        } else {
            txtRight.setVisibility(View.GONE);
        }
        // Returned even when hidden, so the caller can change it later.
        return txtRight;
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; subclasses that override onClick call super first
        // to keep it.
        if (v.getId() == R.id.img_action_left) {
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Context context, Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(context, cls), requestCode);
    }

    public void startActivityForResult(Context context, Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 在容器中显示fragment（fragment被缓存，可能还挂在上一个Activity上，先从那里移除）
     */
    public void instantiateFrament(int containerId, BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // Null when the fragment is not added to any activity.
        FragmentManager old = fragment.getFragmentManager();
        if (old != null && old != fm) {
            // Synchronous removal detaches the fragment before the replace below adds it, since a
            // fragment still added elsewhere can't be added again.
            old.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        // Allowing state loss lets this run after the state was saved, but the change can then be
        // lost if the activity is recreated.
        fm.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
