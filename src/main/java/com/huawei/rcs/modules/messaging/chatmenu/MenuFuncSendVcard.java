/*
 * Chat-menu action that lets the user pick a contact and sends that contact as a vCard message. A
 * click hides the chat menu and, if external storage is mounted, starts the contact selector with
 * a registered request code. SendVcardResultListener then calls handleVcardResult, which builds a
 * vCard file with ContactApi.makeVcard and sends it through the host conversation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VcardMessage;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

public class MenuFuncSendVcard implements View.OnClickListener {

    Context context;
    private String logTag = getClass().getSimpleName();
    
    private ResultListener resultListener = new SendVcardResultListener(this);
    
    public MenuFuncSendVcard(Context context) {
        this.context = context;
    }

    private void launchContactPicker() {
        boolean isExist = FileUtil
                .isExternalStorageMounted(context);
        // Without mounted external storage only a toast is shown: no result listener is registered
        // and the selector never opens.
        if (!isExist) {
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
            return;
        }
        
        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultListener);
        // The page-switch analytics mark is recorded before the selector is launched.
        AnalysisEvents.startPageSwitchSecond("Enter_Select_SendVcard");
        // The fixed arguments 1 and 7 are passed unchanged to ContactSelectLauncher.
        ContactSelectLauncher.startSelectWithType((Activity) context,requestCode,
                1, 7);
    }
    
    final void handleVcardResult(Intent data) {
        // A missing contactId extra defaults to -1, so it lands in the error branch below, as any
        // negative id does.
        long contactId = data.getLongExtra("contactId", -1);
        LogApi.d(logTag,
        		"onActivityResult() REQUEST_SEND_VCARD contactId:"
        				+ contactId);
        if (contactId < 0) {
        	AnalysisEvents.reportMessageEvent(context,((ACT_MessgingBase) context).conversation.getChatType(), 8,"UI_contactId_Error");
        	return;
        }
        if (contactId >= 0) {
            String vcardFile = ContactApi.makeVcard(contactId);
            LogApi.d(logTag,
                    "sendVcard mVcardContactId: " + contactId
                            + ",vcardFile:" + vcardFile);
            // If makeVcard or sendVcard returns null, the flow ends with no message added and no
            // error reported.
            if (null != vcardFile) {
                VcardMessage vcardMessage = ((ACT_MessgingBase) context).conversation.sendVcard(vcardFile);
                
                if (null != vcardMessage) {                    
                    AnalysisEvents.markImStart(vcardMessage);
                    ChatListController.addNewMessage(vcardMessage);
                }
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        ((ACT_MessgingBase) context).hideChatMenu();
        launchContactPicker();
    }

}
