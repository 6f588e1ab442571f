/*
 * Runnable posted by MenuFuncPickVideo that sends the chosen video and adds the message to the
 * chat list.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class PickVideoSendTask implements Runnable {
    final MenuFuncPickVideo video;
    
    PickVideoSendTask(MenuFuncPickVideo menuFuncPickVideo) {
    	video = menuFuncPickVideo;         
    }


    @Override
    public void run() {
    	// Overwrites the shared videoPath field with the saved file's path before sending, so
    	// MenuFuncPickVideo sees the new path afterwards.
    	video.videoPath = MessageUtil.saveMessageFile(7,video.videoPath);
        VideoMessage videoMessage = ((ACT_MessgingBase) video.context).conversation.sendVideo(video.videoPath);
        
        // A null send result leaves the chat list unchanged.
        if (null != videoMessage) {
            AnalysisEvents.markImStart(videoMessage);
            ChatListController.addNewMessage(videoMessage);
        }
       
    }
}
