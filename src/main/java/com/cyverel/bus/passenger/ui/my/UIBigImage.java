package com.cyverel.bus.passenger.ui.my;

import android.os.Bundle;
import android.widget.ImageView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;

/**
 * Shows one certificate or bus photo full size. The address comes as the extra "url".
 */
public class UIBigImage extends BaseActivity {

    private ImageView imgBig;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_big_image);
        initTitle("查看图片");
        imgBig = (ImageView) findViewById(R.id.img_big);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        ImageLoaderUtil.displayImage(url, imgBig, R.mipmap.moren);
    }
}
