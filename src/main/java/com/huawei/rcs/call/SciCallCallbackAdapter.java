/*
 * Receives call events from the SCI call layer and forwards each one to the _CallApi handler with
 * the matching name. Most callbacks drop the callId and pass on only the cookie and event data.
 * Raw reason, phrase and network-quality codes are first converted through _CallApi lookup
 * helpers. Every callback returns 0 whatever the handler does.
 */
package com.huawei.rcs.call;

import com.huawei.sci.SciCall;
import com.huawei.sci.SciCallCb;

/**
 * [Function] Adapter for SCI Call Callback[/Function]
 */
final class SciCallCallbackAdapter implements SciCallCb.Callback
{
    /**
     * Only the local-ring flag is forwarded; hasRemoteRing and callId are not used.
     */
    @Override
    public final int sciCallCbAlerting(long cookie, long callId, boolean  hasLocalRing, boolean hasRemoteRing)
    {
        _CallApi.sciCallCbAlerting(cookie, hasLocalRing);
        return 0;
    }
    
    @Override
    public final int sciCallCbDiagnosesReport(long cookie, int reportCode, int reportFlag)
    {
        _CallApi.sciCallCbDiagnosesReport(cookie, reportCode, reportFlag);
        return 0;
    }
    
    @Override
    public final int sciCallCbHeld(long cookie, long callId)
    {
        _CallApi.sciCallCbHeld(cookie);
        return 0;
    }

    /**
     * The converted phrase is reported to the hold-result handler first, and then the raw,
     * unconverted phrase is passed to SciCallTransmit.
     */
    @Override
    public final int sciCallCbHoldResult(long cookie, long callId, long phrase)
    {
        _CallApi.sciCallCbHoldResult(cookie, _CallApi.getPhraseValue(phrase));
        
        _CallApi.SciCallTransmit(cookie, phrase);
        
        return 0;
    }
    
    /**
     * SciCall.setCookie is called with 0 for this cookie before the incoming call is reported. The
     * isVideo flag is not forwarded; the handler gets the delegation and modify flags, the
     * caller's number and name, and the SDP text.
     */
    @Override
    public final int sciCallCbIncoming(long cookie, boolean isVideo, boolean isAssDeleg, boolean canModify, String callerNumber, String callerName, String sdpInfo)
    {
        /* If the Cookie has been here,
         * Reset it to a NULL
         */
        SciCall.setCookie(cookie, 0);
        
        /* Notify the RCCS the Incoming Call
         */
        _CallApi.sciCallCbIncoming(cookie, isAssDeleg, canModify, callerNumber, callerName, sdpInfo);
        return 0;
    }

    /**
     * This callback and sciCallCbAudioDelay take an int cookie, unlike the long cookies used by
     * the other callbacks.
     */
    @Override
    public final int sciCallCbMediaErr(int cookie, int errCode)
    {
        _CallApi.sciCallCbMediaErr(cookie, errCode);
        return 0;
    }
    
    /**
     * Unlike the other callbacks, this one is keyed by callId rather than by a cookie.
     */
    @Override
    public final int sciCallCbNetStatusChange(long callId, int netStatus)
    {
        _CallApi.sciCallCbNetStatusChange(callId, netStatus);
        return 0;
    }

    @Override
    public final int sciCallCbSipInfo(long cookie, int header, int type, String info)
    {
        _CallApi.sciCallCbSipInfo(cookie, header, type, info);
        return 0;
    }

    /**
     * Only the reason is converted, through getTermReasonValue; phrase and timeout reach the
     * handler as raw values.
     */
    @Override
    public final int sciCallCbTermed(long cookie, long callId, long reason, long phrase, long timeout)
    {
        _CallApi.sciCallCbTermed
        (cookie, _CallApi.getTermReasonValue(reason), phrase, timeout);
        return 0;
    }

    @Override
    public final int sciCallCbUnHeld(long cookie, long callId)
    {
        _CallApi.sciCallCbUnHeld(cookie);
        return 0;
    }

