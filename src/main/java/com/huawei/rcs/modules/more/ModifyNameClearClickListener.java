/*
 * Empties the name input of ACT_MoreModifyName on click. Setting the text fires any text watchers
 * on that field.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ModifyNameClearClickListener implements View.OnClickListener {
    final ACT_MoreModifyName modifyName;
    
    ModifyNameClearClickListener(ACT_MoreModifyName act_moremodifyname) {
        this.modifyName = act_moremodifyname;
    }
    
    @Override
    public void onClick(View v) {
        this.modifyName.contentInput.setText("");
    }
}
