package com.business.sjds.module.web;

import android.webkit.WebView;

import com.business.R;
import com.business.sjds.module.base.BaseActivity;
import com.business.sjds.uitl.web.WebViewUtil;

/**
 * A page of HTML content (a config's text such as the privacy policy) under its title.
 */
public class WebViewContentActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web_view_content;
    }

    @Override
    protected void initView() {
        // A missing "title" extra leaves the header title null.
        showHeader(getIntent().getStringExtra("title"), true);
    }

    @Override
    protected void initData() {
        // Loads the "content" extra as HTML into the webView.
        WebViewUtil.loadDataToWebView(findViewById(R.id.webView), getIntent().getStringExtra("content"));
    }
}
