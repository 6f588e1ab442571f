/*
 * Sends one text chunk through TextSender.sendText, so sendMessage can queue chunks on its
 * single-thread executor.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.content.Context;

final class TextSendTask implements Runnable {
    final Context context;
    final String text;

    TextSendTask(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        TextSender.sendText(context, text);
    }
}
