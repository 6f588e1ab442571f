/*
 * Records a video through the app's own capture activity and sends it into a mass-send
 * conversation, then opens the broadcast log. A tap is refused during a call or without external
 * storage. Otherwise a request code is registered for the result listener and
 * ACT_MessagingTakeVideo is launched. handleRecordResult then sends the file named in the returned
 * Intent.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VideoMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessagingTakeVideo;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

/**
 * 群发视频录制菜单项.
 * 
 */
public class MenuFuncMassRecordVideo implements OnClickListener
{
    /**
     * LOG TAG.
     */
    private String logTag = this.getClass().getSimpleName();
    
    /**
     * 拍摄视频 回调.
     */
    private ResultListener activityResultCallback = new RecordVideoResultListener(this);
    
    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassRecordVideo(Context context)
    {
        this.context = context;
    }
    
    @Override
    public void onClick(View v)
    {
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }
        else
        {
            recordVideo();
        }
    }
    
    /**
     * 拍摄视频.
     */
    private void recordVideo()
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
            // The request code binds the recorder's result to activityResultCallback under this
            // instance's hash code.
            int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
            ACT_MessagingTakeVideo.launch((Activity)context, requestCode);
        }
    }
    
    /**
     * 处理拍摄视频返回.
     * @param data 返回数据
     */
    final void handleRecordResult(Intent data)
    {
        // The recorder returns its file path in the "filepath" extra, and data must be non-null
        // here.
        String filePath = data.getStringExtra("filepath");
        // The path returned by saveMessageFile replaces the recorder's path and is the one
        // actually sent.
        filePath = MessageUtil.saveMessageFile(7, filePath);
        
        // 发送的video信息
        VideoMessage message = ((ACT_MessgingBase)context).conversation.sendVideo(filePath);
        // When sendVideo returns null, neither the analysis mark nor the broadcast log happens.
        if (message != null)
        {
            AnalysisEvents.markImStart(message);
            MassMessageLauncher.openBroadcastLog(context);
        }
    }
}
