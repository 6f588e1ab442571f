/*
 * Forwards clicks to showMainContent of the ACT_CallAudioCall given at construction, keeping that
 * activity for as long as the listener lives.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

/**
 * 音频通话按钮点击监听器
 */
class CallAudioShowMainListener implements View.OnClickListener
{
    final ACT_CallAudioCall callActivity;
    
    CallAudioShowMainListener(ACT_CallAudioCall audiocall)
    {
        callActivity = audiocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // Delegates to showMainContent; the clicked view is ignored.
        callActivity.showMainContent();
    }
}
