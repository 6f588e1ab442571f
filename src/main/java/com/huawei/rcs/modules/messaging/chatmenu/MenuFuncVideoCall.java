/*
 * Chat-menu action that calls the host chat's phoneNumber through CallLauncher, using a CallEntity
 * with the fixed code 102. While a call is active, a click only shows the in-call dialog.
 * Otherwise it reports a click event and hides the chat menu before launching.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

public class MenuFuncVideoCall implements View.OnClickListener {

    private Context context;
    
    public MenuFuncVideoCall(Context context) {
        this.context = context;
    }
    
    private void startVideoCall(String phoneNumber) {
        CallLauncher.startCallActivity(
                context, new CallEntity(phoneNumber, 102));
    }
    
    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
            return;
        }
        AnalysisEvents.reportClickCountOne(context,"Call_CreateVideo","IM_Attachment");
        ((ACT_MessgingBase) context).hideChatMenu();
        startVideoCall(((ACT_MessgingBase) context).phoneNumber);
    }

}
