/*
 * Lets the user pick any file, checks it against the mass-send size limit, asks for confirmation
 * and sends it into the hosting activity's conversation on a background thread. The picker comes
 * from MenuFuncFile.launchFilePicker with this instance as owner. handleFileResult stores the
 * picked name in selectedFileName and opens a confirm dialog; its yes button reads that field and
 * starts SendMassFilePreviewTask. Unlike MenuFuncFile, it reads a different configuration key and
 * always sends through the background task.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.modules.messaging.ACT_MessgingBase;
import com.huawei.rcs.modules.messaging.chat.MessageUtil;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.widget.base.XSPAlertDialog;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;
import com.huawei.xs.widget.base.analysis.FileUtil;
import com.huawei.xs.widget.base.analysis.ToastUtil;
import com.huawei.xs.widget.base.frame.ResultListener;
import com.huawei.xs.widget.messaging.camera.FileNameParser;

/**
 * 群发发送文件菜单项.
 * 
 */
public class MenuFuncMassSendFile implements OnClickListener
{
    /**
     * LOG TAG.
     */
    String logTag = this.getClass().getSimpleName();
    
    /**
     * ACTIVITY 返回监听器.
     */
    private ResultListener activityResultCallback = new SendFileResultListener(this);
    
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
    public MenuFuncMassSendFile(Context context)
    {
        this.context = context;
    }
    
    /**
     * 处理选择文件返回.
     * @param data 返回数据
     */
    void handleFileResult(Intent data)
    {
        LogApi.d(logTag, "requestCode == SHARE_FILE");
        // A cancelled pick may bring a null Intent or one without data. Both end here without a
        // dialog.
        if (data != null && data.getData() != null)
        {
            Uri uri = data.getData();
            int fileSize = FileUtil.getFileSize(context, uri);
            selectedFileName = FileUtil.getFileName(context, uri);
            String fileType = FileNameParser.getMimeType(selectedFileName);
            LogApi.d(logTag, "onActivityResultShareFile choooseFileName = " + selectedFileName + ", fileType = "
                + fileType + ", fileSize = " + fileSize);
            
            // The private checkFileSizeLimit shows its own toast on rejection, so a false result
            // needs no handling here.
            if (checkFileSizeLimit(context, fileSize))
            {
                String prompt = String.format(context
                        .getResources()
                        .getString(R.string.str_messaging_file_show_file_info_before_send_015_007),
                        FileUtil.formatFileSize(fileSize));
                showSendConfirmDialog(prompt);
            }
        }
    }
    
    /**
     * 取消发送文件.
     */
    private View.OnClickListener cancelClickListener = new View.OnClickListener()
    {
        // 文件发送弹出框：取消
        @Override
        public void onClick(View v)
        {
            AnalysisEvents.reportClickCountOne(context, "Start_SendFile_No", "4");
            alertDialog.dismissDialog();
        }
    };
    
    /**
     * 确认发送文件.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener()
    {
        // 文件发送弹出框：是
        @Override
        public void onClick(final View v)
        {
            // 文件发送弹出框：是
            AnalysisEvents.reportClickCountOne(context, "Start_SendFile_Yes", "4");
            /*
             * 防止发送按钮的连续性操作
             */
            v.setEnabled(false);
            // The button stays disabled for 1000 ms so a fast double tap cannot send the same file
            // twice.
            v.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    v.setEnabled(true);
                }
            }, 1000);
            
            alertDialog.dismissDialog();
            // The picked path is saved into the files category.
            String filePath = MessageUtil.saveMessageFile(4,
                selectedFileName);
            
            // The conversation comes from the hosting activity, so context must be an
            // ACT_MessgingBase.
            sendFileAsync(((ACT_MessgingBase)context).conversation, filePath);
        }
    };
    
    /**
     * 发送文件.
     * 
     * @param conversation 会话
     * @param fileName 文件名
     */
    void sendFileAsync(Conversation conversation, String fileName)
    {
        // Each confirmation starts its own new thread with no queue, so two confirmed files have
        // their tasks running in parallel.
        SendMassFilePreviewTask task = new SendMassFilePreviewTask(MenuFuncMassSendFile.this, fileName, conversation);
        Thread thread = new Thread(task);
        thread.start();
    }
    
    /**
     * 显示对话框.
     * @param prompt 提示
     */
    private void showSendConfirmDialog(String prompt)
    {
        // Each pick creates a fresh dialog in alertDialog, which both button listeners dismiss.
        alertDialog = new XSPAlertDialog(context);
        alertDialog.showTwoButtonDialogCancelable(
                context.getString(R.string.str_base_title_tips), 
                prompt,
                context.getString(R.string.str_base_action_no), 
                cancelClickListener, 
                context.getString(R.string.str_base_action_yes), 
                confirmClickListener, true);
    }
    
    /**
     * 检查文件大小限制.
     * 
     * @param context 上下文对象
     * @param fileSize 文件大小
     * @return True：允许传送。False：不允许传送
     */
    private boolean checkFileSizeLimit(Context context, int fileSize)
    {
        // Reads the mass-send limit key, which MenuFuncMassPickVideo also uses for its video
        // limit. Missing, empty or "null" values become "0", meaning no limit.
        String value = SysApi.getDMConfig("./HuaweiExt/IM/MassFileMaxSize");
        if (value == null || "".equals(value) || "null".equalsIgnoreCase(value))
        {
            value = "0";
        }
        
        // The setting is scaled by 1024 before the comparison. For example, "1024" gives 1048576,
        // so a fileSize of 1048576 passes and 1048577 is refused with a toast. A non-numeric
        // setting makes Integer.parseInt throw NumberFormatException.
        int maxSize = Integer.parseInt(value) * 1024;
        String maxSizeDescription = FileUtil.formatFileSize(maxSize).toString();
        
        if (maxSize == 0)
        {
            return true;
        }
        
        if (fileSize > maxSize)
        {
            // the file has beyond the limit size
            ToastUtil.showToast(context, String.format(
                    context.getResources().getString(R.string.str_messaging_file_show_beyond_file_size_015_006),
                    maxSizeDescription));
            return false;
        }
        return true;
    }
    
    @Override
    public void onClick(View v)
    {
        // Without mounted external storage the picker never opens; only a toast and a log follow.
        boolean isSDCardExists = FileUtil.isExternalStorageMounted(context);
        
        if (!isSDCardExists)
        {
            // if do not insert the SD Card,show toast prompt
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
        }
        else
        {
            // if have insert the sd card,choose a file to share
            MenuFuncFile.launchFilePicker(context, this, activityResultCallback);
        }
    }
}
