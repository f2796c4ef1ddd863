/*
 * Renders one invoice in a selectable list. It shows the title, the address, and the contact name
 * with phone, plus a check icon that follows the invoice's isCheck flag.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class ChoiceInvoiceHolder extends BaseHolder<InvoiceResponse.Invoice> {

    @InjectView(R.id.img_check)
    ImageView imgCheck;
    @InjectView(R.id.txt_name)
    TextView txtName;
    @InjectView(R.id.txt_area)
    TextView txtArea;
    @InjectView(R.id.txt_invoice_info)
    TextView txtInvoiceInfo;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_choice_invoice);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    protected void refreshView() {
        InvoiceResponse.Invoice data = getData();
        txtName.setText(data.getInvoiceTitle());
        txtArea.setText(data.getAddress());
        // Puts name and phone in one text view, separated by four spaces.
        txtInvoiceInfo.setText(data.getLinkMan() + "    " + data.getLinkPhone());

        // Both branches set the icon, so the row shows the current flag instead of keeping an
        // earlier image.
        if (data.isCheck()){
            imgCheck.setImageResource(R.mipmap.icon_invoice_checked);
        }else{
            imgCheck.setImageResource(R.mipmap.icon_invoice_weigouxuan);
        }
    }
}
