/*
 * Result listener for the image picker that forwards the owner's selectedMessage with the image
 * ForwardTarget. It does not check the result code; ForwardHelper returns early when the intent is
 * null.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class ImageResultCallback implements ResultListener {
    final ImageLongClickListener owner;

    ImageResultCallback(final ImageLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        ForwardHelper.forwardToSelectedTargets(owner.context, data,owner.selectedMessage, owner.forwardTarget);
    }
}
