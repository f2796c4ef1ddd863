/*
 * Shows one ticket as a page of a swipeable stack. The three-argument constructor serialises the
 * ticket with Gson and stores it in the arguments with its zero-based position and the stack size.
 * onCreateView inflates view_ticket, binds the views, decodes those arguments, fills the labels
 * and draws a 2D code of the ticket. onDestroyView clears the bindings.
 */
package com.cyverel.bus.passenger.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.EWM;
import com.cyverel.bus.passenger.entity.json.TicketResponse;
import com.cyverel.bus.passenger.util.BitmapUtil;
import com.cyverel.bus.passenger.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketPageFragment extends Fragment {
    private View view;

    /**
     * Decoded from the arguments on every onCreateView rather than kept from the constructor.
     */
    private TicketResponse.Data data;

    private int totalNumber;//总数

    private int position;//当前固定位置

    @InjectView(R.id.txt_number)
    TextView txtNumber;

    @InjectView(R.id.txt_seat_number)
    TextView txtSeatNumber;

    @InjectView(R.id.txt_start)
    TextView txtStart;

    @InjectView(R.id.txt_end)
    TextView txtEnd;

    @InjectView(R.id.txt_date)
    TextView txtDate;

    @InjectView(R.id.txt_time)
    TextView txtTime;

    @InjectView(R.id.rel_time)
    RelativeLayout relTime;

    @InjectView(R.id.img_ewm)//二维码
            ImageView imgEwm;

    @InjectView(R.id.txt_position)
    TextView txtPosition;

    @InjectView(R.id.txt_remind)
    TextView txtRemind;


    /**
     * No-argument constructor the framework uses when recreating the fragment; the data then comes
     * only from the saved arguments.
     */
    public TicketPageFragment() {
    }

    public TicketPageFragment(TicketResponse.Data data, int totalNumber, int position) {
        // 数据放在arguments里，系统重建页面时也能取回
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(data));
        args.putInt("position", position);
        args.putInt("totalNumber", totalNumber);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = UIUtils.inflate(R.layout.view_ticket);
        ButterKnife.inject(this, view);
        // Requires arguments set by the three-argument constructor; if there are none,
        // getArguments() returns null and this line throws.
        data = new Gson().fromJson(getArguments().getString("data"), TicketResponse.Data.class);
        position = getArguments().getInt("position");
        totalNumber = getArguments().getInt("totalNumber");

        txtNumber.setText(data.getPlateNumber());
        // Appending "" hands setText a String rather than the raw seat value.
        txtSeatNumber.setText(data.getSeatNo() + "");
        txtStart.setText(data.getOnStationName());
        txtEnd.setText(data.getOffStationName());
        // The zero-based position is shown one-based: position 0 of 3 tickets reads "1/3".
        txtPosition.setText((position + 1) + "/" + totalNumber);
        // The date shows carDate as MM/dd when it parses as yyyy-MM-dd.
        txtTime.setText(data.getCarTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Only the month and day are kept. If carDate fails to parse, the stack trace is
            // printed and txtDate keeps its layout text.
            Date d = simpleDateFormat.parse(data.getCarDate());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM/dd");
            String format = simpleDateFormat1.format(d);
            txtDate.setText(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Must run after data is decoded and imgEwm is bound, both of which happen above.
        Create2QR();
        // The last ticket, for example position 2 of 3, gets the end-of-stack message, and every
        // other page prompts an upward swipe.
        if (position == totalNumber - 1) {
            txtRemind.setText("- - - - 已经到最后一张了 - - - -");
        } else {
            txtRemind.setText("- - - - 向上滑动，切换下一张 - - - -");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void Create2QR() {

        // The 2D code payload is this EWM object as JSON, carrying jobId, userId, ticketSn and
        // carDate.
        EWM ewm = new EWM();
        ewm.setJobid(data.getJobId());
        ewm.setUserId(data.getUserId());
        ewm.setTicketSn(data.getTicketSn());
        ewm.setCarData(data.getCarDate());

        Gson gson = new Gson();
        String ewmJson = gson.toJson(ewm);

        try {
            // Encoded as a 138dp square; a null bitmap or any exception leaves imgEwm unchanged.
            Bitmap bitmap = BitmapUtil.create2DCoderBitmap(ewmJson, UIUtils.dip2px(138), UIUtils.dip2px(138));
            if(bitmap!=null){
            imgEwm.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