    /**
     * Mirrors sciCallCbHoldResult: the converted phrase is reported first, and then the raw phrase
     * goes to SciCallUnHoldTransmit.
     */
    @Override
    public final int sciCallCbUnHoldResult(long cookie, long callId, long phrase)
    {
        _CallApi.sciCallCbUnHoldResult(cookie, _CallApi.getPhraseValue(phrase));
        
        _CallApi.SciCallUnHoldTransmit(cookie, phrase);
        
        return 0;
    }

    @Override
    public final int sciCallCbAudioDelay(int cookie)
    {
        _CallApi.sciCallCbAudioDelay(cookie);
        return 0;
    }

    /**
     * Assistant video add and remove requests are forwarded by video type alone, so neither a
     * cookie nor the callId reaches the handler.
     */
    @Override
	public final int sciCallCbAssistantVideoAddReq(long videoType, long callId) {
		_CallApi.sciCallCbAssistantVideoAddReq(videoType);
		return 0;
	}

	@Override
	public final int sciCallCbAssistantVideoRmvReq(long videoType, long callId) {
		_CallApi.sciCallCbAssistantVideoRmvReq(videoType);
		return 0;
	}

	/**
	 * Camera start and switch events are forwarded by camera id only, and the callId is dropped.
	 */
	@Override
	public final int sciCallCbCameraStarted(long cameraId, long callId) {
		_CallApi.sciCallCbCameraStarted(cameraId);
		return 0;
	}

	@Override
	public final int sciCallCbCameraSwitched(long cameraId, long callId) {
		_CallApi.sciCallCbCameraSwitched(cameraId);
		return 0;
	}

	@Override
	public final int sciCallCbConfEnter(long cookie, long callId) {
		_CallApi.sciCallCbConfEnter(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbFirstFrameArrived(long cookie, long callId) {
		_CallApi.sciCallCbFirstFrameArrived(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbForwarded(long cookie, long callId) {
		_CallApi.sciCallCbForwarded(cookie);
		return 0;
	}

	/**
	 * The raw network quality is mapped through getNetQualityValue before it is forwarded.
	 */
	@Override
	public final int sciCallCbNetQty(long cookie, long callId, long netQty) {
		_CallApi.sciCallCbNetQty(cookie, _CallApi.getNetQualityValue(netQty));
		return 0;
	}

	/**
	 * The handler receives hasVideo, while isVideo and conn are not forwarded.
	 */
	@Override
	public final int sciCallCbTalking(long cookie, long conn, boolean isVideo, boolean hasVideo) {
		_CallApi.sciCallCbTalking(cookie, hasVideo);
		return 0;
	}

	/**
	 * The transfer result code is mapped with the same getPhraseValue lookup used for hold
	 * results.
	 */
	@Override
	public final int sciCallCbTransferResult(long cookie, long callId, long result) {
		_CallApi.sciCallCbTransferResult(cookie, _CallApi.getPhraseValue(result));
		return 0;
	}

	/**
	 * The refer value is forwarded raw, with no conversion.
	 */
	@Override
	public final int sciCallCbTransferTermed(long cookie, long callId, long refer) {
		_CallApi.sciCallCbTransferTermed(cookie, refer);
		return 0;
	}

	@Override
	public final int sciCallCbVideoAddReq(long cookie, long callId) {
		_CallApi.sciCallCbVideoAddReq(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoAdded(long cookie, long callId) {
		_CallApi.sciCallCbVideoAdded(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoArrived(long cookie, long callId) {
		_CallApi.sciCallCbVideoArrived(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoCanceled(long cookie, long callId) {
		_CallApi.sciCallCbVideoCanceled(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoRejected(long cookie, long callId) {
		_CallApi.sciCallCbVideoRejected(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoRemoved(long cookie, long callId) {
		_CallApi.sciCallCbVideoRemoved(cookie);
		return 0;
	}

	@Override
	public final int sciCallCbVideoStarted(long cookie, long callId) {
		_CallApi.sciCallCbVideoStarted(cookie);
		return 0;
	}

}
