/*
 * Starts an audio call to the phone number held by the hosting messaging activity when the
 * chat-menu item is tapped. If a call is already active, it only shows the in-call dialog.
 * Otherwise it reports the click, hides the chat menu and opens the call screen.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/**
 * 音频通话菜单项.
 * 
 */
public class MenuFuncAudioCall implements OnClickListener
{
    private Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncAudioCall(Context context)
    {
        this.context = context;
    }
    
    /**
     * 发起音频通话.
     * @param number 电话号码
     */
    private void startAudioCall(String number)
    {
        CallEntity entity = new CallEntity(number, 101);
        CallLauncher.startCallActivity(context, entity);
    }
    
    @Override
    public void onClick(View v)
    {
        // Only one call runs at a time. While a call is in progress, the tap opens the
        // existing-call dialog and no new call entity is built.
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }
        else
        {
            // 打开音频通话界面
            AnalysisEvents.reportClickCountOne(context, "Call_CreateAudio", "IM_Attachment");
            ((ACT_MessgingBase)context).hideChatMenu();
            startAudioCall(((ACT_MessgingBase)context).phoneNumber);
        }
    }
}
