/*
 * Opens an IM chat from the detail screen. A contact with several RCS numbers gets a chooser
 * popup, and a contact with one RCS number opens the chat directly. A screen without a saved
 * contact chats with peerNumber.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.common.widget.XSWChoosePopWindow;
import com.huawei.rcs.modules.messaging.ACT_MessagingChat;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/** [IM开始聊天]
 * 启动IM聊天界面 */
class ImChatClickListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    ImChatClickListener(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    /**
     * Used both by the click path and by ImNumberSelectedCallback. It records analytics before
     * launching the chat.
     */
    final void openChat(String selectedNumber)
    {
        AnalysisEvents.startPageSwitchFirst("Enter_IM_ContactDetail");
        AnalysisEvents.reportClickCountOne(detail.activity, "IM_Enter_SingleChat", detail.imEnterSingleChat);
        ACT_MessagingChat.launchFromNumber(detail.activity, selectedNumber);
    }
    
    @Override
    public void onClick(View view)
    {
        // Only a positive contactId counts as a contact here. Zero or a negative value falls
        // through to peerNumber.
        if (detail.contactId > 0)
        {
            // Called before rcsPhoneNumbers is read. If that array is empty, neither branch runs
            // and nothing opens.
            detail.copyRcsNumbers();
            if (detail.rcsPhoneNumbers.length > 1)
            {
                XSWChoosePopWindow choosepopwindow = new XSWChoosePopWindow(detail.activity,
                                                                            detail.rcsPhoneNumbers);
                choosepopwindow.showAtLocation(detail.detailScroll, 80, 0, 0);
                choosepopwindow.setListener(new ImNumberSelectedCallback(this));
            }
            if (detail.rcsPhoneNumbers.length == 1)
            {
                openChat(detail.rcsPhoneNumbers[0]);
            }
        }
        else
        {
            openChat(detail.peerNumber);
        }
    }
}
