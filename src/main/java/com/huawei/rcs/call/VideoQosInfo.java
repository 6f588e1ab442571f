/*
 * Adds sending and receiving frame rates and resolutions to the audio figures inherited from
 * AudioQosInfo, so one object carries both. Every field is an int starting at 0 and is set and
 * read only through its setter and getter.
 */
package com.huawei.rcs.call;

/**
 * Video quality of a call as the client library reports it (CallSession.getVideoQos).
 */
public class VideoQosInfo extends AudioQosInfo {
    private int sendFramRate;
    private int recvFramRate;
    /**
     * Width and height are kept as separate ints for each direction; a size never reported reads
     * as 0 by 0.
     */
    private int sendResWidth;
    private int sendResHeight;
    private int recvResWidth;
    private int recvResHeight;

    public int getSendFramRate() { return sendFramRate; }
    public void setSendFramRate(int sendFramRate) { this.sendFramRate = sendFramRate; }
    public int getRecvFramRate() { return recvFramRate; }
    public void setRecvFramRate(int recvFramRate) { this.recvFramRate = recvFramRate; }
    public int getSendResWidth() { return sendResWidth; }
    public void setSendResWidth(int sendResWidth) { this.sendResWidth = sendResWidth; }
    public int getSendResHeight() { return sendResHeight; }
    public void setSendResHeight(int sendResHeight) { this.sendResHeight = sendResHeight; }
    public int getRecvResWidth() { return recvResWidth; }
    public void setRecvResWidth(int recvResWidth) { this.recvResWidth = recvResWidth; }
    public int getRecvResHeight() { return recvResHeight; }
    public void setRecvResHeight(int recvResHeight) { this.recvResHeight = recvResHeight; }
}
