/*
 * Deletes the contact shown in ACT_CallLogDetail, records the action and closes the screen.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class DeleteContactClickListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    DeleteContactClickListener(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onClick(View view)
    {
        // Popups are dismissed first. Finishing the activity is the last step, after the delete
        // and the report.
        detail.dismissPopups();
        ContactApi.deleteContact(detail.contactId);
        AnalysisEvents.reportClickCountTwo(detail.activity, "Contact_Detail_Operation", "DeleteContact");
        detail.finish();
    }
}
