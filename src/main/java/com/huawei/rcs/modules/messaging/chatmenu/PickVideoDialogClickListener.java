/*
 * Button handler for MenuFuncPickVideo's size-limit dialog. It only dismisses sizeDialog, so the
 * video is not sent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.view.View;

class PickVideoDialogClickListener implements View.OnClickListener {
    
    final MenuFuncPickVideo video;
    
    PickVideoDialogClickListener(MenuFuncPickVideo menuFuncPickVideo) {
        video = menuFuncPickVideo;         
    }

    @Override
    public void onClick(View v) {
        video.sizeDialog.dismissDialog();
    }

}
