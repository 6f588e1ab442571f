/*
 * Result callback for MenuFuncTakePhoto. On RESULT_OK it counts an analytics click tagged
 * "TakePhoto" and calls handleCameraResult, which takes the image path from its picker and not
 * from the intent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class TakePhotoResultListener implements ResultListener {
    
    final MenuFuncTakePhoto photo;
    
    TakePhotoResultListener(MenuFuncTakePhoto menuFuncTakePhoto) {
    	photo = menuFuncTakePhoto;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(photo.context,"IM_SendAttachment", "TakePhoto");
        	photo.handleCameraResult(data);
        }
    }

}
