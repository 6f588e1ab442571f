/*
 * Result callback for MenuFuncPickVideo that hands RESULT_OK data to handleVideoResult. It reports
 * no analytics click, and other result codes are ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class PickVideoResultListener implements ResultListener {
    
    final MenuFuncPickVideo video;
    
    PickVideoResultListener(MenuFuncPickVideo menuFuncPickVideo) {
    	video = menuFuncPickVideo;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	video.handleVideoResult(data);
        }
    }

}
