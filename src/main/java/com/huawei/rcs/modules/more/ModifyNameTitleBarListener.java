/*
 * Handles the name screen's title bar: the right button calls submitNickName and then
 * returnNickName, the left button finishes the activity, and a title click is ignored.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.widget.base.TitlebarClickListener;

class ModifyNameTitleBarListener implements TitlebarClickListener {
    final ACT_MoreModifyName modifyName;
    
    ModifyNameTitleBarListener(ACT_MoreModifyName act_moremodifyname) {
        this.modifyName = act_moremodifyname;
    }
    
    @Override
    public void onTitleClick(View view) {
    }
    
    @Override
    public void onRightButtonClick(View view) {
        this.modifyName.submitNickName();
        this.modifyName.returnNickName();
    }
    
    @Override
    public void onLeftButtonClick(View view) {
        this.modifyName.finish();
    }
}
