/*
 * Click handler whose only action is to call toggleFaceInput on ACT_MoreModifyTopic.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ModifyTopicSaveClickListener implements View.OnClickListener {
    final ACT_MoreModifyTopic modifyTopic;
    
    ModifyTopicSaveClickListener(ACT_MoreModifyTopic act_moremodifytopic) {
        this.modifyTopic = act_moremodifytopic;
    }
    
    @Override
    public void onClick(View v) {
        this.modifyTopic.toggleFaceInput();
    }
}
