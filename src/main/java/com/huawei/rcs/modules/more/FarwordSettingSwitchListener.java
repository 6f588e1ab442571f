/*
 * Responds to the forwarding switch on ACT_MoreFarwordSetting. Turning it on clears the stored
 * number and opens the number editor. Turning it off disables forwarding, refreshes the views, and
 * saves the no-number text as the number.
 */
package com.huawei.rcs.modules.more;

import com.huawei.rcs.R;
import com.huawei.rcs.common.widget.OnStateChangeListener;

class FarwordSettingSwitchListener implements OnStateChangeListener {
    final ACT_MoreFarwordSetting farwordSetting;
    
    FarwordSettingSwitchListener(ACT_MoreFarwordSetting act_morefarwordsetting) {
        this.farwordSetting = act_morefarwordsetting;
    }
    
    @Override
    public void onStateChanged(boolean flag) {
        if(flag) {
            // The number is cleared before openNumberEdit runs, so that method sees an empty
            // forwardNumber.
            this.farwordSetting.forwardNumber = "";
            this.farwordSetting.openNumberEdit();
        }
        else {
            this.farwordSetting.setCallForward(false);
            this.farwordSetting.updateViews(false);
            // The no-number text is stored as the number itself before saveForwardNumber persists
            // it.
            this.farwordSetting.forwardNumber = this.farwordSetting.getResources().getString(R.string.str_more_base_settings_001_common_001_call_002_no_number);
            this.farwordSetting.saveForwardNumber();
        }
    }
}
