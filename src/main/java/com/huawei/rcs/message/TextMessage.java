/*
 * A text message whose stored body is either plain text or a JSON object. getBody and getTextParam
 * parse it once into bodyJson, and plain text is wrapped as {"body": text} so both forms are read
 * the same way. getLastestSms loads the newest SMS for an address, and reSend sends the raw body
 * again, choosing SmsManager or a Messaging resend method by chat type and message type.
 * setContent replaces the body and drops the parsed copy.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.database.Cursor;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessage extends Message {
    /**
     * Parsed form of body; null until first needed and after setContent, and transient, so it is
     * rebuilt from body rather than serialized.
     */
    private transient JSONObject bodyJson;

    protected TextMessage(long msgId, boolean isOutMsg, PeerInfo peer, String globalMsgId,
            String date, int type, int state) {
        super(msgId, isOutMsg, peer, globalMsgId, date, type, state);
    }

    protected TextMessage(long msgId, boolean isOutMsg, PeerInfo peer, String globalMsgId,
            String date, String body, int state) {
        // This constructor always passes message type 1 to Message.
        super(msgId, isOutMsg, peer, globalMsgId, date, 1, state);
        this.body = body;
    }

    /**
     * Examples: "hi" fails to parse and becomes {"body":"hi"}; {"body":"x","k":"v"} is kept whole;
     * {"k":"v"} has no body key, so it is replaced by {"body":"{\"k\":\"v\"}"} and k is no longer
     * readable. An empty body leaves bodyJson null.
     */
    private void ensureBodyJson() {
        if (bodyJson == null && !TextUtils.isEmpty(body)) {
            try {
                bodyJson = new JSONObject(body);
                // optString with a null fallback returns null only when the key is missing.
                if (bodyJson.optString("body", null) == null) { //$NON-NLS-1$
                    bodyJson = new JSONObject();
                    bodyJson.put("body", body); //$NON-NLS-1$
                }
            } catch (JSONException e) {
                bodyJson = new JSONObject();
                try {
                    bodyJson.put("body", body); //$NON-NLS-1$
                } catch (JSONException e1) {
                }
            }
        }
    }

    protected static Message getLastestSms(String address) {
        LogApi.d(TAG, "getLastestSms " + address); //$NON-NLS-1$

        Cursor c = null;

        MessageDbManager.getInstance();
        // The thread id comes from MessageDbManager.getOrCreateThreadId, and rows whose
        // service_center matches 'rcs.%' are excluded.
        String where = "address is not null and thread_id = "
                + MessageDbManager.getOrCreateThreadId(address)
                + " and service_center not like 'rcs.%'";
        List msgs = new ArrayList(1);
        try {
            c = MessagingApi.context.getContentResolver().query(SmsTable.Sms.CONTENT_URI, null,
                    where, null, "_id DESC limit 1");//$NON-NLS-1$
            MessageDbManager.fillMessagesFromCursor(msgs, c, false);
            LogApi.d(TAG, "getLastestSms cursor size:" + c.getCount() + ",message size:" + msgs.size());
        } catch (Exception e) {
            LogApi.e(TAG, "getLastestSms error", e); //$NON-NLS-1$
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // Null when nothing matched or the query threw.
        if (msgs.isEmpty()) {
            return null;
        }
        return (Message) msgs.get(0);
    }

    @Override
    public String getBody() {
        ensureBodyJson();

        // bodyJson is null only for an empty body, in which case the raw null or "" body is
        // returned.
        return (bodyJson != null) ? bodyJson.optString("body", "") : body; //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String getContent() {
        return getBody();
    }

    /**
     * Returns null for an empty key, an empty body or a key missing from the JSON.
     */
    public String getTextParam(String key) {
        String value = null;
        if (!TextUtils.isEmpty(key)) {
            ensureBodyJson();
            if (bodyJson != null) {
                value = bodyJson.optString(key, null);
            }
        }
        return value;
    }

    @Override
    public void reSend(Context context) {
        long oldMessageId = getMsgId();
        String oldgGlobalmsgID = getGlobalMsgId();
        Messaging instance = Messaging.getInstance();
        // Nothing is sent unless the message has a positive id and a Messaging instance exists.
        if (oldMessageId > 0 && instance != null) {
            switch (getChatType()) {
                case 1:
                    // type 0 is a plain SMS, sent again through the system SmsManager
                    if (getType() == 0) {
                        LogApi.i(TAG, "reSendSMS");
                        SmsManager manager = SmsManager.getDefault();
                        // divideMessage splits the raw body into SMS-sized parts; it is sent with
                        // no service center or result intents, and failures are only logged.
                        ArrayList<String> mList = manager.divideMessage(body);
                        try {
                            manager.sendMultipartTextMessage(getPeer().getAddress(), null,
                                    mList, null, null);
                        } catch (Exception e) {
                            LogApi.i(TAG, "reSendSMS error" + e.getMessage()); //$NON-NLS-1$
                        }
                        break;
                    }
                    LogApi.i(TAG, "number = " + getPeer().getAddress()); //$NON-NLS-1$
                    // Resends the raw body, not the text getBody extracts, keeping the old message
                    // id and current state.
                    instance.resendTextMessage(getPeer().getAddress(), body, oldMessageId,
                            state);
                    break;

                case 2: {
                    long threadid = ChatGroupMessageDao.getGroupThreadIdByMsgId(context,
                            oldMessageId);
                    // The group name comes from the thread of the old message; with no name
                    // nothing is resent.
                    String groupchatid = ChatGroupDao.getNameByThreadId(context, threadid);
                    LogApi.i(TAG, "groupName = " + groupchatid); //$NON-NLS-1$
                    if (groupchatid != null) {
                        instance.resendGroupTextMessage(groupchatid, oldMessageId, body);
                    }
                    break;
                }

                case 3:
                    // mascount holds the thread id looked up from the message id; that thread's
                    // member numbers and the old global id go with the resend.
                    long mascount = ChatGroupMessageDao.getGroupThreadIdByMsgId(context,
                            oldMessageId);
                    List number = ChatGroupMessageDao
                            .getGroupMemberNumbers(mascount);
                    instance.resendMassTextMessage(mascount, oldMessageId,
                            oldgGlobalmsgID, number, body);
                    break;
                default:
                    break;
            }
        }

    }

    protected void setContent(String content) {
        this.body = content;
        // Clearing bodyJson makes the next getBody or getTextParam parse the new content.
        this.bodyJson = null;
    }
}
