/*
 * Updates the download screen from transfer progress broadcasts and ignores messages for other key
 * ids. For the matching message it shows the cancel button and sets the progress bar and a
 * current/total text from the sizes in kilobytes.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.widget.base.analysis.ViewUtils;

class TransferProgressReceiver extends BroadcastReceiver {

    final ACT_MessagingDownloadImage image;

    TransferProgressReceiver(ACT_MessagingDownloadImage image) {
        this.image = image;
    }

    @Override
    public void onReceive(Context c, Intent i) {

        FileMessage message = (FileMessage) i.getSerializableExtra("message");
        if (message.getKeyId() != image.keyId) {
            return;
        }

        ViewUtils.setVisibility(image.cancelButton, View.VISIBLE);
        // Integer division truncates to whole kilobytes, so 1536 bytes becomes 1.
        long size = message.getFileCurSize() / 1024;
        long totalSize = message.getFileTotalSize() / 1024;
        LogApi.d(image.TAG, "transferProcessingReceiver size = " + size + ",totalSize = " + totalSize);
        // Files under 1 KB have a total size of 0 here
        int progress = totalSize > 0 ? (int) (100L * size / totalSize) : 0;

        String downloadRate = image.getResources().getString(
                R.string.str_messaging_download_show_progress_010_001);
        // Example: 512 K of 2048 K gives 100 * 512 / 2048 = 25. Multiplying before dividing keeps
        // the percentage from truncating to 0.
        image.progressBar.setProgress(progress);
        // Both sizes get a "K" suffix, for example "512K" and "2048K", to fill the two
        // placeholders.
        String str = String.format(downloadRate, size + "K", totalSize + "K");
        image.downloadDetail.setText(str);

    }

}
