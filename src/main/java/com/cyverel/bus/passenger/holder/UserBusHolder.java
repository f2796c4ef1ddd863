/*
 * Shows one selectable car name per row and tracks the selected names in a static list shared by
 * all rows. refreshView syncs the row's check mark and text color with the item's click flag, and
 * adds or removes the name in costs. A tap toggles the mark, writes the flag back to the item and
 * updates costs the same way. getName exposes that list to callers.
 */
package com.cyverel.bus.passenger.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.UserCost;
import com.cyverel.bus.passenger.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class UserBusHolder extends BaseHolder<UserCost> implements View.OnClickListener {
    public UserCost data;
    private TextView txtBrand;
    private RelativeLayout relBus;
    /**
     * Static, so it outlives any one holder and collects names across all rows; nothing here
     * clears it.
     */
    public static List<String> costs = new ArrayList<String>();
    private ImageView imgChoose;
    private TextView txtCPHM;
    private boolean isNo = true;

    @Override
    protected void refreshView() {
        data = getData();
        txtBrand.setText(data.getName());
        // Rendering alone keeps costs in step with the item, so a row scrolled back into view
        // re-adds its selected name.
        if (data.isClick()) {

            imgChoose.setVisibility(View.VISIBLE);
            txtBrand.setTextColor(Color.parseColor("#017ab1"));
            // a reused holder must check the new name afresh
            isNo = true;
            // The scan means this path adds a name at most once, even when the row is refreshed
            // repeatedly.
            for (int i = 0; i < costs.size(); i++) {
                if (costs.get(i).equals(data.getName())) {
                    isNo = false;
                }
            }

            if (isNo) {
                costs.add(data.getName());
            }
        } else {
            imgChoose.setVisibility(View.GONE);
            txtBrand.setTextColor(Color.parseColor("#ff333333"));
            for (int i = 0; i < costs.size(); i++) {
                if (costs.get(i).equals(data.getName())) {
                    costs.remove(data.getName());
                }
            }
        }
    }


    @Override
    public View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_can_bus);
        txtBrand = (TextView) view.findViewById(R.id.txt_car_name);
        relBus = (RelativeLayout) view.findViewById(R.id.rel_bus);
        imgChoose = (ImageView) view.findViewById(R.id.img_choose);
        relBus.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_bus) {
            // The visible check mark stands for the current state; a tap flips it and the item's
            // flag together, so a later refreshView redraws the same choice.
            if (imgChoose.getVisibility() == View.VISIBLE) {

                imgChoose.setVisibility(View.GONE);
                txtBrand.setTextColor(Color.parseColor("#ff333333"));
                data.setIsClick(false);
                costs.remove(data.getName());
            } else {
                imgChoose.setVisibility(View.VISIBLE);
                data.setIsClick(true);
                txtBrand.setTextColor(Color.parseColor("#017ab1"));
                costs.add(data.getName());
            }
        }
    }

    /**
     * Returns the static list itself, so callers see later taps, and any edits they make change
     * the shared costs.
     */
    public static List<String> getName() {
        return costs;
    }
}
