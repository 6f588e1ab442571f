/*
 * Keeps a reference to ACT_CallVideoCall so that a click on the bound view closes that activity's
 * dial keyboard through hideDialKeyboard.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallVideoKeyboardHideListener implements View.OnClickListener
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoKeyboardHideListener(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to hideDialKeyboard; the clicked view is ignored.
        callActivity.hideDialKeyboard();
    }
}
