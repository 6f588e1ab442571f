package com.huawei.rcs.modules.messaging.adapter.viewfiller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads each requested URL in the same WebView and copies each finished page's title into the
 * activity's title bar.
 */
class UrlPageWebViewClient extends WebViewClient {

    final ACT_IM_Url urlActivity;

    UrlPageWebViewClient(ACT_IM_Url activity) {
        urlActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        urlActivity.titleBar.setTitle(view.getTitle());
        super.onPageFinished(view, url);
    }
}
