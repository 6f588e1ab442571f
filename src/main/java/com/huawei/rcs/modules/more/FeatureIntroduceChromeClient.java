/*
 * Makes the web view of ACT_MoreFeatureIntroduce visible once a page load reports a progress of
 * 100 or more. Earlier progress updates leave its visibility unchanged.
 */
package com.huawei.rcs.modules.more;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FeatureIntroduceChromeClient extends WebChromeClient {
    final ACT_MoreFeatureIntroduce featureIntroduce;
    
    FeatureIntroduceChromeClient(ACT_MoreFeatureIntroduce act_morefeatureintroduce) {
        this.featureIntroduce = act_morefeatureintroduce;
    }
    
    // 进度条变化
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // WebView reports progress from 0 to 100, so this can run more than once per load; each
        // time it only sets VISIBLE again.
        if(newProgress >= 100) {
            this.featureIntroduce.webView.setVisibility(View.VISIBLE);
        }
    }
}
