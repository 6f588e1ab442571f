/*
 * Opens the forward-number editor of ACT_MoreFarwordSetting when its setting item is clicked, and
 * logs the entry first.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

class FarwordSettingItemClickListener implements View.OnClickListener {
    final ACT_MoreFarwordSetting farwordSetting;
    // 设置 转拨功能入口
    
    FarwordSettingItemClickListener(ACT_MoreFarwordSetting act_morefarwordsetting) {
        this.farwordSetting = act_morefarwordsetting;
    }
    
    @Override
    public void onClick(View v) {
        Log.d("ACT_MoreFarwordSetting", "onChatItemClickListener enter");
        this.farwordSetting.openNumberEdit();
    }
}
