/*
 * Chat-menu action that captures a photo with PhotoPicker and sends it as an image message. A
 * click is refused while a call is active. Otherwise, if external storage is mounted, the capture
 * starts with a registered request code and a preference flag is set. TakePhotoResultListener then
 * calls handleCameraResult, which reads the image path from the same PhotoPicker, copies the file
 * to the sending folder and builds a thumbnail. Both are then sent through the host conversation.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.ChatListController;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

public class MenuFuncTakePhoto implements View.OnClickListener {

    Context context;
    /**
     * One PhotoPicker instance must serve both launchCamera and handleCameraResult, because the
     * image path is read back from it and not from the result intent.
     */
    private com.huawei.xs.widget.messaging.camera.PhotoPicker cameraHelper;
    private String logTag = getClass().getSimpleName();
    
    private ResultListener resultListener = new TakePhotoResultListener(this);
    
    public MenuFuncTakePhoto(Context context) {
        this.context = context;
        // The PhotoPicker is bound to the host at construction, so the context must be an
        // Activity.
        this.cameraHelper = new com.huawei.xs.widget.messaging.camera.PhotoPicker(
                (Activity) context);
    }
    
    private void launchCamera() {
        boolean isExist = FileUtil
                .isExternalStorageMounted(context);
        if (!isExist) {
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
            return;
        }

        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultListener);
        cameraHelper.captureImage(requestCode);
        LogApi.d(logTag,"ACT_Chat doTakeCapture");
        // After the capture request, the flag is_taking_picture_from_attach is stored as true in
        // the preference cache. This class only ever writes true to it.
        PreferencesCache.getPreferences(context,
                "com.huawei.rcs.common.APP_RCS")
                .putBoolean("is_taking_picture_from_attach", true);
    }
    
    /**
     * The data intent is never read here.
     */
    final void handleCameraResult(Intent data) {
        String pathOfImage = cameraHelper.getImagePath();
        // A null path shows a toast, reports an error event with code 5 and sends nothing.
        if (pathOfImage == null) {
            Toast.makeText(
                            context.getApplicationContext(),
                            context
                                    .getString(R.string.str_messaging_take_photo_show_init_iamge_failed_013_003),
                            Toast.LENGTH_SHORT).show();
            AnalysisEvents.reportMessageEvent(context,((ACT_MessgingBase) context).conversation.getChatType(), 5,"UI_magePath_NULL");
            return;
        } else {
            LogApi.d(logTag,
            		"requestCode Camera imagePath = " + pathOfImage);
        }
        String sendingPath = BitmapUtil
                .copyImageFileToSendingFolder((Activity) context, pathOfImage);
        // The copy helper signals failure by returning the marker string "compress_image_failed".
        // In that case an error is reported and nothing is sent.
        if ("compress_image_failed".equals(sendingPath))
        {
	            AnalysisEvents.reportMessageEvent(context,((ACT_MessgingBase) context).conversation.getChatType(), 5,"UI_Compress_Error");
	            return;
        }
        // The thumbnail is built from the originally captured file, not from the copy in the
        // sending folder.
        String thumbnailPath = BitmapUtil.compressTransferImage(context, pathOfImage);

        ImageMessage imageMessage = ((ACT_MessgingBase) context).conversation.sendImage(sendingPath,
                thumbnailPath);
        if (null != imageMessage) {
            AnalysisEvents.markImStart(imageMessage);
            ChatListController.addNewMessage(imageMessage);
        }
       
    }

    @Override
    public void onClick(View v) {
        if (CallLauncher.hasActiveCall()) {
            CallLauncher.showCallingDialog(context);
            return;
        }
        launchCamera();
    }

}
