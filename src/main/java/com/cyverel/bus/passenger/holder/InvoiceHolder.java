/*
 * Renders one saved invoice entry and routes its three actions to listeners. initView inflates and
 * binds the row and listens on the edit, delete and default areas. refreshView keeps the entry in
 * data, fills in title, address and contact, and syncs isCb and the check icon with the entry's
 * default flag. onClick then uses data's address id: the default area only turns the mark on,
 * delete passes the id, and edit passes the id plus the entry as JSON. All listeners live in
 * static fields that every InvoiceHolder shares.
 */
package com.cyverel.bus.passenger.holder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.util.UIUtils;

public class InvoiceHolder extends BaseHolder<InvoiceResponse.Invoice> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    @InjectView(R.id.txt_gs_name)
    TextView txtGsName;
    @InjectView(R.id.txt_area)
    TextView txtArea;
    @InjectView(R.id.txt_phone)
    TextView txtPhone;
    @InjectView(R.id.img_delete)
    ImageView imgDelete;
    @InjectView(R.id.rel_delete)
    RelativeLayout relDelete;
    @InjectView(R.id.img_edit)
    ImageView imgEdit;
    @InjectView(R.id.rel_edit)
    RelativeLayout relEdit;
    @InjectView(R.id.img_cb)
    ImageView imgCb;
    @InjectView(R.id.cb_moren)
    RelativeLayout cbMoren;

    /**
     * Mirrors whether the check icon shows as checked. refreshView resets it from the data, and
     * onClick only ever sets it to true.
     */
    private boolean isCb = false;
    private InvoiceResponse.Invoice data;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.view_listitem_invoice);
        ButterKnife.inject(this, view);
        relEdit.setOnClickListener(this);
        relDelete.setOnClickListener(this);
        cbMoren.setOnClickListener(this);
        return view;
    }

    @Override
    protected void refreshView() {
        data = getData();
        // Puts the contact name and phone on one line separated by two spaces, so name "A" and
        // phone "123" show as "A  123".
        txtPhone.setText(data.getLinkMan()+"  "+data.getLinkPhone());
        txtArea.setText(data.getAddress());
        txtGsName.setText(data.getInvoiceTitle());
        // Only 1 counts as default, and any other value shows the unchecked icon.
        if (data.getIsDefault() == 1){
            isCb = true;
            imgCb.setImageResource(R.mipmap.icon_invoice_checked);
        }else {
            isCb = false;
            imgCb.setImageResource(R.mipmap.icon_invoice_weigouxuan);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_moren:
                // Tapping an already-checked row does nothing. An unchecked row is checked on
                // screen before the listener is called, and it stays checked even when no listener
                // is set.
                if (!isCb){
                    isCb = true;
                    imgCb.setImageResource(R.mipmap.icon_invoice_checked);
                    if (defaultInvoice != null){
                        defaultInvoice.setDefaultInvoice(data.getAddrId()+"");
                    }
                }
                break;
            case R.id.rel_delete:
                if (deleteInterface != null){
                    deleteInterface.onDeleteInvoice(data.getAddrId()+"");
                }
                break;
            case R.id.rel_edit:
                if (editInterface != null){
                    // Serializes the whole entry with Gson so the listener receives every field as
                    // one JSON string. The last argument is always false here.
                    Gson gson = new Gson();
                    String json = gson.toJson(data);
                    editInterface.onEditInvoice(data.getAddrId()+"", json, data.getIsDefault(), false);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public interface OnSetDefaultInvoice{
        public void setDefaultInvoice(String addrId);
    }

    /**
     * Static and shared by all rows. The setter is an instance method but still writes the shared
     * field, so the last call wins.
     */
    public static OnSetDefaultInvoice defaultInvoice;
    public void setDefaultInvoice(OnSetDefaultInvoice defaultInvoice) {
        InvoiceHolder.defaultInvoice = defaultInvoice;
    }

    /**
     * Static and shared. While it is null, edit taps do nothing.
     */
    public static OnInvoiceEditInterface editInterface;
    public interface OnInvoiceEditInterface{
        public void onEditInvoice(String addrId, String invoiceJson, int isDefault, boolean isEdit);
    }

    public static OnInvoiceEditInterface getEditInterface() {
        return editInterface;
    }

    public static void setEditInterface(OnInvoiceEditInterface editInterface) {
        InvoiceHolder.editInterface = editInterface;
    }


    /**
     * Static and shared. While it is null, delete taps do nothing.
     */
    public static ONInvoiceDeleteInterface deleteInterface;
    public interface ONInvoiceDeleteInterface{
        public void onDeleteInvoice(String addrId);
    }

    public static ONInvoiceDeleteInterface getDeleteInterface() {
        return deleteInterface;
    }

    public static void setDeleteInterface(ONInvoiceDeleteInterface deleteInterface) {
        InvoiceHolder.deleteInterface = deleteInterface;
    }
}
