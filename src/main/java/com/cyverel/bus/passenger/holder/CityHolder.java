/*
 * Renders one city row and reports taps on it. initView inflates the row, binds the fields and
 * registers the holder as the row's click listener. refreshView writes the district name, records
 * the position, and shows the check mark and the other text color only when the city is marked
 * clicked. A tap passes that stored position to the one listener held in a static field, which
 * every CityHolder shares.
 */
package com.cyverel.bus.passenger.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.CityResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class CityHolder extends BaseHolder<CityResponse.City> implements View.OnClickListener{
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.img_choose)
    ImageView imgChoose;
    @InjectView(R.id.rel_city)
    RelativeLayout relCity;

    /**
     * Cached at the last refreshView, so a tap reports the row this holder last showed, not the
     * row it was created for.
     */
    private int position;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_city);
        ButterKnife.inject(this, view);
        relCity.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshView() {
        CityResponse.City data = getData();
        position = getPosition();
        txtName.setText(data.getDistrictName());
        // Both branches set visibility and color, because a recycled holder may still carry the
        // other state from its previous city.
        if (data.isClick()){
            imgChoose.setVisibility(View.VISIBLE);
            txtName.setTextColor(Color.parseColor("#017ab1"));
        }else {
            imgChoose.setVisibility(View.GONE);
            txtName.setTextColor(Color.parseColor("#ff333333"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_city:
                if (onClickCityInterface != null){
                    onClickCityInterface.onClickCity(position);
                }
                break;
        }
    }

    public interface OnClickCityInterface{
        public void onClickCity(int position);
    }

    /**
     * Static, so setting it through any holder replaces it for all of them, and taps are dropped
     * while it is null.
     */
    public static OnClickCityInterface onClickCityInterface;
    public void setOnClickCityInterface(OnClickCityInterface onClickCityInterface) {
        CityHolder.onClickCityInterface = onClickCityInterface;
    }
}
