// Stand-in for the Ping++ payment screen (billing is not rebuilt): it takes no payment and finishes at
// once with RESULT_OK and pay_result "cancel", so an order is never paid through it.
package com.cyverel.bus.passenger.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
