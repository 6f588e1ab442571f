/*
 * Details entry of the file long-press menu: it takes the MessageItem tag of the clicked row, has
 * the owning FileLongClickListener show that message's details, and closes the owner's shared
 * dialog, which every other entry of the same menu also closes.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.view.View;

import com.huawei.rcs.message.Message;
import com.huawei.rcs.modules.messaging.adapter.MessageItem;

/**
 * Details action from the file menu. The clicked view's tag must be a MessageItem.
 */
class FileDetailsClickListener implements View.OnClickListener {
    final FileLongClickListener owner;

    FileDetailsClickListener(final FileLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
    	MessageItem object = (MessageItem)v.getTag();
    	Message message = object.message;
        // With no message, the menu is still dismissed and no dialog opens.
        if (null == message) {
        	owner.dialog.dismissDialog();
            return;
        }

    	// Details are shown before the menu is dismissed.
    	owner.showDetails(message);
    	owner.dialog.dismissDialog();
    }
 }
