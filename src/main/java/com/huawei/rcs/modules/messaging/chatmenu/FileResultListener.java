/*
 * Result callback for MenuFuncFile. On RESULT_OK it counts an attachment-send analytics click
 * tagged "File" and hands the returned intent to handleFileResult. Any other result code is
 * ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class FileResultListener implements ResultListener {
    
    final MenuFuncFile file;
    
    FileResultListener(MenuFuncFile menuFuncFile) {
        file = menuFuncFile;         
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(file.context,"IM_SendAttachment","File");
            file.handleFileResult(data);
        }
    }

}
