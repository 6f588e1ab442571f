/*
 * Relays conference events from static entry points to the registered Callback and returns the
 * callback's result, or 1 when none is set. Incoming, talking and terminated events first call
 * SciCallCb.resetSpk with the conference handle, and they do so even without a callback; update
 * events go straight through.
 */
package com.huawei.sci;

public class SciConfCb {
    public static final int CONF_PTPT_STATUS_IDLE = 0;
    public static final int CONF_PTPT_STATUS_BOOKED = 1;
    public static final int CONF_PTPT_STATUS_CALLING = 2;
    public static final int CONF_PTPT_STATUS_ALERTING = 3;
    public static final int CONF_PTPT_STATUS_CONNED = 4;
    public static final int CONF_PTPT_STATUS_DISCED = 5;

    /**
     * Set through setCallback; while it is null, every entry point returns 1 without forwarding.
     */
    static Callback mCallback = null;

    public static void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * resetSpk runs before the null check, so confCbIncoming(7, 0) with no callback still calls
     * resetSpk(7) and returns 1.
     */
    public static int confCbIncoming(long iConfHandle, long iCookie) {
        SciCallCb.resetSpk(iConfHandle);
        return null != mCallback ? mCallback.sciConfCbIncoming(iConfHandle, iCookie) : 1;
    }

    public static int confCbTalking(long iConfHandle, long iCookie) {
        SciCallCb.resetSpk(iConfHandle);
        return null != mCallback ? mCallback.sciConfCbTalking(iConfHandle, iCookie) : 1;
    }

    public static int confCbTermed(long iConfHandle, long iCookie, long iReason) {
        SciCallCb.resetSpk(iConfHandle);
        return null != mCallback ? mCallback.sciConfCbTermed(iConfHandle, iCookie, iReason) : 1;
    }

    /**
     * Neither this method nor confCbPtptUpdt calls resetSpk; event type and status pass through
     * unchanged.
     */
    public static int confCbConfUpdt(long iConfHandle, long iCookie, long iEventType) {
        return null != mCallback ? mCallback.sciConfCbConfUpdt(iConfHandle, iCookie, iEventType) : 1;
    }

    public static int confCbPtptUpdt(long iConfHandle, long iCookie, String pcPtptNumber, long status) {
        return null != mCallback ? mCallback.sciConfCbPtptUpdt(iConfHandle, iCookie, pcPtptNumber, status) : 1;
    }

    public static interface Callback {
        // 会议到来
        public int sciConfCbIncoming(long iConfHandle, long iCookie);

        // 进入通话状态
        public int sciConfCbTalking(long iConfHandle, long iCookie);

        // 收到被叫释放请求
        public int sciConfCbTermed(long iConfHandle, long iCookie, long iReason);

        // 通话更新
        public int sciConfCbConfUpdt(long iConfHandle, long iCookie, long iEventType);


        // 与会者状态更新
        public int sciConfCbPtptUpdt(long iConfHandle, long iCookie, String pcPtptNumber, long status);
    }
}
