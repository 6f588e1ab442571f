/*
 * Updates ACT_MoreModifyName after each edit of the name input; only onTextChanged does any work.
 * Whether the field is empty decides the title bar's right button and the clear button. The text's
 * gravity depends on whether its drawn width exceeds the field's width.
 */
package com.huawei.rcs.modules.more;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

class ModifyNameTextWatcher implements TextWatcher {
    final ACT_MoreModifyName modifyName;
    
    ModifyNameTextWatcher(ACT_MoreModifyName act_moremodifyname) {
        this.modifyName = act_moremodifyname;
    }
    
    @Override
    public void afterTextChanged(Editable editable) {
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean bRet;
        // The field is read again instead of using s. An empty field disables the right button and
        // hides the clear button with INVISIBLE, which keeps the button's space in the layout.
        if(this.modifyName.contentInput.getText().toString().length() != 0) {
            bRet = true;
        }
        else {
            bRet = false;
        }
        
        this.modifyName.titleBar.setRightEnable(bRet);
        this.modifyName.cleanButton.setVisibility(bRet ? View.VISIBLE : View.INVISIBLE);
        // Align to the right once the text is wider than the input field
        int len = (int)this.modifyName.contentInput.getPaint().measureText(this.modifyName.contentInput.getText().toString());
        if(len > this.modifyName.contentInput.getWidth()) {
            // Right alignment shows the end of long text.
            this.modifyName.contentInput.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        else {
            this.modifyName.contentInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
