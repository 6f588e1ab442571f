/*
 * FileLongClickListener hands one DialogDismissAction to its resend, delete and forward listeners.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

/**
 * Called when a long-press menu action is done and its dialog should close.
 */
interface DialogDismissListener {
    void onDismiss();
}
