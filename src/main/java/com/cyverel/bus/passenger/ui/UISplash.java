/*
 * Chooses at launch between a first-run guide and a short splash. On the first run,
 * SettingPre.getFirst is true and a five-page ViewPager of images is shown with a dot indicator.
 * The start button appears only on the last page, and tapping it clears the first-run flag before
 * moving on. Otherwise the splash image is shown and UIMain starts after 500 ms. The page count of
 * five appears in ids, the adapter, the indicator and the last-page check, which must change
 * together.
 */
package com.cyverel.bus.passenger.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.common.SettingPre;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.widget.IndicatorView;

public class UISplash extends BaseActivity implements ViewPager.OnPageChangeListener {
    private ViewPager vpSplash;
    private RelativeLayout relSplash;
    private ImageView imgSplash;
    private RelativeLayout relStartServier;
    private IndicatorView indicatorView;
    private int linkPositon;
    private RelativeLayout.LayoutParams rl;

    private int[] ids = {
            R.mipmap.one, R.mipmap.two, R.mipmap.three,
            R.mipmap.four, R.mipmap.five
    };

    @Override
    protected void initView() {
        setContentView(R.layout.ui_splash);
        vpSplash = (ViewPager) findViewById(R.id.vp_splash);
        relSplash = (RelativeLayout) findViewById(R.id.rel_splsh);
        imgSplash = (ImageView) findViewById(R.id.img_splash);
        relStartServier = (RelativeLayout) findViewById(R.id.rel_start);
        // Clicks on the start button reach this activity's onClick.
        findViewById(R.id.rel_start).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Uses views found in initView; on later runs the guide is never built and the pager gets
        // no adapter.
        if (SettingPre.getFirst()) {//第一次进入
            initNavagation();
            imgSplash.setVisibility(View.GONE);
        } else {
            inMain();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rel_start:
                // The flag is cleared before leaving, so the next launch skips the guide and takes
                // the splash path.
                SettingPre.setFirst(false);
                inMain();
                break;
        }
    }


    private void initNavagation() {
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        vpSplash.setAdapter(adapter);//设置适配器
        vpSplash.setCurrentItem(0);//默认在第0页

        indicatorView = new IndicatorView(this);
        indicatorView.setCount(5);//五个点

        rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        rl.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        indicatorView.setIndicatorDrawable(UIUtils.getDrawable(R.drawable.indicator));//小圆点

        // setMargins takes pixels, so the dots sit 20 px from the right and bottom edges on any
        // screen density.
        rl.setMargins(0, 0, 20, 20);//20是margin边距
        indicatorView.setLayoutParams(rl);//小圆点的布局参数
        indicatorView.setSelection(0);//默认在第0页
        vpSplash.setOnPageChangeListener(this);
        vpSplash.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                } else if (event.getAction() == MotionEvent.ACTION_UP) {

                }
                // Returning false leaves the event unconsumed, so the ViewPager still handles
                // swipes.
                return false;
            }
        });
        relSplash.addView(indicatorView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.e("select" + position);
        indicatorView.setSelection(position);
        // Index 4 is the fifth and last page; swiping back from it hides the start button again.
        if (position == 4) {//进入主页按钮
            relStartServier.setVisibility(View.VISIBLE);
        } else {//隐藏
            relStartServier.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void inMain() {
        // Hiding the start button keeps it from being tapped again while the 500 ms delay runs.
        relStartServier.setVisibility(View.GONE);
        imgSplash.setVisibility(View.VISIBLE);
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(UISplash.this, UIMain.class);
                // Finishing removes the splash from the back stack, so pressing back in UIMain
                // does not return here.
                finish();
            }
        }, 500);

    }


    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 5;//设置的资源图片是5个
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //生成每一页
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtil.e("position" + position);
            // Records the page built most recently, which is not always the visible one, since
            // ViewPager also builds the pages next to the current one.
            linkPositon = position;
            ImageView imageView = new ImageView(UIUtils.getContext());
            imageView.setImageResource(ids[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            // The ImageView itself serves as the page key, which is why isViewFromObject compares
            // by identity and destroyItem removes that same view.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }
    }
}
