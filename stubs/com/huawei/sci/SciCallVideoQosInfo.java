// Stands in for the native client library: a call's video quality figures.
package com.huawei.sci;

public class SciCallVideoQosInfo {
    public int delay;
    public int jitter;
    public int lostRatio;
    public int sendLostRatio;
    public int recvBitRate;
    public int sendBitRate;
    public int codec;
    public int recvFramRate;
    public int sendFramRate;
    public int sendResWidth;
    public int sendResHeight;
    public int recvResWidth;
    public int recvResHeight;
}
