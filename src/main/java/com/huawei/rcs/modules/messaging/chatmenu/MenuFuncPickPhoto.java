/*
 * Chat-menu action that opens AlbumListActivity for a result and sends each picked image as an
 * image message. A click launches the picker, and PickPhotoResultListener calls handlePickedImages
 * on RESULT_OK. handlePickedImages builds each thumbnail on the calling thread and queues one
 * PickPhotoSendTask per path on a single-thread executor, so the sends run one at a time in list
 * order.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.image.AlbumListActivity;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.frame.ResultListener;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MenuFuncPickPhoto implements View.OnClickListener {

    Context context;
    private String imagesKey = "images";
    private String compressCheckedKey = "compresschecked";
    
    private ResultListener resultListener = new PickPhotoResultListener(this);

    public MenuFuncPickPhoto(Context context) {
        this.context = context;
    }
    
    private void launchAlbumPicker() {
        Intent intent = new Intent();
        intent.setClass(context, AlbumListActivity.class);
        // The context must be both an ACT_Base and an Activity. The code registered under this
        // object's hash code becomes the request code for the launch.
        int requestCode = ((ACT_Base) context).registerResultListener(
                Integer.toString(this.hashCode()), resultListener);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    
    final void handlePickedImages(Intent data) {
    	ArrayList<String> message = data.getStringArrayListExtra(imagesKey);
        boolean checked = data.getBooleanExtra(compressCheckedKey, false);

        ExecutorService e = Executors.newSingleThreadExecutor();

        for (String path : message) {
            // A null entry in the returned list is logged and skipped, and the remaining paths are
            // still sent.
            if (path == null) {
                LogApi.d(getClass().getSimpleName(),
                        "image does't exist!");
                continue;
            }

            String thumbnailPath = BitmapUtil.compressTransferImage(context, path);
            PickPhotoSendTask task = new PickPhotoSendTask(this, checked, path,
                    thumbnailPath);
            e.execute(task);
        }
        // shutdown lets the tasks already queued run to completion but accepts no new ones.
        e.shutdown();
    }
    
    @Override
    public void onClick(View v) {
    	launchAlbumPicker();
    }

}
