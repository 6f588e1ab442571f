/*
 * Keeps ACT_MoreModifyPassword in step with the confirm-password field. After each edit it stores
 * the text in confirmPassword and shows the field's clear button only when the text is not empty.
 * It then enables submit from isLockExpired over the old, new and confirm values, which its
 * sibling watchers update the same way.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class ModifyPasswordRepeatWatcher implements TextWatcher {
    final ACT_MoreModifyPassword modifyPassword;
    
    ModifyPasswordRepeatWatcher(ACT_MoreModifyPassword act_moremodifypassword) {
        this.modifyPassword = act_moremodifypassword;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
        this.modifyPassword.confirmPassword = this.modifyPassword.confirmPasswordInput.getText().toString();
        int i;
        if(TextUtils.isEmpty(this.modifyPassword.confirmPassword)) {
            // 8 and 0 are View.GONE and View.VISIBLE: an empty field removes the clear button from
            // the layout.
            i = 8;
        }
        else {
            i = 0;
        }
        
        this.modifyPassword.confirmClearButton.setVisibility(i);
        boolean flag;
        // Because confirmPassword is stored first, clearing this field re-evaluates submit with an
        // empty confirm value straight away.
        if(this.modifyPassword.isLockExpired(this.modifyPassword.oldPassword, this.modifyPassword.newPassword, this.modifyPassword.confirmPassword)) {
            flag = true;
        }
        else {
            flag = false;
        }
        
        this.modifyPassword.submitButton.setEnabled(flag);
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
