/*
 * Takes a photo with the camera and sends it as an image message in a mass-send conversation, then
 * opens the broadcast log. A tap is refused while a call is active or when external storage is
 * missing. Otherwise a request code is registered for the result listener and the shared
 * PhotoPicker captures the image. handleCameraResult later reads the path from that same
 * PhotoPicker, copies the image into the sending folder and sends the copy. It reports analysis
 * events when the path is missing or the copy fails.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MassMessageLauncher;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;
import com.huawei.xs.widget.messaging.camera.PhotoPicker;

/**
 * 群发拍照菜单项.
 * 
 */
public class MenuFuncMassCameraPhoto implements OnClickListener
{
    /**
     * LOG TAG.
     */
    private String logTag = this.getClass().getSimpleName();
    
    /**
     * 拍照 回调.
     */
    private ResultListener activityResultCallback = new MassTakePhotoResultListener(this);
    
    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 相机拍照工具类.
     */
    private PhotoPicker cameraCapture;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassCameraPhoto(Context context)
    {
        this.context = context;
        // The context must be an Activity. The same PhotoPicker instance starts the camera and
        // later supplies the image path.
        cameraCapture = new PhotoPicker((Activity)context);
    }
    
    @Override
    public void onClick(View v)
    {
        // No camera capture starts during an ongoing call; the call dialog is shown instead.
        if (CallLauncher.hasActiveCall())
        {
            CallLauncher.showCallingDialog(context);
        }
        else
        {
            takePhoto();
        }
        
    }
    
    /**
     * 拍照
     */
    private void takePhoto()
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
            // The request code ties the camera result to activityResultCallback through the
            // activity's registry, keyed by this instance's hash code.
            int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
            cameraCapture.captureImage(requestCode);
            LogApi.d(logTag, "ACT_Chat doTakeCapture");
            
            // The flag is written only after the capture is launched, and this class never clears
            // it.
            PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS")
                    .putBoolean("is_taking_picture_from_attach", true);
        }
    }
    
    /**
     * 处理拍照返回.
     * @param data 返回数据
     */
    final void handleCameraResult(Intent data)
    {
        String imagePath = cameraCapture.getImagePath();
        // A null path means the picker holds no image. The user sees a toast, an event with code 5
        // and tag "UI_magePath_NULL" is reported, and nothing is sent.
        if (imagePath == null)
        {
            Toast
                    .makeText(context.getApplicationContext(),
                            context.getString(R.string.str_messaging_take_photo_show_init_iamge_failed_013_003),
                            Toast.LENGTH_SHORT).show();
            AnalysisEvents.reportMessageEvent(context,
                    ((ACT_MessgingBase)context).conversation.getChatType(),
                    5, "UI_magePath_NULL");
        }
        else
        {
            LogApi.d(logTag, "requestCode Camera imagePath = " + imagePath);
            
            String resultPath = BitmapUtil.copyImageFileToSendingFolder((Activity)context, imagePath);
            // copyImageFileToSendingFolder signals failure with the string "compress_image_failed"
            // instead of a path, so this comparison must come before any send.
            if ("compress_image_failed".equals(resultPath))
            {
                AnalysisEvents.reportMessageEvent(context,
                        ((ACT_MessgingBase)context).conversation.getChatType(),
                        5, "UI_Compress_Error");
            }
            else
            {
                // 发送的图片信息
                ImageMessage message = ((ACT_MessgingBase)context).conversation.sendImage(resultPath);
                // When sendImage returns null, the broadcast log does not open and no send start
                // is marked.
                if (message != null)
                {
                    MassMessageLauncher.openBroadcastLog(context);
                    AnalysisEvents.markImStart(message);
                }
            }
        }
    }
}
