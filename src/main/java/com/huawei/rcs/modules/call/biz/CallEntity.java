package com.huawei.rcs.modules.call.biz;

import com.huawei.rcs.call.CallApi;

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
     * -1 means no mode. A supplementary-service entity (type 104) carries its CallApi SSOP_CALL_
     * code here, the service number as peer and its parameter (a forwarding number) as note.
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
        // A type below 101 is a supplementary-service code whose parameter is the number.
        if (callType < 101) {
            this.mode = callType;
            this.note = peerNumber;
            this.peerNumber = CallApi.getSSOpNumberByType(callType);
            this.callType = 104;
            return;
        }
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
        this.peerNumber = CallApi.getSSOpNumberByType(mode);
        this.callType = 104;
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
