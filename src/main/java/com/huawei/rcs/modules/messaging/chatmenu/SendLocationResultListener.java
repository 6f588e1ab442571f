/*
 * Result callback for MenuFuncSendLocation. On RESULT_OK it counts an attachment-send analytics
 * click tagged "Location" and passes the returned intent to handleLocationResult. Any other result
 * code is ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class SendLocationResultListener implements ResultListener {
    
    final MenuFuncSendLocation location;
    
    SendLocationResultListener(MenuFuncSendLocation menuFuncSendLocation) {
    	location = menuFuncSendLocation;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(location.context,"IM_SendAttachment", "Location");
        	location.handleLocationResult(data);
        }
    }

}
