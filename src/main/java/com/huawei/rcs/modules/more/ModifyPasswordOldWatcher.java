/*
 * Keeps ACT_MoreModifyPassword in step with the old-password field. After each edit it stores the
 * text in oldPassword and toggles the field's clear button. It then recomputes whether submit is
 * enabled from isLockExpired over all three stored values, as the new and repeat watchers also do.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ModifyPasswordOldWatcher implements TextWatcher {
    final ACT_MoreModifyPassword modifyPassword;
    
    ModifyPasswordOldWatcher(ACT_MoreModifyPassword act_moremodifypassword) {
        this.modifyPassword = act_moremodifypassword;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        this.modifyPassword.oldPassword = this.modifyPassword.oldPasswordInput.getText().toString();
        int i;
        if(TextUtils.isEmpty(this.modifyPassword.oldPassword)) {
            // 8 is View.GONE, so an empty field hides the clear button entirely; 0 is
            // View.VISIBLE.
            i = 8;
        }
        else {
            i = 0;
        }
        
        this.modifyPassword.oldClearButton.setVisibility(i);
        boolean flag;
        // oldPassword was just updated, so the check uses this field's current text; the other two
        // values are whatever their own watchers last stored.
        if(this.modifyPassword.isLockExpired(this.modifyPassword.oldPassword, this.modifyPassword.newPassword, this.modifyPassword.confirmPassword)) {
            flag = true;
        }
        else {
            flag = false;
        }
        
        this.modifyPassword.submitButton.setEnabled(flag);
    }
    
    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
    
    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
