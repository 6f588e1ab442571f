/*
 * Bridges DialogDismissListener to the image menu: onDismiss closes the owning
 * ImageLongClickListener's dialog.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

class ImageDismissAction implements DialogDismissListener {
    final ImageLongClickListener owner;

    ImageDismissAction(final ImageLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onDismiss() {
    	owner.dialog.dismissDialog();
    }
}
