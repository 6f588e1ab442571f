/*
 * Handles the title bar of ACT_MoreFeatureIntroduce: the right button reloads the stored url into
 * its web view, the left button closes the screen, and a title click does nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class FeatureIntroduceBarListener implements TitlebarClickListener {
    final ACT_MoreFeatureIntroduce featureIntroduce;
    
    FeatureIntroduceBarListener(ACT_MoreFeatureIntroduce act_morefeatureintroduce) {
        this.featureIntroduce = act_morefeatureintroduce;
    }
    
    @Override
    public void onTitleClick(View view) {
    }
    
    @Override
    public void onRightButtonClick(View view) {
        // While url is null, the right button has no effect.
        if(this.featureIntroduce.url != null) {
            this.featureIntroduce.webView.loadUrl(this.featureIntroduce.url);
        }
    }
    
    @Override
    public void onLeftButtonClick(View view) {
        this.featureIntroduce.close();
    }
}
