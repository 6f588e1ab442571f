/*
 * Receives video share events from the SCI layer and forwards each one to a matching _CallApi
 * handler keyed by cookie. The callId is dropped, and every callback returns 0.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciCall;
import com.huawei.sci.SciVshrCb;

/**
 * [Function] Adapter for SCI Video Share Callback[/Function]
 */
final class SciVshrCallbackAdapter implements SciVshrCb.Callback
{
    @Override
    public final int sciVshrCbAlerting(long cookie, long callId, boolean  hasLocalRing, boolean hasRemoteRing)
    {
        _CallApi.sciVshrCbAlerting(cookie, hasLocalRing);
        return 0;
    }

    /**
     * SciCall.setCookie is called with 0 for the cookie first. A req of 1 then goes to the
     * host-incoming handler, and any other value goes to the guest handler. The caller name is not
     * forwarded.
     */
    @Override
    public final int sciVshrCbIncoming(long cookie, String callerNumber, String callerName, String sdpInfo, int req)
    {
        /* If the Cookie has been here,
         * Reset it to a NULL
         */
        SciCall.setCookie(cookie, 0);
        
        /* Notify the RCCS the Incoming Call
         */
        if (1 == req)
        {
            _CallApi.sciVshrCbHostIncoming(cookie, callerNumber, sdpInfo);
        }
        else
        {
            _CallApi.sciVshrCbGuestIncoming(cookie, callerNumber, sdpInfo);
        }
        return 0;
    }

    @Override
    public final int sciVshrCbTalking(long cookie, long callId)
    {
        _CallApi.sciVshrCbTalking(cookie);
        return 0;
    }

    /**
     * Only the converted reason is forwarded; phrase and timeout, which the call adapter passes
     * on, are dropped here.
     */
    @Override
    public final int sciVshrCbTermed(long cookie, long callId, long reason, long phrase, long timeout)
    {
        _CallApi.sciVshrCbTermed
        (cookie, _CallApi.getTermReasonValue(reason));
        return 0;
    }
}
