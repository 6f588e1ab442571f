/*
 * Keeps a reference to ACT_CallVideoCall so that a click on the bound view opens that activity's
 * dial keyboard through showDialKeyboard.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoKeyboardShowListener implements View.OnClickListener
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoKeyboardShowListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to showDialKeyboard; the clicked view is ignored.
        callActivity.showDialKeyboard();
    }
}
