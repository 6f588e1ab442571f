/*
 * Result callback for MenuFuncTakeVideo. On RESULT_OK it counts an attachment-send analytics click
 * tagged "TakeVideo" and passes the returned intent to handleVideoCaptureResult. Any other result
 * code is ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class TakeVideoResultListener implements ResultListener {
    
    final MenuFuncTakeVideo video;
    
    TakeVideoResultListener(MenuFuncTakeVideo menuFuncTakeVideo) {
    	video = menuFuncTakeVideo;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(video.context,"IM_SendAttachment", "TakeVideo");
        	video.handleVideoCaptureResult(data);
        }
    }

}
