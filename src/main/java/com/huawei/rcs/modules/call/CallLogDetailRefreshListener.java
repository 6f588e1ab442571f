package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailRefreshListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailRefreshListener(ACT_CallLogDetail act) {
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
