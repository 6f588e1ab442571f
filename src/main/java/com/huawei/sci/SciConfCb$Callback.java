package com.huawei.sci;

/**
 * Return values pass straight back through the SciConfCb static methods, which return 1 themselves
 * when none is set.
 */
public interface SciConfCb$Callback {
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
