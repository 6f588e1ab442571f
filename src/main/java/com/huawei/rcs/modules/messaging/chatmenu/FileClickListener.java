/*
 * Click handler that only dismisses the alert dialog held by the given MenuFuncFile and does
 * nothing else.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class FileClickListener implements View.OnClickListener {
    
    final MenuFuncFile file;
    
    FileClickListener(MenuFuncFile menuFuncFile) {
        file = menuFuncFile;         
    }

    @Override
    public void onClick(View v) {
    	file.alertDialog.dismissDialog();
    }

}
