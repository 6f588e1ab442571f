// Stands in for the native client library: a call's audio quality figures.
package com.huawei.sci;

public class SciCallAudioQosInfo {
    public int delay;
    public int jitter;
    public int lostRatio;
    public int sendLostRatio;
    public int recvBitRate;
    public int sendBitRate;
    public int codec;
}
