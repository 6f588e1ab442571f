package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.frame.ResultListener;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

public class MenuFuncPickVideo implements View.OnClickListener {

    Context context;
    private String logTag = getClass().getSimpleName();
    private int maxSize;
    String videoPath;
    XSPAlertDialog sizeDialog;
    
    private ResultListener resultListener = new PickVideoResultListener(this);
    public View.OnClickListener dialogClickListener = new PickVideoDialogClickListener(this);
    
    public MenuFuncPickVideo(Context context) {
        this.context = context;
        String size = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
        // A missing, empty or "null" config value becomes 0, and 0 turns off the size check. Any
        // other non-numeric value makes parseInt throw from the constructor. For example, "2048"
        // gives a limit of 2048 * 1024 = 2097152.
        size = (size == null || "".equals(size) || "null".equalsIgnoreCase(size)) ? "0" : size;
        maxSize = Integer.parseInt(size) * 1024;
    }
    
    private void launchVideoPicker() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultListener);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    
    final void handleVideoResult(Intent data) {
        LogApi.e(logTag, "requestCode == VIDEO_CHOOSE");
        Uri videoFilePath = data.getData();
        // A result with no data URI is ignored with no message.
        if (videoFilePath != null) {
            int fileSize = FileUtil.getFileSize(context, videoFilePath);
            videoPath = FileUtil.getFileName(context, videoFilePath);
            String fileType = FileNameParser.getMimeType(videoPath);
            if ("audio/*".equals(fileType)) {
                LogApi.e(logTag, "onActivityResultVideoChoose ----fileType = " + fileType);
                String text = context.getResources().getString(R.string.file_is_not_a_video);
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            } else {
                LogApi.d(logTag, "videoSize = " + fileSize);
                // The dialog only informs the user, because its button just dismisses it, so the
                // oversized video is not sent.
                if (maxSize != 0 && fileSize > maxSize) {
                    sizeDialog = new XSPAlertDialog(context);
                    sizeDialog.showAlertOneButton(
                            context.getString(R.string.str_base_title_tips),
                            context
                                    .getString(R.string.str_messaging_take_video_show_beyond_video_size_009_007),
                            context.getString(R.string.str_base_action_yes),
                            dialogClickListener);
                } else {
                    postVideoMessage();
                }
            }
        }
    }
    
    private void postVideoMessage() {
        // The task runs later on this thread's looper, after this result callback has returned.
        Handler mHandler = new Handler();
        mHandler.post(new PickVideoSendTask(this));
    }
    
    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
            return;
        }
        launchVideoPicker();
    }
}
