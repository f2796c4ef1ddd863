package com.cyverel.bus.passenger.ui.home;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyverel.bus.passenger.R;
import com.cyverel.bus.passenger.ui.BaseActivity;

/**
 * Shows the page of a banner or an activity row, passed as the extra "url".
 */
public class UIWebViewHome extends BaseActivity {

    private WebView webView;

    @Override
    protected void initView() {
        setContentView(R.layout.ui_webview_home);
        initTitle("详情");
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
