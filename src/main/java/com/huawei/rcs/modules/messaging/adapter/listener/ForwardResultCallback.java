/*
 * Result listener that, only on RESULT_OK, forwards the owner's pending message to the picked
 * targets through ForwardHelper, reading the owner's fields at the moment the result arrives.
 */
package com.huawei.rcs.modules.messaging.adapter.listener;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class ForwardResultCallback implements ResultListener {
    final ForwardClickListener owner;

    ForwardResultCallback(final ForwardClickListener mlcl) {
        this.owner = mlcl;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ForwardHelper.forwardToSelectedTargets(owner.context, data, owner.pendingMessage, owner.target);
        }
    }
}
