/*
 * Keeps the call log detail activity and calls its dismissPopups on any click; the clicked view is
 * unused.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailCancelListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailCancelListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    /**
     * Only dismisses the popups; nothing is reloaded.
     */
    @Override
    public void onClick(View arg0) {
        detail.dismissPopups();
    }



}
