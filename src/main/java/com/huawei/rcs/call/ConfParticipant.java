/*
 * Serializable pair of a PeerInfo built from the member's URI and a status int, both fixed at
 * construction; serializing it also needs PeerInfo to be serializable.
 */
package com.huawei.rcs.call;

import com.huawei.rcs.common.PeerInfo;

import java.io.Serializable;

/**
 * One member of a conference: its address and its ConferenceApi PARTICIPANT_STATE_ status.
 */
public class ConfParticipant implements Serializable {
    private PeerInfo peerInfo;
    private int status;

    public ConfParticipant(String uri, int status) {
        this.peerInfo = new PeerInfo(uri);
        this.status = status;
    }

    public PeerInfo getPeerInfo() {
        return peerInfo;
    }

    public int getStatus() {
        return status;
    }
}
