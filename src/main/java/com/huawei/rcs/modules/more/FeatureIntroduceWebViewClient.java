/*
 * Web view client for ACT_MoreFeatureIntroduce that loads each followed link in the same web view.
 * It keeps the base class behaviour when a page finishes.
 */
package com.huawei.rcs.modules.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FeatureIntroduceWebViewClient extends WebViewClient {
    final ACT_MoreFeatureIntroduce featureIntroduce;
    
    FeatureIntroduceWebViewClient(ACT_MoreFeatureIntroduce act_morefeatureintroduce) {
        this.featureIntroduce = act_morefeatureintroduce;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        // The link is loaded here before the base class result is returned.
        v.loadUrl(url);
        return super.shouldOverrideUrlLoading(v, url);
    }
}
