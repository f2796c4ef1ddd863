/*
 * List row that shows a single string. initView inflates view_comment_item and keeps its text
 * view, and refreshView sets that view's text to the bound value.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.TextView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.util.UIUtils;

public class ChoiceSeatHolder extends BaseHolder<String> {

    private TextView txtComm;

    @Override
    protected void refreshView() {
        String data = getData();
        txtComm.setText(data);
    }

    @Override
    public View initView() {
        View view = UIUtils.inflate(R.layout.view_comment_item);
        txtComm = (TextView) view.findViewById(R.id.txt_item);
        return view;
    }
}
