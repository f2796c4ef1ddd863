/*
 * Form for adding or editing an invoice: title, subject (service fee or consulting fee), recipient
 * name, phone and address. initView fills the form from a JSON invoice in the intent when one is
 * given, and the radio group listener keeps invoiceSubject and the tick icons in step with the
 * chosen subject. Tapping the title bar's right action validates the fields, and once all pass,
 * addInvoice posts them with addrId and isDefault and closes the screen on a stat of "1".
 */
package com.cyverel.bus.passenger.ui.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.entity.json.InvoiceResponse;
import com.cyverel.bus.passenger.entity.json.LoginResponse;
import com.cyverel.bus.passenger.http.code.handler.HttpRequestListener;
import com.cyverel.bus.passenger.http.impl.HttpMyApi;
import com.cyverel.bus.passenger.ui.BaseActivity;
import com.cyverel.bus.passenger.util.LogUtil;
import com.cyverel.bus.passenger.util.StringUtils;

/**
 * 添加发票
 */
public class UIAddInvoice extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.edit_invoice_head)
    EditText editInvoiceHead;
    @InjectView(R.id.rb_fwf)
    RadioButton rbFwf;
    @InjectView(R.id.rb_zxf)
    RadioButton rbZxf;
    @InjectView(R.id.rg_invoice_value)
    RadioGroup rgInvoiceValue;
    @InjectView(R.id.edit_name)
    EditText editName;
    @InjectView(R.id.edit_phone)
    EditText editPhone;
    @InjectView(R.id.edit_area)
    EditText editArea;

    /**
     * Matches the first subject button; onCheckedChanged replaces it whenever the checked button
     * changes.
     */
    private String invoiceSubject = "服务费";
    private String invoiceHead;
    private String invoidUserName;
    private String invoicePhone;
    private String invoiceArea;
    /**
     * Passed to the request unchanged; taken from the intent, or left as "0" when the intent has
     * no such key.
     */
    private String addrId = "0";
    /**
     * Copied from an edited invoice so the request keeps its value; a new invoice sends 0.
     */
    private int isDefault=0;

    @Override
    protected void initView() {

        setContentView(R.layout.ui_add_invoice);
        ButterKnife.inject(this);

        // Registered before the edit data is applied, so the check() calls below run
        // onCheckedChanged and set invoiceSubject and the icons.
        rgInvoiceValue.setOnCheckedChangeListener(this);
        // With no extras the lookups throw and the catch titles the screen for adding; a JSON
        // parse failure or a missing subject also ends up there.
        try {
            String data = getIntent().getExtras().getString("data", "");
            addrId = getIntent().getExtras().getString("addrId", "0");
            if (!data.equals("")) {
                initTitle("编辑", "完成", true);
                InvoiceResponse.Invoice invoice = new Gson().fromJson(data, InvoiceResponse.Invoice.class);
                editInvoiceHead.setText(invoice.getInvoiceTitle());
                editArea.setText(invoice.getAddress());
                editName.setText(invoice.getLinkMan());
                editPhone.setText(invoice.getLinkPhone());
                // This local shadows the field, which is updated only through the check() calls
                // below; any subject other than service fee selects consulting fee.
                String invoiceSubject = invoice.getInvoiceSubject();
                isDefault=invoice.getIsDefault();
                LogUtil.e("invoiceSubject"+invoiceSubject);
                if (invoiceSubject.equals("服务费")){
                    rgInvoiceValue.check(R.id.rb_fwf);
                }else{
                    rgInvoiceValue.check(R.id.rb_zxf);
                }

            }
        } catch (Exception e) {
            initTitle("添加发票", "完成", true);
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button gets the small tick icon on its left and the other loses its icon; an
        // id matching neither button changes nothing.
        Drawable myImage = getResources().getDrawable(R.mipmap.icon_signinsignup_gouxuan_small);
        if (checkedId == R.id.rb_fwf) {
            rbFwf.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
            rbZxf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            invoiceSubject = "服务费";
        } else if (checkedId == R.id.rb_zxf) {
            rbZxf.setCompoundDrawablesWithIntrinsicBounds(myImage, null, null, null);
            rbFwf.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            invoiceSubject = "咨询费";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.txt_action_right) {
            invoiceHead = editInvoiceHead.getText().toString().trim();
            invoidUserName = editName.getText().toString().trim();
            invoicePhone = editPhone.getText().toString().trim();
            invoiceArea = editArea.getText().toString().trim();

            // Checks run in order and only the first failing one shows its message; a filled title
            // with an empty name asks for the name, and the phone must pass both the empty check
            // and isTel.
            if (StringUtils.isEmpty(invoiceHead)) {
                showToast("请输入发票抬头名称");
            } else if (StringUtils.isEmpty(invoidUserName)) {
                showToast("请输入收票人姓名");
            } else if (StringUtils.isEmpty(invoicePhone)) {
                showToast("请输入收票人联系方式");
            } else if (!StringUtils.isTel(invoicePhone)) {
                showToast("请输入正确的手机号");
            } else if (StringUtils.isEmpty(invoiceArea)) {
                showToast("请输入收票人地址");
            } else {
                addInvoice();
            }
        }
    }

    /**
     * 新增发票
     */
    private void addInvoice() {
        // The reply is parsed as LoginResponse, and only a stat of "1" shows the success message
        // and closes the screen.
        HttpMyApi.addInvoice(addrId,invoiceHead, invoiceSubject, invoiceArea, invoidUserName, invoicePhone, isDefault, new HttpRequestListener<LoginResponse>(LoginResponse.class) {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog(UIAddInvoice.this, "提交中...");
            }

            @Override
            public void onResponse(LoginResponse response) {
                LogUtil.e("stat" + response.getStat());
                if (response.getStat().equals("1")) {
                    UIAddInvoice.this.showToast("提交成功");
                    UIAddInvoice.this.finish();
                }
            }
        });
    }

}
