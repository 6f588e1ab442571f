/*
 * Lets the user pick a video from the gallery for a mass-send conversation and schedules sending
 * it if it fits a configured size limit. The limit is read once in the constructor, so a later
 * configuration change needs a new instance. A tap is refused during a call. Otherwise
 * openVideoPicker registers the result listener and starts a video chooser. handleVideoResult
 * stores the picked name in selectedFileName, then either posts SendVideoTask or shows an
 * over-size alert.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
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

/**
 * 群发选取视频菜单项.
 * 
 */
public class MenuFuncMassPickVideo implements OnClickListener
{
    
    /**
     * LOG TAG.
     */
    private String logTag = this.getClass().getSimpleName();
    
    /**
     * 插入视频 回调.
     */
    private ResultListener activityResultCallback = new MassPickVideoResultListener(this);
    
    /**
     * 最大视频大小.
     */
    private int maxVideoSize;

    /**
     * 对话框.
     */
    XSPAlertDialog alertDialog;

    /**
     * 选中的文件名.
     */
    String selectedFileName;

    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassPickVideo(Context context)
    {
        this.context = context;
        // A missing, empty or "null" setting falls back to "0", and a zero limit later accepts any
        // size. For example, "5120" gives a maxVideoSize of 5242880. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String configValue = SysApi.getDMConfig("./HuaweiExt/IM/MassFileMaxSize");
        if (configValue == null || "".equals(configValue) || "null".equalsIgnoreCase(configValue))
        {
            configValue = "0";
        }
        maxVideoSize = Integer.parseInt(configValue) * 1024;
    }
    
    /**
     * 打开相册选取视频.
     */
    private void openVideoPicker()
    {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        
        ACT_Base act = (ACT_Base)context;
        // The registry returns a request code bound to activityResultCallback under this
        // instance's hash code.
        int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }
    
    /**
     * 处理插入视频返回.
     * @param data 返回数据
     */
    final void handleVideoResult(Intent data)
    {
        LogApi.e(logTag, "requestCode == VIDEO_CHOOSE");
        // data is dereferenced directly, so this method needs a non-null Intent. A null Uri ends
        // the method without any message.
        Uri uri = data.getData();
        if (uri != null)
        {
            int videoSize = FileUtil.getFileSize(context, uri);
            selectedFileName = FileUtil.getFileName(context, uri);
            String fileType = FileNameParser.getMimeType(selectedFileName);
            if ("audio/*".equals(fileType))
            {
                LogApi.e(logTag, "onActivityResultVideoChoose ----fileType = " + fileType);
                String str = context.getResources().getString(R.string.file_is_not_a_video);
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }
            else
            {
                LogApi.d(logTag, "videoSize = " + videoSize);
                // A zero limit means unlimited, and a size equal to the limit is still accepted.
                // With a limit of 5242880, a video of 5242880 is sent and one of 5242881 triggers
                // the alert.
                if (maxVideoSize == 0 || videoSize <= maxVideoSize)
                {
                    // choosed video size is in the limit
                    scheduleVideoSend();
                }
                else
                {
                    // the video has beyond the limit size
                    alertDialog = new XSPAlertDialog(context);
                    // The over-size alert has a single button whose listener only dismisses it, so
                    // nothing is sent.
                    alertDialog.showAlertOneButton(
                            context.getString(R.string.str_base_title_tips), 
                            context.getString(R.string.str_messaging_take_video_show_beyond_video_size_009_007),
                            context.getString(R.string.str_base_action_yes), 
                            confirmClickListener);
                }
            }
        }
    }
    
    /**
     * 开始发送视频的处理.
     */
    private void scheduleVideoSend()
    {
        // new Handler() binds to the calling thread's Looper, so SendVideoTask runs later on that
        // same thread, not on a worker thread.
        new Handler().post(new SendVideoTask(this));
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
            openVideoPicker();
        }
    }
    
    
    /**
     * 确定.
     */
    public OnClickListener confirmClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            alertDialog.dismissDialog();
        }
    };
}
