/*
 * Runnable that sends one picked image through the host conversation and adds the resulting
 * message to the chat list. MenuFuncPickPhoto queues one task per image on its single-thread
 * executor.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;

import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.BitmapUtil;

class PickPhotoSendTask implements Runnable {
    final MenuFuncPickPhoto photo;
    final boolean compressed;
    final String imagePath;
    final String compressedPath;
    
    PickPhotoSendTask(MenuFuncPickPhoto menuFuncPickPhoto, boolean checked, String path,
            String thumbnailPath) {
    	photo = menuFuncPickPhoto;
        compressed = checked;
        imagePath = path;
        compressedPath = thumbnailPath;
    }

    @Override
    public void run() {
        // When compressed is true the original path is sent as is. Otherwise the file is first
        // copied into the sending folder and the copy's path is sent.
        String path = compressed ? imagePath : BitmapUtil
                .copyImageFileToSendingFolder((Activity) photo.context, imagePath);

        ImageMessage item = ((ACT_MessgingBase) photo.context).conversation.sendImage(path, compressedPath);

        ChatListController.addNewMessage(item);
    }
}
