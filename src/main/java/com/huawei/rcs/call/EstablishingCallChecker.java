package com.huawei.rcs.call;

import com.huawei.sci.SciCall;

/**
 * [Function] Establishing Call Checker[/Function]
 */
final class EstablishingCallChecker implements Runnable
{
    /**
     * The ringback tone is always stopped first and restarted only while SciCall still reports an
     * establishing call and the phone is not adapted.
     */
    @Override
    public final void run()
    {
        /*
         * Stop the ringback tone
         */
        _CallApi.stopRingbackTone();

        /*
         * if there still has call establishing, restart ringback tone
         */
        if (SciCall.existEstablishingCall() && !_CallApi.isAdaptedPhone())
        {
            _CallApi.startRingbackTone();
        }
    }
}
