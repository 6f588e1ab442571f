package com.huawei.rcs.modules.call.biz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 用于传输呼叫界面所需数据的实体
 */
public class CallEntity implements Serializable{

    private String peerNumber;
    private int callType;
    private String note = "";
    /**
     * -1 means no mode. Only the mode constructor sets it, and that constructor leaves callType at
     * 0 and no peer.
     */
    private int mode = -1;
    private List<String> peerNumList;
    private static final long serialVersionUID = 5762108756809089369L;
    /**
     * 电话会议接口
     */
    public CallEntity(List<String> peerNumList) {
        this.peerNumList = peerNumList;
        this.callType = 103;
    }

    public List<String> getPeerNumList() {
        return peerNumList;
    }

    /**
     * 语音电话，视频电话接口
     */
    public CallEntity(String peerNumber, int callType) {
        this.peerNumber = peerNumber;
        this.callType = callType;
        // A type-103 entity built from one number also gets a one-item peer list, because
        // conference setup reads the list.
        if (103 == callType) {
            this.peerNumList = new ArrayList<String>();
            peerNumList.add(peerNumber);
        }
    }

    public CallEntity(int mode) {
        this.mode = mode;
    }

    public int getCallType() {
        return callType;
    }

    public String getNote() {
        return note;
    }

    public int getMode() {
        return mode;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

}
