package com.huawei.rcs.call;

/**
 * [Function] Stops the Call Wait Tone[/Function]
 */
final class CallWaitToneStopper implements Runnable
{
    /**
     * Only stops the call wait tone; unlike TermToneStopper, audio is not restored here.
     */
    @Override
    public final void run()
    {
        /*
         * Stop the Call Wait tone
         */
        _CallApi.stopCallWaitTone();
    }
}
