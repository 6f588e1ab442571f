/*
 * Result callback for MenuFuncSendVcard. On RESULT_OK it counts an attachment-send analytics click
 * tagged "Vcard" and passes the returned intent to handleVcardResult. Any other result code is
 * ignored.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.frame.ResultListener;

class SendVcardResultListener implements ResultListener {
    
    final MenuFuncSendVcard vcard;
    
    SendVcardResultListener(MenuFuncSendVcard menuFuncSendVcard) {
    	vcard = menuFuncSendVcard;         
    }


    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
        	AnalysisEvents.reportClickCountOne(vcard.context,"IM_SendAttachment", "Vcard");
            vcard.handleVcardResult(data);
        }
    }

}
