/*
 * Click handler for the first item of the image long-press menu. Depending on message status and
 * direction, it either opens a contact picker whose result ImageResultCallback forwards, or opens
 * the image viewer. The menu dialog is closed in both cases.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.ACT_MessagingShowImage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;

class ImageClickListener implements View.OnClickListener {
    final ImageLongClickListener owner;

    ImageClickListener(final ImageLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(final View v) {
    	MessageItem object = (MessageItem)v.getTag();
    	Message message = object.message;
        if (null == message) {
        	owner.dialog.dismissDialog();
            return;
        }

        // Kept on the owner because ImageResultCallback reads selectedMessage when the picker
        // result comes back.
        owner.selectedMessage = message;
        
        // Status 4, status 0 or an outgoing message goes to the picker; any other incoming message
        // is shown in ACT_MessagingShowImage with the activity's conversation.
        if (4 == owner.selectedMessage.getStatus() 
        		|| 0 == owner.selectedMessage.getStatus()
        		|| owner.selectedMessage.isSender()) {
        	int requestCode = ((ACT_Base) owner.context).registerResultListener(
                    Integer.toString(this.hashCode()), owner.resultCallback);
           MassMessageLauncher.pickContactsWithLimit((Activity) owner.context, requestCode, 2, 4);
        }else{
        	// view
        	ACT_MessagingShowImage.launch(owner.context, owner.selectedMessage,
        			((ACT_MessgingBase)owner.context).conversation);
        }
        
    	owner.dialog.dismissDialog();
    }
}
