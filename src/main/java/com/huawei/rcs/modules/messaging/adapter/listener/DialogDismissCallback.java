/*
 * Closes the owner's shared alert dialog when a menu action reports it is done, through the
 * package-visible field.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class DialogDismissCallback implements DialogDismissListener {
    final ChatItemLongClickListener owner;

    DialogDismissCallback(ChatItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.dialog.dismissDialog();
    }
}
