/*
 * Toggles the owner's checked flag on each click, applies it through setSwitchState, then gives
 * the clicked view and the new state to switchListener if one is set. Example: checked true
 * becomes false, setSwitchState(false) runs, and the listener receives false.
 */
package com.huawei.rcs.common.widget;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {

    final XSWSwitchWindow owner;
    
    /**
     * Constructor.
     * @param belongTo the belonging object
     */
    SwitchClickListener(final XSWSwitchWindow belongTo) {
        this.owner = belongTo;
    }
    
    @Override
    public void onClick(final View view) {

        if (owner.checked) {
            owner.checked = false;
            owner.setSwitchState(owner.checked);
        } else {
            owner.checked = true;
            owner.setSwitchState(owner.checked);
        }
        
        if (owner.switchListener != null) {
            owner.switchListener.onSwitchChanged(view, owner.checked);
        }
    }
}
