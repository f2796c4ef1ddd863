/*
 * Lets the user pick one of their saved invoice entries and hands it back to the calling screen.
 * initView binds the views and wires up the checkbox and the list, and initData loads the entries
 * into mDatas and the adapter. onItemClick leaves only the clicked entry checked, and a click on
 * the right title action copies the checked entry's fields into the result extras and finishes.
 * The checkbox only shows or hides the list and doesn't change what is returned.
 */
package com.cyverel.bus.passenger.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.adapter.ChoiceInvoiceAdapter;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票
 */
public class UIChoiceInvoice extends BaseActivity implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {
    @InjectView(R.id.cb_invoice)
    CheckBox cbInvoice;
    @InjectView(R.id.lv_invoice)
    MyListView lvInvoice;
    @InjectView(R.id.sv)
    ScrollView sv;

    /**
     * Set only in initData's success branch, on the same list as mDatas; onItemClick refreshes it
     * after changing the check flags.
     */
    private ChoiceInvoiceAdapter adapter;

    /**
     * Extras keys the caller reads from the result intent; each one carries a single field of the
     * chosen invoice.
     */
    public static final String RESULT_FOR_INVOICE="result_for_invoice";
    public static final String RESULT_FOR_INVOICELINKMAN="result_for_invoice_linkman";
    public static final String RESULT_FOR_INVOICEADDR="result_for_invoice_addr";
    public static final String RESULT_FOR_INVOICELINKPHONE="result_for_invoice_phone";
    public static final String RESULT_FOR_INVOICESUBJ="result_for_invoice_subj";

    /**
     * Filled in onClick from the checked entry; if no entry is checked they stay null, and those
     * nulls go into the result bundle.
     */
    private String invoiceLinkMan;
    private String invoiceName;
    private String invoiceSubj;
    private String invoiceAddr;
    private String invoiceLinkPhone;

    private List<InvoiceResponse.Invoice> mDatas = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.ui_chooice_invoice);
        // Must follow setContentView, because injection looks the views up in the layout that was
        // just set.
        ButterKnife.inject(this);
        initTitle("发票", "完成", true);
        sv.smoothScrollTo(0,0);
        lvInvoice.setOnItemClickListener(this);
        cbInvoice.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        HttpMyApi.getInvoice(new HttpRequestListener<InvoiceResponse>(InvoiceResponse.class){
            @Override
            public void onResponse(InvoiceResponse response) {
                // Only stat "1" fills mDatas and the adapter. Any other reply leaves mDatas empty
                // and the list empty.
                if(response.getStat().equals("1")){
                    mDatas=response.getData();
                    adapter=new ChoiceInvoiceAdapter(mDatas);
                    lvInvoice.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked entry becomes checked and every other entry is cleared, so after any click
        // exactly one entry is checked; clicking an entry that is already checked keeps it
        // checked.
        InvoiceResponse.Invoice invoice=mDatas.get(position);
        if(!invoice.isCheck()){
            invoice.setIsCheck(true);
        }
        for(int i=0;i<mDatas.size();i++){
            if(i!=position){
                mDatas.get(i).setIsCheck(false);
            }
        }
        // The adapter was built on this same list, so a redraw picks up the changed flags
        // directly.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the saved entries; unchecked uses GONE, so the list also stops taking up
        // space.
        if(isChecked){
            lvInvoice.setVisibility(View.VISIBLE);
        }else{
            lvInvoice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; after that, only the right title action, labelled in
        // initTitle, is handled here.
        super.onClick(v);
        if(v.getId()==R.id.txt_action_right){
            // Scans every entry and overwrites the fields on each match, so if several were
            // checked, the last one in the list wins.
            for(int i=0;i<mDatas.size();i++){
                if(mDatas.get(i).isCheck()){
                    invoiceLinkMan=mDatas.get(i).getLinkMan();
                    invoiceName=mDatas.get(i).getInvoiceTitle();
                    invoiceSubj=mDatas.get(i).getInvoiceSubject();
                    invoiceAddr=mDatas.get(i).getAddress();
                    invoiceLinkPhone=mDatas.get(i).getLinkPhone();
                    mDatas.get(i).getAddrId();
                }
            }
            Intent intent=new Intent();
            Bundle b=new Bundle();
            b.putString(RESULT_FOR_INVOICE,invoiceName);
            b.putString(RESULT_FOR_INVOICEADDR,invoiceAddr);
            b.putString(RESULT_FOR_INVOICELINKMAN,invoiceLinkMan);
            b.putString(RESULT_FOR_INVOICELINKPHONE,invoiceLinkPhone);
            b.putString(RESULT_FOR_INVOICESUBJ,invoiceSubj);
            intent.putExtras(b);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
