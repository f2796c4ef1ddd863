/*
 * Shows one of the passenger's buses. initView binds the views with ButterKnife. refreshView
 * writes brand, plate and seat count, loads the front photo and then sets the type badge. The
 * badge text and background are set only in choiseBizType, which is keyed on getBizType().
 */
package com.cyverel.bus.passenger.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.MyBusRespose;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;
import com.cyverel.bus.passenger.widget.AutoRelativeLayout;

public class BusListHolder extends BaseHolder<MyBusRespose.Data.BusInfo> {

    @InjectView(R.id.img_icon)
    ImageView imgIcon;
    @InjectView(R.id.txt_car_name)
    TextView txtCarName;
    @InjectView(R.id.txt_car_mobe)
    TextView txtCarMobe;
    @InjectView(R.id.txt_zw)
    TextView txtZw;
    @InjectView(R.id.txt_car_type)
    TextView txtCarType;
    @InjectView(R.id.rel_car_type)
    AutoRelativeLayout relCarType;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_mybus);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        MyBusRespose.Data.BusInfo data = getData();
        txtCarName.setText(data.getCarBrand());
        txtCarMobe.setText(data.getPlateNumber());
        // Concatenating with "" makes a String, so setText does not treat the int as a string
        // resource id.
        txtZw.setText("" + data.getSeatNumber());
        // The image address is the car's getCarFrontPic() value appended to a fixed upload prefix,
        // with icon_activity_moren as the default image resource.
        ImageLoaderUtil.displayImage("http://img.carhost.example/upload/car/" + data.getCarFrontPic(), imgIcon, R.mipmap.icon_activity_moren);
        choiseBizType(data.getBizType());
    }

    /**
     * TargetApi covers View.setBackground, which exists only from API 16 on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void choiseBizType(int state) {
        LogUtil.e("state" + state);
        // Types 1 and 3 share the blue shape, and 2 uses the free shape. Any other value clears the
        // badge's text and background.
        switch (state) {
            case 1:
                txtCarType.setText("旅游巴士");
                relCarType.setBackground(UIUtils.getDrawable(R.drawable.btn_blue_pressed_shape));
                break;
            case 2:
                txtCarType.setText("免费巴士");
                relCarType.setBackground(UIUtils.getDrawable(R.drawable.btn_free_pressed_shape));
                break;
            case 3:
                txtCarType.setText("省际包车");
                relCarType.setBackground(UIUtils.getDrawable(R.drawable.btn_blue_pressed_shape));
                break;
            default:
                txtCarType.setText("");
                relCarType.setBackground(null);
                break;
        }
    }

}
