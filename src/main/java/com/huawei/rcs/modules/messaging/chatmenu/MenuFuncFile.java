/*
 * Lets the user pick any openable file, checks its size against a configured limit, asks for
 * confirmation and then sends it into the hosting activity's conversation. A tap first checks
 * external storage. Then launchFilePicker registers the result listener and opens a chooser.
 * handleFileResult stores the picked name in selectedFileName and shows the confirm dialog, whose
 * yes button reads that field, so the field is shared state between the two steps. Sending uses an
 * existing preview when MessageUtil reports one; otherwise the work goes to a background thread.
 * launchFilePicker is static and shared with the mass-send file item.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.R;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.FileMessage;
import com.huawei.rcs.message.Message;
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
 * 发送文件菜单项.
 * 
 */
public class MenuFuncFile implements OnClickListener
{
    
    /**
     *  LOG TAG.
     */
    String logTag = this.getClass().getSimpleName();
    /**
     * 对话框.
     */
    XSPAlertDialog alertDialog;
    
    /**
     * ACTIVITY结果监听器.
     */
    private ResultListener activityResultCallback = new FileResultListener(this);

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
    public MenuFuncFile(Context context)
    {
        this.context = context;
    }

    /**
     * 启动文件选择器.
     * 
     * @param context 上下文
     * @param owner 调用对象
     * @param listener 监听器
     */
    public static void launchFilePicker(Context context, Object owner, ResultListener listener)
    {
        Intent shareIntent = new Intent(Intent.ACTION_GET_CONTENT);
        shareIntent.setType("*/*");
        shareIntent.addCategory(Intent.CATEGORY_OPENABLE);
        
        ACT_Base act = (ACT_Base)context;
        // The request code comes from the activity's listener registry, keyed by the owner's hash
        // code as a string, so the result of this start goes to the listener passed in. The
        // context must be both an ACT_Base and an Activity, or the casts throw ClassCastException.
        int requestCode = act.registerResultListener(Integer.toString(owner.hashCode()), listener);
        
        // When no activity can handle the chooser, the exception is caught and the tap has no
        // visible effect.
        try
        {
            ((Activity)context).startActivityForResult(
                    Intent.createChooser(shareIntent, context.getString(R.string.str_messaging_file_show_file_select_015_001)),
                    requestCode);
        }
        catch (ActivityNotFoundException e)
        {
        }
    }

