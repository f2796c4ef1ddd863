/*
 * Renders one activity entry in a list row. initView inflates the row layout and keeps its name,
 * time and image views, and refreshView fills them from the bound ActivityResponse.Data.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.ActivityResponse;
import com.cyverel.bus.passenger.util.UIUtils;
import com.cyverel.bus.passenger.util.image.ImageLoaderUtil;

/**
 * 活动列表
 */
public class ActivityHolder extends BaseHolder<ActivityResponse.Data> {

    private TextView txtName;
    private TextView txtTime;
    private ImageView imgIcon;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_activity);
        txtName = (TextView) view.findViewById(R.id.txt_name);
        txtTime = (TextView) view.findViewById(R.id.txt_time);
        imgIcon = (ImageView) view.findViewById(R.id.img_icon);
        return view;
    }


    @Override
    protected void refreshView() {
        ActivityResponse.Data data = getData();
        txtName.setText(data.getAdText());
        txtTime.setText(data.getValidDate());
        // Loads the media URL into the icon view, passing R.mipmap.banner as the default image
        // resource to ImageLoaderUtil.
        ImageLoaderUtil.displayImage(data.getMediaUrl(),imgIcon, R.mipmap.banner);
    }

}
