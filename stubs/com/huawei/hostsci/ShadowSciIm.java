// Stands in for the native client library and the operator's IM server under Robolectric:
// SciIm's sends. A send is taken (0) and its status comes back on the main thread through
// SciImCb, as the native side reports it: one-to-one, group and mass "sent". A delivery or display
// report is the peer's, played through SciImCb as the network would. A global message or group id
// it is asked for is a fresh one, as the library makes it. Outside com.huawei.sci, so that
// Robolectric does not instrument it.
package com.huawei.hostsci;

import com.huawei.sci.SciIm;
import com.huawei.sci.SciImCb;
import com.huawei.sci.SciSys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(SciIm.class)
public class ShadowSciIm {
    @Implementation
    protected static String imGenerateGlobalMsgId() {
        return UUID.randomUUID().toString();
    }

    @Implementation
    protected static String imGenerateGlobalGrpId() {
        return UUID.randomUUID().toString();
    }

    // The app passes its message id, the peer, the text and the global id in this order.
    @Implementation
    protected static int imSendMsgG(long sessionId, String address, String imMsgId, String localUri, int mode,
            String conversationId, String contributionId, String inReplyId, String msgRevoke) {
        return sent(sessionId, localUri, conversationId, contributionId);
    }

    @Implementation
    protected static int imSendMsgSMS(long sessionId, String imMsgId, String address, String body, int count,
            long time, long fromIp, long toIp, String conversationId, String contributionId,
            String serviceCapability, String pubMsg) {
        return sent(sessionId, address, conversationId, contributionId);
    }

    @Implementation
    protected static int imSendLocPosG(long sessionId, String address, String localUri, String mapUrl) {
        return sent(sessionId, mapUrl, null, null);
    }

    @Implementation
    protected static int imSendRcsLoc(long sessionId, String address, String fromUri, String mapUrl,
            String altitude, String latitude, String longitude, String label, String method, String text,
            String fileInfo) {
        return sent(sessionId, mapUrl, label, text);
    }

    @Implementation
    protected static int imSendGrpMsgG(final long sessionId, long grpHandle, String imMsgId, String localUri) {
        return groupSent(sessionId);
    }

    @Implementation
    protected static int imSendGrpRcsLoc(final long sessionId, long reserve, String groupNameUri, String mapUrl,
            String altitude, String latitude, String longitude) {
        return groupSent(sessionId);
    }

    @Implementation
    protected static int imSendMassMsg(final long recipientPresId, String recipientUri, String msgId,
            final String reportUrl, int messagePolicy, long expireTime, String sessionAlias, String imdnMsgId,
            String imdnTimeStamp, String fileInfo) {
        SciSys.post(new Runnable() {
            public void run() {
                SciImCb.imCbSendMassMsgStatus(recipientPresId, SciIm.STATUS_SEND_OK, reportUrl);
            }
        });
        return 0;
    }

    private static int sent(final long msgId, final String globalId, final String convId, final String contId) {
        SciSys.post(new Runnable() {
            public void run() {
                SciImCb.imCbSendMsgStatus(msgId, SciIm.STATUS_SEND_OK, globalId, convId, contId);
            }
        });
        return 0;
    }

    private static int groupSent(final long msgId) {
        SciSys.post(new Runnable() {
            public void run() {
                SciImCb.imCbGroupSendMsgOk(msgId);
            }
        });
        return 0;
    }
}