    /**
     * 处理文件选择返回.
     * @param intent 返回数据
     */
    void handleFileResult(Intent intent)
    {
        // A cancelled pick can return a null Intent or one without data. Both cases end here with
        // no dialog and selectedFileName unchanged.
        if (intent != null && intent.getData() != null)
        {
            Uri uri = intent.getData();
            int fileSize = FileUtil.getFileSize(context, uri);
            // The full path is kept on the instance; the confirm button sends it.
            selectedFileName = FileUtil.getFileName(context, uri);
            String fileType = FileNameParser.getMimeType(selectedFileName);
            LogApi.d(logTag, "onActivityResultShareFile choooseFileName = " + selectedFileName + ", fileType = "
                    + fileType + ", fileSize = " + fileSize);
            
            // checkFileSizeLimit shows its own toast when the file is too large, so a false result
            // needs no further handling here.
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
     * 显示发送确认对话框.
     * @param prompt 提示
     */
    private void showSendConfirmDialog(String prompt)
    {
        // Every pick puts a new dialog into alertDialog. The cancel and confirm listeners dismiss
        // whichever dialog the field holds when they are tapped.
        alertDialog = new XSPAlertDialog(context);
        alertDialog.showTwoButtonDialogCancelable(context
                .getString(R.string.str_base_title_tips),
                prompt,
                context.getString(R.string.str_base_action_no), 
                cancelClickListener,
                context.getString(R.string.str_base_action_yes), 
                confirmClickListener, true);
    }
    
    @Override
    public void onClick(View v)
    {
        // No file picker opens unless external storage is mounted. Without it, a toast and a debug
        // log are the only result.
        boolean isSDCardExists = FileUtil.isExternalStorageMounted(context);
        
        if (!isSDCardExists)
        {
            ToastUtil.showToast(context, R.string.str_base_show_no_sd_card);
            LogApi.d(logTag, "onClick_File have not sd card");
        }
        else
        {            
            launchFilePicker(context, this, activityResultCallback);
        }
    }
    
    /**
     * 取消.
     */
    public OnClickListener cancelClickListener = new OnClickListener()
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
     * 确定发送文件.
     * 防止发送按钮的连续性操作
     */
    public OnClickListener confirmClickListener = new OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            // 文件发送弹出框：是
            AnalysisEvents.reportClickCountOne(context, "Start_SendFile_Yes", "4");
            // Disabling the button for 1000 ms stops a quick second tap from sending the same file
            // twice. The posted runnable enables it again.
            v.setEnabled(false);
            v.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    v.setEnabled(true);
                }
            }, 1000);
            alertDialog.dismissDialog();
            // The picked path is saved into the files category before it is sent.
            String filePath = MessageUtil.saveMessageFile(4, selectedFileName);
            // The send targets the conversation of the hosting activity, so context must be an
            // ACT_MessgingBase here.
            sendFileMessage(((ACT_MessgingBase)context).conversation, filePath);
        }
    };
    
    /**
     * 检查文件大小限制.
     * 
     * @param context 上下文对象
     * @param fileSize 文件大小
     * @return True：允许传送。False：不允许传送
     */
    public static boolean checkFileSizeLimit(Context context, int fileSize)
    {
        // if the configuration is null, then use 0
        String value = SysApi.getDMConfig("./IM/RCS/Ext/RCS/MaxSizeFileTr");
        // A missing, empty or literal "null" setting falls back to "0", which means no limit. Any
        // other non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (value == null || "".equals(value) || "null".equalsIgnoreCase(value))
        {
            value = "0";
        }
        
        // The setting is multiplied by 1024 before it is compared with fileSize. For example,
        // "2048" gives 2097152, so a fileSize of 2097153 is rejected and 2097152 passes.
        int maxSize = Integer.parseInt(value) * 1024;
        String maxSizeDescription = FileUtil.formatFileSize(maxSize).toString();
        // With a zero limit the method returns true before the size comparison, so the over-size
        // toast is never shown.
        if (maxSize == 0)
        {
            return true;
        }
        if (fileSize > maxSize)
        {
            // the file has beyond the limit size
            // 文件大小超过限制，提示
            ToastUtil.showToast(context, String.format(context
                    .getResources()
                    .getString(R.string.str_messaging_file_show_beyond_file_size_015_006), maxSizeDescription));
            
            return false;
        }
        
        return true;
    }
    
    /**
     * 发送文件.
     * 
     * @param conversation  会话
     * @param fileName 文件名
     * @return 消息对象
     */
    protected Message sendFileMessage(Conversation conversation, String fileName)
    {
        // When the preview exists, the file is sent at once and the created message is returned.
        // Otherwise sending moves to a background thread and null is returned, so callers cannot
        // rely on a non-null result.
        boolean isPreviewExists = MessageUtil.previewExists(fileName);
        LogApi.d(logTag, "sendFile() isPreviewExists = " + isPreviewExists + " path = " + fileName);
        FileMessage message = null;
        if (isPreviewExists)
        {
            message = conversation.sendFile(fileName, MessageUtil.getPreviewPath(fileName));
        }
        else
        {
            generatePreviewAndSend(conversation, fileName);
        }
        
        return message;
    }
    
    /**
     * 生成预览图并后台发送文件.
     * @param conversation 会话
     * @param fileName 文件名
     */
    protected void generatePreviewAndSend(Conversation conversation, String fileName)
    {
       
        // Each call starts a new thread of its own. The task receives this instance, the file name
        // and the conversation.
        SendFilePreviewTask preViewTask = new SendFilePreviewTask(MenuFuncFile.this, fileName, conversation);
        Thread thread = new Thread(preViewTask);
        thread.start();
    }
}
