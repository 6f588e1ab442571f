/*
 * On click, hides the soft keyboard for the topic input, hides the face-input layout and panel,
 * and sets faceInputHidden to true to record that the panel is closed.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.xs.widget.base.analysis.KeyboardUtil;

class ModifyTopicClearClickListener implements View.OnClickListener {
    final ACT_MoreModifyTopic modifyTopic;
    
    ModifyTopicClearClickListener(ACT_MoreModifyTopic act_moremodifytopic) {
        this.modifyTopic = act_moremodifytopic;
    }
    
    @Override
    public void onClick(View v) {
// 输入框失去焦点
        KeyboardUtil.hideKeyboard(this.modifyTopic.topicInput);
// 隐藏符集合
        this.modifyTopic.faceInputLayout.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps both views' space in the layout.
        this.modifyTopic.faceInput.setVisibility(View.INVISIBLE);
        this.modifyTopic.faceInputHidden = true;
    }
}
