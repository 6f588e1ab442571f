/*
 * Keeps ACT_MoreModifyPassword in step with the new-password field. After each edit it copies the
 * text into newPassword and shows the field's clear button only when the text is not empty. It
 * then enables submit according to isLockExpired over the old, new and confirm values. The old and
 * repeat watchers do the same for their fields, so all three share these activity fields.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ModifyPasswordNewWatcher implements TextWatcher {
    final ACT_MoreModifyPassword modifyPassword;
    
    ModifyPasswordNewWatcher(ACT_MoreModifyPassword act_moremodifypassword) {
        this.modifyPassword = act_moremodifypassword;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        this.modifyPassword.newPassword = this.modifyPassword.newPasswordInput.getText().toString();
        int i;
        if(TextUtils.isEmpty(this.modifyPassword.newPassword)) {
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty field hides its clear button and
            // gives up that button's space.
            i = 8;
        }
        else {
            i = 0;
        }
        
        this.modifyPassword.newClearButton.setVisibility(i);
        boolean flag;
        // newPassword is updated before this check, so the check sees this field's latest text
        // together with the stored values of the other two fields.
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
