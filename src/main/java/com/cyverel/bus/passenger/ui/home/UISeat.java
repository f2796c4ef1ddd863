/*
 * Seat count picker: six fixed choices are listed, and a tapped one is sent back with RESULT_OK
 * under RESULT_FOR_SEAT before the screen finishes.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ChoiceSeatAdapter;
import com.cyverel.bus.passenger.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位数: picks the seat count of the chartered bus and returns it as "result_for_seat".
 */
public class UISeat extends BaseActivity implements AdapterView.OnItemClickListener {
    private ListView lvSeat;
    private List<String> mDatas;
    /**
     * Extras key the caller reads the chosen count from in onActivityResult.
     */
    public static final String RESULT_FOR_SEAT = "result_for_seat";

    @Override
    protected void initView() {
        setContentView(R.layout.ui_chose_seat);
        lvSeat = (ListView) findViewById(R.id.lv_seat);
        initTitle("座位数");
        // The labels carry the 座 suffix for display; onItemClick strips it.
        mDatas = new ArrayList<>();
        mDatas.add("19座");
        mDatas.add("33座");
        mDatas.add("39座");
        mDatas.add("45座");
        mDatas.add("49座");
        mDatas.add("55座");
        lvSeat.setAdapter(new ChoiceSeatAdapter(mDatas));
        lvSeat.setOnItemClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the number goes back: it is sent as seatNumber, and the order lists add "座".
        String seat = mDatas.get(position).replace("座", "");
        Intent intent = new Intent();
        Bundle b = new Bundle();
        // For example, the second row "33座" is returned as the string "33".
        b.putString(RESULT_FOR_SEAT, seat);
        intent.putExtras(b);
        setResult(RESULT_OK, intent);
        // Finishing delivers the result to the screen that started this one for a result.
        finish();
    }
}
