/*
 * Chat-menu action that records a video with ACT_MessagingTakeVideo and sends the file as a video
 * message. A click is refused while a call is active. Otherwise, if external storage is mounted,
 * the recorder starts with a registered request code. TakeVideoResultListener calls
 * handleVideoCaptureResult on RESULT_OK, which passes the returned file through
 * MessageUtil.saveMessageFile before sending it through the host conversation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingTakeVideo;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

public class MenuFuncTakeVideo implements View.OnClickListener {

    Context context;
    private String logTag = getClass().getSimpleName();
    
    private ResultListener resultListener = new TakeVideoResultListener(this);
    
    public MenuFuncTakeVideo(Context context) {
        this.context = context;
    }

    private void launchVideoCapture() {
        boolean isExist = FileUtil.isExternalStorageMounted(context);
        // With no mounted storage only a toast is shown, and nothing is registered or launched.
        if (!isExist) {
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
        }
        else {
            int requestCode = ((ACT_Base) context).registerResultListener(
                    Integer.toString(this.hashCode()), resultListener);
            ACT_MessagingTakeVideo.launch(
                    (Activity) context, requestCode);            
        }
    }
    
    final void handleVideoCaptureResult(Intent data) {
        // The recorded path comes from the "filepath" extra and is replaced by the path that
        // saveMessageFile returns for the fixed code 7.
        String path = data.getStringExtra("filepath");
        path = MessageUtil.saveMessageFile(7,path);
        VideoMessage videoMessage = ((ACT_MessgingBase) context).conversation.sendVideo(path);
        // A null send result skips the analytics mark and the chat-list insertion.
        if (null != videoMessage) {
            AnalysisEvents.markImStart(videoMessage);
            ChatListController.addNewMessage(videoMessage);
        }
    }
    
    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
            return;
        }
        launchVideoCapture();
    }

}
