/*
 * Handles the topic screen's title bar: the right button calls submitTopic and then returnTopic,
 * the left button finishes the activity, and title clicks do nothing.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class ModifyTopicTitleBarListener implements TitlebarClickListener {
    final ACT_MoreModifyTopic modifyTopic;
    
    ModifyTopicTitleBarListener(ACT_MoreModifyTopic act_moremodifytopic) {
        this.modifyTopic = act_moremodifytopic;
    }
    
    @Override
    public void onTitleClick(View view) {
    }
    
    @Override
    public void onRightButtonClick(View view) {
        this.modifyTopic.submitTopic();
        this.modifyTopic.returnTopic();
    }
    
    @Override
    public void onLeftButtonClick(View view) {
        this.modifyTopic.finish();
    }
}
