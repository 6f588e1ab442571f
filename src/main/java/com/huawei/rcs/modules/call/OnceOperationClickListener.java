/*
 * Reports a contact-detail operation to analytics on the first click only. Later clicks on the
 * same listener do nothing.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class OnceOperationClickListener implements View.OnClickListener
{
    final ACT_CallLogDetail detail;
    
    private boolean reported;
    
    private String operation;
    
    public OnceOperationClickListener(ACT_CallLogDetail act_calllogdetail, String s)
    {
        reported = false;
        detail = act_calllogdetail;
        operation = s;
    }
    
    @Override
    public void onClick(View view)
    {
        if (!reported)
        {
            // The flag is set before the report and never cleared, so each instance reports once.
            reported = true;
            AnalysisEvents.reportClickCountTwo(detail, "Contact_Detail_Operation", operation);
        }
    }
}
