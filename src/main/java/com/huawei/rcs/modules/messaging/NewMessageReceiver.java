/*
 * Appends newly received image messages (type 5) to the viewer's list; a null message or any other
 * type is ignored.
 */
package com.huawei.rcs.modules.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.ImageMessage;
import com.huawei.rcs.message.Message;

class NewMessageReceiver extends BroadcastReceiver {

    final ACT_MessagingShowImage image;

    NewMessageReceiver(ACT_MessagingShowImage image) {
        this.image = image;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogApi.d(ACT_MessagingShowImage.TAG, "messageReceiver onReceive()");
        Message message = (Message) intent.getSerializableExtra("message");
        if ((null == message) || (5 != message.getType())) {
            return;
        }
        image.imageList.add((ImageMessage) message);
        String fileName = ((ImageMessage) message).getFileName();
        // The refresh is skipped only when the name contains lowercase "gif" and not "GIF":
        // "a.gif" is added without a refresh, while "a.jpg" and "a.GIF" refresh. The title shows
        // currentIndex + 1 as the 1-based position and the new list size as the total.
        if (!fileName.contains("gif") || fileName.contains("GIF")) {
        	image.updateTitle(ACT_MessagingShowImage.currentIndex + 1, image.imageList.size());
            image.pagerAdapter.notifyDataSetChanged();
        }
    }

}
