/*
 * Lets the user pick a contact, builds a vCard file for it and sends it into a mass-send
 * conversation, then opens the broadcast log. A tap hides the chat menu. With external storage
 * mounted, it registers the result listener, starts page-switch timing and opens the contact
 * selector. handleContactResult turns the returned contact id into a vCard and sends it.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

/**
 * 群发发送名片菜单项.
 * 
 */
public class MenuFuncMassSendVcard implements OnClickListener
{
    /**
     * LOG TAG.
     */
    private String logTag = this.getClass().getSimpleName();
    
    /**
     * ACTIVITY 回调.
     */
    private ResultListener activityResultCallback = new MassSendVcardResultListener(this);
    
    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassSendVcard(Context context)
    {
        this.context = context;
    }
    
    /**
     * 选取联系人发送名片.
     */
    private void pickContactForVcard()
    {
        boolean isSDCardExists = FileUtil.isExternalStorageMounted(context);
        
        if (!isSDCardExists)
        {
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
        }
        else
        {
            ACT_Base act = (ACT_Base)context;
            // The request code binds the selector's result to activityResultCallback under this
            // instance's hash code.
            int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
            AnalysisEvents.startPageSwitchSecond("Enter_Select_SendVcard");
            ContactSelectLauncher.startSelectWithType((Activity)context, requestCode, 1, 7);
        }
    }
    
    /**
     * 处理选取联系人返回.
     * @param data 返回数据
     */
    final void handleContactResult(Intent data)
    {
        // A missing "contactId" extra yields -1, which falls into the error branch below.
        long contanctId = data.getLongExtra("contactId", -1);
        LogApi.d(logTag, "onActivityResult() REQUEST_SEND_VCARD contactId:" + contanctId);
        
        // Any negative id reports an event with code 8 and tag "UI_contactId_Error", and nothing
        // is sent.
        if (contanctId < 0)
        {
            AnalysisEvents.reportMessageEvent(context,
                    ((ACT_MessgingBase)context).conversation.getChatType(),
                    8,
                    "UI_contactId_Error");
        }
        else
        {
            if (contanctId >= 0)
            {
                String vcardFile = ContactApi.makeVcard(contanctId);
                LogApi.d(logTag, "sendVcard mVcardContactId: " + contanctId + ",vcardFile:" + vcardFile);
                // When makeVcard returns null, no message is sent and no event is reported.
                if (vcardFile != null)
                {
                    VcardMessage message = ((ACT_MessgingBase)context).conversation.sendVcard(vcardFile);
                    // When sendVcard returns null, the broadcast log does not open and nothing is
                    // marked.
                    if (message != null)
                    {
                        MassMessageLauncher.openBroadcastLog(context);
                        AnalysisEvents.markImStart(message);
                    }
                }
            }
        }
    }
    
    @Override
    public void onClick(View v)
    {
        ((ACT_MessgingBase)context).hideChatMenu();
        // The menu is hidden before the storage check, so without storage the menu closes and only
        // a toast remains.
        pickContactForVcard();
    }
    
}
