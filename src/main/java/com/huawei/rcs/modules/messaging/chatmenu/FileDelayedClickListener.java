/*
 * Dismisses the MenuFuncFile alert dialog, then queues a ResendMessageTask built from this
 * listener.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.os.Handler;
import android.view.View;

class FileDelayedClickListener implements View.OnClickListener {
    
    final MenuFuncFile file;
    
    FileDelayedClickListener(MenuFuncFile menuFuncFile) {
        file = menuFuncFile;         
    }

    @Override
    public void onClick(View v) {
        file.alertDialog.dismissDialog();

        Handler mHandler = new Handler();
        // Posting defers the task on this thread's looper until after this click handler has
        // returned.
        mHandler.post(new ResendMessageTask(this));
    }

}
