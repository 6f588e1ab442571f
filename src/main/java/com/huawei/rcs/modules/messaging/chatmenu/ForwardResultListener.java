/*
 * Result callback that passes the returned intent to MultiCallMenuItem.handleSelectedContacts only
 * when the result code is RESULT_OK. Cancelled or failed results are dropped with no action.
 */
package com.huawei.rcs.modules.messaging.chatmenu;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.widget.base.frame.ResultListener;

class ForwardResultListener implements ResultListener {
    
    final MultiCallMenuItem forwarder;
    
    ForwardResultListener(MultiCallMenuItem menuItem) {
        forwarder = menuItem;         
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            forwarder.handleSelectedContacts(data);
        }
    }

}
