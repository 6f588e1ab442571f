/*
 * Keeps the video call activity given at construction and calls its dismissWaitDialog whenever run
 * is invoked, on whatever thread invokes it.
 */
package com.huawei.rcs.modules.call;

/**
 * A Runnable that only dismisses the call activity's wait dialog.
 */
class CallVideoDismissWaitTask implements Runnable
{
    final ACT_CallVideoCall callActivity;
    
    CallVideoDismissWaitTask(ACT_CallVideoCall act_callvideocall)
    {
        callActivity = act_callvideocall;
    }
    
    @Override
    public void run()
    {
        callActivity.dismissWaitDialog();
    }
}
