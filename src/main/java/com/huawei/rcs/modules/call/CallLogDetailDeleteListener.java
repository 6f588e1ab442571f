/*
 * Click handler that deletes call history for the detail screen. It reports the click, clears the
 * in-memory recent lists, removes log entries through CallLogApi, then refreshes the adapter.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.call.CallLogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallLogDetailDeleteListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailDeleteListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View v) {
        AnalysisEvents.reportClickCountTwo(detail.activity,
                "Contact_Detail_Operation",
                "DeleteCallLog");
        detail.dismissPopups();
        detail.clearRecentLists();
        // A single peer number takes precedence; otherwise every entry in phoneNumbers is cleared,
        // so a contact with two numbers gets two removals.
        if (null != detail.peerNumber) {
            CallLogApi.removeAllByNumber(detail.peerNumber);
        } else {
            for (String number : detail.phoneNumbers) {
                CallLogApi.removeAllByNumber(number);
            }
        }
        if (null != detail.detailAdapter) {
            detail.detailAdapter.notifyDataSetChanged();
        }
        // When contactId is zero or below, the screen closes instead of staying open.
        if (detail.contactId <= 0) {
            detail.finish();
        }
    }


}
