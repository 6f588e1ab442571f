package com.huawei.rcs.modules.messaging.adapter.listener;

/**
 * Dismisses the owner's shared dialog, reading the field when the call is made.
 */
class DialogDismissAction implements DialogDismissListener {
    final MessageLongClickListener2 owner;

    DialogDismissAction(final MessageLongClickListener2 listener) {
        this.owner = listener;
    }

    @Override
    public void onDismiss() {
    	owner.dialog.dismissDialog();
    }
}
