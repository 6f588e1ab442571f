/*
 * Shows a web page inside the app. onCreate inflates the layout, finds the title bar and WebView,
 * and enables JavaScript and zoom. It then installs the title bar listener and web clients and
 * loads the URL from the im_url intent extra. The title bar's left button finishes the activity
 * and its right button reloads the page.
 */
package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.widget.base.XSPTitlebarView;

public class ACT_IM_Url extends Activity {

    private final String logTag = "IM_Url";
    XSPTitlebarView titleBar;

    WebView webView;

    private void initViews() {
        titleBar = (XSPTitlebarView) findViewById(R.id.titleLayout);
        webView = (WebView) findViewById(R.id.im_webview);

        // These settings are applied before any load, since initViews runs before initData.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    private void initData() {
        titleBar.setOnTitleBarClickEvent(new WebTitleBarClickListener(this));
        webView.setWebChromeClient(new UrlWebChromeClient(this));
        webView.setWebViewClient(new UrlPageWebViewClient(this));

        String loadUrlString = getIntent().getStringExtra("im_url");
        LogApi.d(logTag, "initData(), loadUrlString = " + loadUrlString);
        // Without the extra nothing is loaded and the WebView stays blank.
        if (loadUrlString != null) {
            webView.loadUrl(loadUrlString);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_url);
        // Order matters: initData uses titleBar and webView, which initViews assigns.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogApi.d(logTag, "onDestroy() webView.destroy() ");
        // The WebView is hidden and emptied before destroy releases it; it must not be touched
        // after this.
        webView.setVisibility(View.GONE);
        webView.removeAllViews();
        webView.destroy();
    }
}
