/*
 * A file message that carries a contact card and passes the fixed type code 8 to FileMessage. Each
 * getter first calls init when vCardJsonData is null; init copies the JSON from the message
 * FileMessage.init returns, and setvCardJsonData parses it into a VCardEntry. Once the JSON has
 * been set, even to "", later getters skip init. reSend transfers the card file again through
 * Messaging, choosing the peer or group path by chat type.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;

import java.util.List;

public class VcardMessage extends FileMessage {
    /**
     * Null when no JSON was set, the JSON was empty or parsing failed; every getter then returns
     * null.
     */
    private VCardEntry vCardEntry;
    /**
     * Null means not loaded yet; "" means loaded with no data.
     */
    private String vCardJsonData;

    protected VcardMessage(long msgId, boolean isOutMsg, PeerInfo peerInfo, String globalMsgId,
            String date, int state) {
        super(msgId, isOutMsg, peerInfo, globalMsgId, date, 8, state);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public String getFamilyName() {
        if (vCardJsonData == null) {
            init();
        }
        return vCardEntry == null ? null : vCardEntry.familyName;
    }

    public String getFirstName() {
        if (vCardJsonData == null) {
            init();
        }
        return vCardEntry == null ? null : vCardEntry.firstName;
    }

    public String getHomeTel() {
        if (vCardJsonData == null) {
            init();
        }
        // First home number, or null when there is no entry or the list is empty.
        return (vCardEntry == null || vCardEntry.homeTelList.size() <= 0) ? null : (String) vCardEntry.homeTelList.get(0);
    }

    public List getHomeTelList() {
        if (vCardJsonData == null) {
            init();
        }
        // Returns the entry's own list, so changes to it change the entry.
        return vCardEntry == null ? null : vCardEntry.homeTelList;
    }

    public String getMobileTel() {
        if (vCardJsonData == null) {
            init();
        }
        return (vCardEntry == null || vCardEntry.mobileTelList.size() <= 0) ? null : (String) vCardEntry.mobileTelList.get(0);
    }

    public List getMobileTelList() {
        if (vCardJsonData == null) {
            init();
        }
        return vCardEntry == null ? null : vCardEntry.mobileTelList;
    }

    public String getName() {
        if (vCardJsonData == null) {
            init();
        }
        return vCardEntry == null ? null : vCardEntry.vcardName;
    }

    public String getNumber() {
        if (vCardJsonData == null) {
            init();
        }
        // Uses the entry's mobile, home, work preference.
        return vCardEntry == null ? null : vCardEntry.getVcardNumber();
    }

    public String getWorkTel() {
        if (vCardJsonData == null) {
            init();
        }
        return (vCardEntry == null || vCardEntry.workTelList.size() <= 0) ? null : (String) vCardEntry.workTelList.get(0);
    }

    public List getWorkTelList() {
        if (vCardJsonData == null) {
            init();
        }
        return vCardEntry == null ? null : vCardEntry.workTelList;
    }

    protected String getvCardJsonData() {
        return vCardJsonData;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    protected FileMessage init() {
        // The message FileMessage.init returns is read as a VcardMessage and its JSON copied here;
        // when it is null nothing is set and the next getter calls init again.
        VcardMessage ret = (VcardMessage) super.init();
        if (ret != null) {
            setvCardJsonData(ret.getvCardJsonData());
        }
        return ret;
    }

    @Override
    public void reSend(Context context) {
        long msgId = getMsgId();
        Messaging instance = Messaging.getInstance();
        // Resend happens only with a positive id, a Messaging instance and no share error reported
        // by MessagingApi.checkShareFileError for the file name.
        if (msgId > 0 && instance != null && !MessagingApi.checkShareFileError(getFileName(), false)) {
            switch (getChatType()) {
                case 1: {
                    // The peer path passes the message id directly.
                    instance.transferVcardFile(getPeer().getAddress(), getFileName(), msgId, getPreviewfile());
                    break;
                }
                case 2: {
                    long threadid = ChatGroupMessageDao.getGroupThreadIdByMsgId(context, msgId);
                    String groupchatid = ChatGroupDao.getNameByThreadId(context, threadid);
                    // The group path passes a file record id looked up from the message id, not
                    // the message id itself.
                    long fileRecordId = MessageDbManager.queryFileRecordIdByMsgId(Long.toString(msgId), 2);
                    if (groupchatid != null) {
                        instance.transferGroupVcardFile(groupchatid, getFileName(), fileRecordId, getPreviewfile());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    protected void setvCardJsonData(String vCardJsonData) {
        // Null is kept as "", so getters stop calling init; an empty input leaves any entry parsed
        // earlier in place.
        this.vCardJsonData = vCardJsonData == null ? "" : vCardJsonData; //$NON-NLS-1$
        if (!TextUtils.isEmpty(vCardJsonData)) {
            vCardEntry = VCardEntry.parse(vCardJsonData);
        }
    }

}
