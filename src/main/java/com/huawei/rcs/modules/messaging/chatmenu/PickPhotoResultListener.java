/*
 * Result callback for MenuFuncPickPhoto. On RESULT_OK it counts an attachment-send analytics click
 * tagged "Photo" and passes the returned intent to handlePickedImages. Any other result code is
 * ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class PickPhotoResultListener implements ResultListener {
    
    final MenuFuncPickPhoto photo;
    
    PickPhotoResultListener(MenuFuncPickPhoto menuFuncPickPhoto) {
    	photo = menuFuncPickPhoto;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(photo.context,"IM_SendAttachment", "Photo");
        	photo.handlePickedImages(data);
        }
    }

}
