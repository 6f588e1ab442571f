/*
 * Adapter that lets a FileLongClickListener's dialog be closed through the DialogDismissListener
 * callback by calling the owner's dialog.dismissDialog().
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class DialogDismissAction implements DialogDismissListener {
    final FileLongClickListener owner;

    DialogDismissAction(final FileLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onDismiss() {
    	owner.dialog.dismissDialog();
    }
}
