/*
 * Opens the album picker in mass-message mode and sends each returned image through a
 * single-thread executor. Copies into the sending folder run one by one on the calling thread. The
 * sends run in list order on the executor's one worker.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.image.AlbumListActivity;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 群发发送照片菜单项.
 * 
 */
public class MenuFuncMassSendPhoto implements OnClickListener
{
    /**
     * ACTIVITY 返回监听器.
     */
    private ResultListener activityResultCallback = new SendPhotoResultListener(this);
    
    /**
     * 上下文.
     */
    Context context;
    
    /**
     * 构造.
     * 
     * @param context 视图基类
     */
    public MenuFuncMassSendPhoto(Context context)
    {
        this.context = context;
    }
    
    /**
     * 打开图片选取界面.
     */
    private void openAlbumPicker()
    {
        Intent intent = new Intent();
        
        intent.putExtra("isMassMessage", true);
        intent.setClass(context, AlbumListActivity.class);
        
        ACT_Base act = (ACT_Base)context;
        int requestCode = act.registerResultListener(Integer.toString(this.hashCode()), activityResultCallback);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }
    
    /**
     * 处理插入图片返回.
     * @param data 返回数据
     */
    final void handleImagesResult(Intent data)
    {
        // The picked paths arrive in the "images" string-list extra, so both data and that list
        // must be non-null.
        ArrayList<String> imagePaths = data.getStringArrayListExtra("images");
        
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        for (String path : imagePaths)
        {
            String resultPath = BitmapUtil.copyImageFileToSendingFolder((Activity)context, path);
            // With a single worker, the send tasks run one at a time in the order of imagePaths.
            executorService.execute(new SendImageTask(MenuFuncMassSendPhoto.this, resultPath));
        }
        // shutdown lets the queued sends finish but accepts no new tasks. Each result gets its own
        // executor.
        executorService.shutdown();
    }
    
    @Override
    public void onClick(View v)
    {
        openAlbumPicker();
    }
}
