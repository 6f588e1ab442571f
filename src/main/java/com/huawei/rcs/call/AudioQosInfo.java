/*
 * Plain bean filled through setters and read through getters; every field is an int starting at 0,
 * so a figure never set reads as 0. VideoQosInfo extends it with frame rate and resolution fields.
 */
package com.huawei.rcs.call;

/**
 * Audio quality of a call as the client library reports it (CallSession.getAudioQos).
 */
public class AudioQosInfo {
    private int delay;
    private int jitter;
    private int lostRatio;
    private int sendLostRatio;
    private int recvBitRate;
    private int sendBitRate;
    /**
     * Kept as a bare number; this class gives no meaning or units to its value.
     */
    private int codec;

    public int getDelay() { return delay; }
    public void setDelay(int delay) { this.delay = delay; }
    public int getJitter() { return jitter; }
    public void setJitter(int jitter) { this.jitter = jitter; }
    public int getLostRatio() { return lostRatio; }
    public void setLostRatio(int lostRatio) { this.lostRatio = lostRatio; }
    public int getSendLostRatio() { return sendLostRatio; }
    public void setSendLostRatio(int sendLostRatio) { this.sendLostRatio = sendLostRatio; }
    public int getRecvBitRate() { return recvBitRate; }
    public void setRecvBitRate(int recvBitRate) { this.recvBitRate = recvBitRate; }
    public int getSendBitRate() { return sendBitRate; }
    public void setSendBitRate(int sendBitRate) { this.sendBitRate = sendBitRate; }
    public int getCodec() { return codec; }
    public void setCodec(int codec) { this.codec = codec; }
}
