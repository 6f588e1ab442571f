/*
 * Closes the owning voice long-click listener's dialog when a dismiss is signalled. It reaches
 * that dialog through the owner reference, so every action listener built with this callback
 * closes the same dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class DismissDialogCallback implements DialogDismissListener {

    final VoiceMessageOnLongClickListener owner;

    DismissDialogCallback(VoiceMessageOnLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dialog.dismissDialog();
    }

}
