package com.huawei.rcs.message;

import com.huawei.rcs.log.LogApi;

/**
 * The flag defaults to true, so the first run after install only clears it and skips marking
 * messages that were still sending as failed.
 */
final class MessagingApi$6
        implements Runnable {
    @Override
    public final void run() {
        boolean uninstalled = TopConversationPrefs.getBoolean("rcs_uninstalled", true);
        if (!uninstalled) {
            MessageDbManager.hasMessageTable();
            try {
                MessageDbManager.markAllSendingFailed();
            } catch (Exception e) {
                LogApi.d("IM_MessagingApi", "initMessage markAllSendingMessageStatusAsFailed error:", e);
            }
        } else {
            TopConversationPrefs.putBoolean("rcs_uninstalled", false);
        }
        int transferCount = MessageDbManager.getFileTransferEntryCount();
        // Media messages are marked as IM on the first run, or when no file transfer entries
        // exist. Exceptions are logged and never rethrown.
        if ((uninstalled) || (transferCount == 0)) {
            try {
                MessageDbManager.markAllMediaAsIm();
            } catch (Exception e) {
                LogApi.d("IM_MessagingApi", "initMessage markAllMediaMessageTypeAsIm error:", e);
            }
        }
    }
}
