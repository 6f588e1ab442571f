/*
 * Static entry point for the messaging layer: init brings up the native IM stack, records the app
 * context, resolves the message provider authorities from the package manifest, watches the
 * message tables and optionally takes over incoming system SMS, then starts a background pass that
 * repairs message states. Most public calls then forward to the Messaging singleton held in a
 * static field, to MessageDbManager, SciIm or SmsCtApi, and hand back what those return. Database
 * changes, share-limit errors and incoming SMS reach the screens as local broadcasts. The static
 * context, messaging and localBroadcastManager fields are only filled by init, so most other calls
 * expect init to have succeeded first.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.ContentObserver;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.message.provider.JoynMessageProvider;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.smsct.SmsCtApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciUplog;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MessagingApi {
    /**
     * Keys for getConfig and setConfig. Values 200 to 205 are handled inside this class; any other
     * major is passed unchanged to SciIm together with its minor.
     */
    public static final int CONFIG_MAJOR_AUTO_RESEND_POLICY = 204;
    public static final int CONFIG_MAJOR_CPIM_ANONYMOUS = 23;
    public static final int CONFIG_MAJOR_FT_AUTO_ACCEPT = 25;
    public static final int CONFIG_MAJOR_GROUP_AUTO_ACCEPT = 24;
    public static final int CONFIG_MAJOR_GROUP_FT_AUTO_ACCEPT = 203;
    public static final int CONFIG_MAJOR_GROUP_IDLE_EXIT_SEND_BYE = 205;
    public static final int CONFIG_MAJOR_GROUP_REPORT = 26;
    public static final int CONFIG_MAJOR_IM_GROUP_FACTORY = 7;
    public static final int CONFIG_MAJOR_IM_GROUP_IS_SUP_PERM = 8;
    public static final int CONFIG_MAJOR_IM_IS_SUP_QUICK_MODE = 4;
    public static final int CONFIG_MAJOR_IM_MAX_PAGE_MSG_SIZE = 5;
    public static final int CONFIG_MAJOR_IM_MODE = 3;
    public static final int CONFIG_MAJOR_IS_AUTO_ACCEPT = 201;
    public static final int CONFIG_MAJOR_NEED_DELIVER_NTY = 9;
    public static final int CONFIG_MAJOR_NEED_DISPLAY_NTY = 10;
    public static final int CONFIG_MAJOR_REFUSE_DISPLAY_NTY = 11;
    public static final int CONFIG_MAJOR_SHARE_IS_SUP_AT_2G = 18;
    public static final int CONFIG_MAJOR_SHARE_IS_SUP_ICON = 19;
    public static final int CONFIG_MAJOR_SHARE_IS_SUP_OFFLINE = 17;
    public static final int CONFIG_MAJOR_SHARE_MAX_FILE_SIZE = 16;
    public static final int CONFIG_MAJOR_SHARE_MAX_IMAGE_SIZE = 15;
    public static final int CONFIG_MAJOR_SMS_CT_MAX_MSG_SIZE = 2;
    public static final int CONFIG_MAJOR_SMS_MODE = 1;
    public static final int CONFIG_MAJOR_SMS_PREFERRED_DOVER_IP = 0;
    public static final int CONFIG_MAJOR_TYPE_USER_AGENT = 20;
    public static final int CONFIG_MAJOR_USE_SYS_SMS = 200;
    public static final int CONFIG_MAJOR_VS_AUTO_ACCEPT = 202;
    /**
     * Equals Integer.MAX_VALUE; it is only ever passed through to SciIm, since the locally handled
     * majors ignore the minor value.
     */
    public static final int CONFIG_MINOR_TYPE_DEFAULT = 2147483647;

    /**
     * Action names for intents sent through LocalBroadcastManager, so only receivers in this
     * process get them; the error action is sent by the share-limit checks below.
     */
    public static final String EVENT_COMPOSING = "com.huawei.rcs.message.COMPOSING";
    public static final String EVENT_DATABASE_CHANGE = "com.huawei.rcs.message.EVENT_DATABASE_CHANGE";
    public static final String EVENT_GROUP_CANCELED = "com.huawei.rcs.message.EVENT_GROUP_CANCELED";
    public static final String EVENT_GROUP_CREATE = "com.huawei.rcs.message.EVENT_GROUP_CREATE";
    public static final String EVENT_GROUP_DELETED = "com.huawei.rcs.message.EVENT_GROUP_DELETED";
    public static final String EVENT_GROUP_INVITE = "com.huawei.rcs.message.EVENT_GROUP_INVITE";
    public static final String EVENT_GROUP_MEMBER_CHANGE = "com.huawei.rcs.message.EVENT_GROUP_MEMBER_CHANGE";
    public static final String EVENT_MESSAGE_ERROR_NOTIFY = "EVENT_MESSAGE_ERROR_NOTIFY";
    public static final String EVENT_MESSAGE_GROUP_CONVERSATION_CONTACT_CHANGED_NOTIFY = "com.huawei.rcs.message.EVENT_MESSAGE_GROUUP_CONVERSATION_CONTACT_CHANGED_NOTIFY";
    public static final String EVENT_MESSAGE_INCOMING = "com.huawei.rcs.message.EVENT_MESSAGE_INCOMING";
    public static final String EVENT_MESSAGE_PROGRESS_CHANGED = "com.huawei.rcs.message.EVENT_MESSAGE_PROGRESS_CHANGED";
    public static final String EVENT_MESSAGE_STATUS_CHANGED = "com.huawei.rcs.message.EVENT_MESSAGE_STATUS_CHANGED";
    public static final String EVENT_SESSION_RELEASED = "com.huawei.rcs.message.EVENT_SESSION_RELEASED";
    public static final String EVENT_VOICE_MESSAGE_PLAY_STATUS_CHANGED = "com.huawei.rcs.message.EVENT_VOICE_PLAY";
    /**
     * Negative results that the SMS copy path can return.
     */
    public static final int ERROR_COPING_SMS = -2;
    public static final int ERROR_COPY_FAIL = -3;
    public static final int ERROR_SYSTEM_SMS = -1;
    /**
     * Values placed under PARAM_MESSAGE_ERROR_TYPE in an EVENT_MESSAGE_ERROR_NOTIFY broadcast; the
     * checks in this class only send MAXSIZE and NOT_SUPPORT_2G.
     */
    public static final int MESSAGE_ERROR_MAXSIZE = 6;
    public static final int MESSAGE_ERROR_NOT_SUPPORT_2G = 1;
    public static final int MESSAGE_ERROR_NOT_SUPPORT_IN_TEMP_GROUP = 5;
    public static final int MESSAGE_ERROR_NOT_SUPPORT_OFFLINE_MESSAGE = 3;
    public static final String PARAM_COMPOSING_STATUS = "composing_status";
    public static final String PARAM_CONVERSION = "conversion";
    public static final String PARAM_COUNT = "count";
    public static final String PARAM_GROUP_ID = "group_id";
    public static final String PARAM_MESSAGE = "message";
    /**
     * Type codes for setMessageContent, one for each MessageDbManager tag it sets.
     */
    public static final int PARAM_MESSAGE_CONTENT_TYPE_FILE = 1;
    public static final int PARAM_MESSAGE_CONTENT_TYPE_IMAGE = 2;
    public static final int PARAM_MESSAGE_CONTENT_TYPE_PTT = 3;
    public static final int PARAM_MESSAGE_CONTENT_TYPE_VCARD = 4;
    public static final int PARAM_MESSAGE_CONTENT_TYPE_VIDEO = 5;
    public static final String PARAM_MESSAGE_ERROR_TYPE = "PARAM_MESSAGE_ERROR_TYPE";
    public static final String PARAM_MESSAGE_KEYID = "message_id";
    public static final String PARAM_NUMBER = "number";
    public static final String PARAM_PEER_INFO = "peer_info";
    public static final String PARAM_STATUS = "status";
    /**
     * Set only by init and read by the static helpers and the nested receivers; it stays null
     * until init gets past the native IM setup.
     */
    static Context context = null;
    /**
     * Turns true only when every step of init has succeeded, so a failed init is run again in full
     * on the next call.
     */
    private static boolean initialized = false;
    private static Messaging messaging = null;
    private static LocalBroadcastManager localBroadcastManager = null;
    private static BroadcastReceiver groupInsertReceiver = new GroupInsertReceiver();
    private static BroadcastReceiver groupUpdateReceiver = new GroupUpdateReceiver();
    /**
     * Lets broadcastDbChanged be muted; while it is false, table changes produce no
     * EVENT_DATABASE_CHANGE.
     */
    static boolean broadcastEnabled = true;
    /**
     * Built when the class loads, and new Handler() binds to the looper of that thread, so the
     * class must first load on a thread that has one, such as the main thread; smsHandler below
     * works the same way.
     */
    private static ContentObserver dbChangeObserver = new DbChangeObserver(new Handler());
    /**
     * Stays null unless init found the system-SMS mode on.
     */
    static BroadcastReceiver smsReceiver = null;
    static Handler smsHandler = new SmsHandler();

    /**
     * Unregistering first means that after every call the observer watches exactly the two
     * conversation URIs, with descendants, even though init and setConfig both call this.
     */
    private static void registerDbObservers(Context context) {
        if (context != null) {
            context.getContentResolver().unregisterContentObserver(dbChangeObserver);
            context.getContentResolver().registerContentObserver(MessageConversation.MESSAGE_CONTENT_URI, true, dbChangeObserver);
            context.getContentResolver().registerContentObserver(GroupConversation.MESSAGE_CONTENT_URI, true, dbChangeObserver);
        }
    }

    /**
     * Looks up the message by id and type, then logs it as a normal, not cancelled, send.
     */
    protected static void ananlysis(long messageId, int type) {
        ananlysis(MessageDbManager.getInstance().getMessageByMessageId(messageId, type), false);
    }

    /**
     * Looks up a file message by its transfer record id; cancel decides whether the outcome is
     * logged as Send_Cancel.
     */
    protected static void ananlysis(long recordId, boolean cancel) {
        ananlysis(MessageDbManager.getInstance().getFileMessageByRecordId(recordId), cancel);
    }

    protected static void ananlysis(Message message) {
        ananlysis(message, false);
    }

    /**
     * Sends one statistics event for each outgoing message and ignores incoming ones. The first
     * key depends on the message type; for example, a type 1 text carrying a latitude parameter
     * gets the geolocation key. Types not listed leave that key null. The second value is the
     * outcome, and the third says group or single chat.
     */
    protected static void ananlysis(Message message, boolean cancel) {
        if (message == null) {
            LogApi.d("IM_MessagingApi", "ananlysis msg is null");
        } else {
            LogApi.d("IM_MessagingApi", new StringBuilder("ananlysis isSend:").append(message.isSender()).append(",type:").append(message.getType()).append(", status:").append(message.getStatus()).append(", isGroup:").append(message.getChatType() == 2).toString());
            if (message.isSender()) {
                String sendkey = message.getChatType() == 2 ? "SA_Group_SendSuccessRate" : "SA_Single_SendSuccessRate";
                String msgKey = null;
                switch (message.getType()) {
                    case 1:
                        if (!TextUtils.isEmpty(((TextMessage) message).getTextParam("latitude"))) {
                            msgKey = "Ca_IMGeoLocation";
                            break;
                        } else {
                            msgKey = "Ca_ITe";
                            break;
                        }
                    case 3:
                        msgKey = "Ca_ILo";
                        break;
                    case 4:
                        msgKey = "Ca_IFi";
                        break;
                    case 5:
                        msgKey = "Ca_IPi";
                        break;
                    case 6:
                        msgKey = "Ca_IPT";
                        break;
                    case 7:
                        msgKey = "Ca_IVi";
                        break;
                    case 8:
                        msgKey = "Ca_IVC";
                        break;
                    case 17:
                        msgKey = "Ca_IMIPMessage";
                        break;
                    default:
                }
                // The outcome defaults to success. Cancel overrides the status, and only status 64
                // is checked against the network. With an active network that reports not
                // available the result is Send_NoNet. With no active network info, or no
                // ConnectivityManager, it is Send_Failed.
                String result = "Send_Success";
                if (cancel) {
                    result = "Send_Cancel";
                } else if (message.getStatus() == 64) {
                    // Uses the context stored by init, so this branch needs init to have run.
                    ConnectivityManager cmr = (ConnectivityManager) context.getSystemService("connectivity");
                    if (cmr != null) {
                        NetworkInfo info = cmr.getActiveNetworkInfo();
                        if (info == null || info.isAvailable()) {
                            result = "Send_Failed";
                        } else {
                            result = "Send_NoNet";
                        }
                    } else {
                        result = "Send_Failed";
                    }
                }
                SciUplog.logStatic(msgKey, result, sendkey);
            }
        }
    }

    /**
     * Called by DbChangeObserver on every change under the watched URIs; nothing is sent before
     * init sets a context or while broadcasting is turned off.
     */
    protected static void broadcastDbChanged() {
        if (broadcastEnabled && context != null) {
            Intent intent = new Intent("com.huawei.rcs.message.EVENT_DATABASE_CHANGE");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Tells the screens about a stored message, as the SMS path does: the action with the message
     * under PARAM_MESSAGE. Nothing is sent before init stores a context.
     */
    static void broadcastMessage(String action, Message message) {
        if (context != null && message != null) {
            Intent intent = new Intent(action);
            intent.putExtra(PARAM_MESSAGE, message);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Simply forwards to the plain file check, so a group share gets the same size and network
     * tests as a one-to-one file share.
     */
    protected static boolean checkGroupShareFileError(String filePath, boolean isShareFile) {
        return checkShareFileError(filePath, isShareFile);
    }

    /**
     * Checks a preview file against a fixed limit of 10 * 1024 bytes. For example, 10239 bytes
     * passes, while 10240 bytes or an empty file fails, and so does a path that is not a readable
     * file. An empty or null path counts as no error, and unlike the share checks this one sends
     * no broadcast.
     */
    protected static boolean checkPreviewFileSizeError(String filePath) {
        boolean isError = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (!file.isFile() || !file.canRead()) {
                return true;
            }
            long fileSize = file.length();
            LogApi.d("IM_MessagingApi", "checkPreviewFileSize() file:" + filePath + ",filesize:" + fileSize);
            if (fileSize == 0 || fileSize >= 10 * 1024) {
                return true;
            }
        }
        return isError;
    }

    protected static boolean checkShareFileError(String filePath, boolean isGroup) {
        return checkShareFileError(filePath, false, isGroup);
    }

    /**
     * Reports an error and broadcasts why when a share would break the limits. On a one-to-one
     * share, network type 3 with the 2G flag off gives NOT_SUPPORT_2G. Otherwise the size is
     * compared in whole KB against the image or file maximum, and a maximum of 0 or less means no
     * limit. For example, 3,000,000 bytes is 2929 KB, which fails a 2048 maximum and sends
     * MAXSIZE. A missing or unreadable file keeps a size of 0 and also fails with MAXSIZE.
     */
    protected static boolean checkShareFileError(String filePath, boolean isImage, boolean isGroup) {
        boolean isError = false;
        long fileSize = 0;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.isFile() && file.canRead()) {
                fileSize = file.length();
            }
        }
        // Reads the network type, the limits and the local broadcast manager set by init, so this
        // needs messaging and localBroadcastManager to be in place.
        int NetType = SysApi.NetUtils.getNetworkType(context);
        long maxFileShareSize;
        if (isImage) {
            maxFileShareSize = messaging.getMaxImageShareSize();
        } else {
            maxFileShareSize = messaging.getMaxFileShareSize();
        }
        LogApi.d("IM_MessagingApi", new StringBuilder("checkShareFileError() file:").append(filePath).append(",dmSize:").append(maxFileShareSize).append(",filesize:").append(fileSize).toString());
        Intent intent = new Intent(EVENT_MESSAGE_ERROR_NOTIFY);
        if (!isGroup && 3 == NetType && !messaging.isSupShareAt2G()) {
            intent.putExtra(PARAM_MESSAGE_ERROR_TYPE, MESSAGE_ERROR_NOT_SUPPORT_2G);
            localBroadcastManager.sendBroadcast(intent);
            isError = true;
        } else if (fileSize > 0 && (maxFileShareSize <= 0 || fileSize / 1024 < maxFileShareSize)) {
            isError = false;
        } else {
            intent.putExtra(PARAM_MESSAGE_ERROR_TYPE, MESSAGE_ERROR_MAXSIZE);
            localBroadcastManager.sendBroadcast(intent);
            isError = true;
        }
        return isError;
    }

    protected static boolean checkShareImageError(String imageFilePath, boolean isGroup) {
        return checkShareFileError(imageFilePath, true, isGroup);
    }

    /**
     * Compares the video length in seconds with the native maximum. A maximum of 0 means no limit.
     * A file whose length could not be read measures 0 and always passes. For example, 65 s
     * against a 60 s maximum broadcasts MAXSIZE and returns true.
     */
    protected static boolean checkShareTimeError(String file) {
        boolean isError = false;
        int duration = getVideoDuration(file);
        int dmDuration = (int) SciIm.imShareGetMaxTimeVideoShare();
        LogApi.d("IM_MessagingApi", new StringBuilder("checkShareTimeError dmDuration:").append(dmDuration).append(", duration:").append(duration).toString());
        Intent intent = new Intent(EVENT_MESSAGE_ERROR_NOTIFY);
        if (dmDuration == 0 || duration <= dmDuration) {
            return isError;
        }
        intent.putExtra(PARAM_MESSAGE_ERROR_TYPE, MESSAGE_ERROR_MAXSIZE);
        localBroadcastManager.sendBroadcast(intent);
        return true;
    }

    public static int copySMSToRCS() {
        return MessageDbManager.copySmsToRcs();
    }

    public static List getAllConversations() {
        return getConversations(0);
    }

    public static boolean getAllowSendDisplayStatus() {
        return TopConversationPrefs.getBoolean("key_send_request_display_notify", true);
    }

    /**
     * Majors 200 to 205 are answered locally as the text form of a boolean, or null when no
     * Messaging instance exists; every other major is read from the native configuration with the
     * given minor.
     */
    public static String getConfig(int major, int minor) {
        String value = null;
        switch (major) {
            case CONFIG_MAJOR_IS_AUTO_ACCEPT:
                Messaging messaging = Messaging.getInstance();
                if (messaging != null) {
                    value = String.valueOf(messaging.getImageShareAutoAccept());
                    break;
                }
                break;
            case CONFIG_MAJOR_VS_AUTO_ACCEPT:
                Messaging msg = Messaging.getInstance();
                if (msg != null) {
                    value = String.valueOf(msg.getVideoShareAutoAccept());
                    break;
                }
                break;
            case CONFIG_MAJOR_GROUP_FT_AUTO_ACCEPT:
                Messaging temp_msg = Messaging.getInstance();
                if (temp_msg != null) {
                    value = String.valueOf(temp_msg.getGroupFileAutoAccept());
                    break;
                }
                break;
            case CONFIG_MAJOR_AUTO_RESEND_POLICY:
                Messaging auto_msg = Messaging.getInstance();
                if (auto_msg != null) {
                    value = String.valueOf(auto_msg.getSupAutoResend());
                    break;
                }
                break;
            case CONFIG_MAJOR_GROUP_IDLE_EXIT_SEND_BYE:
                Messaging exit_msg = Messaging.getInstance();
                if (exit_msg != null) {
                    value = String.valueOf(exit_msg.getIdleExitGrpSendBye());
                    break;
                }
                break;
            case CONFIG_MAJOR_USE_SYS_SMS:
                value = String.valueOf(SmsTable.isUseSysSms());
                break;
            default:
                value = SciIm.getCfgValue(major, minor);
                break;
        }
        return value;

    }

    protected static Context getContext() {
        return context;
    }

    public static MessageConversation getConversation(String address) {
        return ConversationTable.getConversation(address);
    }

    public static List getConversationList() {
        return getConversationList(0);
    }

    /**
     * Any limit of zero or less becomes 0, so -5 behaves like the no-argument overload, which also
     * passes 0.
     */
    public static List getConversationList(int limit) {
        LogApi.d("IM_MessagingApi", "getConversationList() limit:" + limit);
        if (limit <= 0) {
            limit = 0;
        }
        return ConversationTable.getMessageConversationList(context, limit);
    }

    public static List getConversations(int limit) {
        if (limit <= 0) {
            limit = 0;
        }
        return ConversationTable.getConversationList(limit);
    }

    /**
     * Turns a GMT time string into UTC, then into local seconds, and multiplies by 1000 because
     * Date takes milliseconds; an empty or null string gives null instead of a date.
     */
    protected static Date getGlobalTime(String gmtTime) {
        Date date = null;
        if (!TextUtils.isEmpty(gmtTime)) {
            date = new Date(SciIm.UTCToLocalTimeSec(SciIm.convertGMTToUTC(gmtTime)) * 1000L);
        }
        return date;
    }

    public static List getGroupListInContact() {
        return ConversationTable.getTopConversations(0);
    }

    public static int getMaxMsgLen() {
        return SmsCtApi.getMaxMsgLen();
    }

    /**
     * Uses offset 0, so the list starts at the first message that MessageDbManager returns.
     */
    public static List getMessageList(String number, int count) {
        return getMessageList(number, count, 0);
    }

    public static List getMessageList(String number, int count, int offset) {
        return MessageDbManager.getAllMessages(context, number, count, offset);
    }

    /**
     * This getter and the setters below dereference the messaging field directly, so they need a
     * successful init first.
     */
    public static boolean getRequestDeliveryStatus() {
        return messaging.getSendRequestDeli();
    }

    public static boolean getRequestDisplayStatus() {
        return messaging.getSendRequestDisp();
    }

    /**
     * Reads one metadata field and integer-divides it by 1000, so 65432 becomes 65. A source that
     * cannot be opened, or a value that is not a number, is logged, and the result stays 0, which
     * the time check treats as within limits.
     */
    protected static int getVideoDuration(String file) {
        int i = 0;
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(file);
            String tmpds = metaRetriever.extractMetadata(9);
            try {
                i = Integer.parseInt(tmpds) / 1000;
            } catch (Exception e) {
                LogApi.e("IM_MessagingApi", "getVideoDuration parseInt exception");
            }
        } catch (Exception ex) {
            LogApi.e("IM_MessagingApi", "getVideoDuration file:" + file + ", error:" + ex.getMessage());
        }
        LogApi.d("IM_MessagingApi", "getVideoDuration file:" + file + ", duration:" + i);
        return i;
    }

    public static long getWarnFileShareSize() {
        return SciIm.imShareGetWarnFileSize();
    }

    public static long getWarnImageShareSize() {
        return SciIm.imShareGetWarnImageSize();
    }

    public static void groupInviteAccept(String frindKey) {
        messaging.groupInviteAccept(frindKey);
    }

    public static void groupInviteReject(String frindKey) {
        messaging.groupInviteReject(frindKey);
    }

    /**
     * Returns 0 when already set up and -1 when login is not ready, the native IM setup fails, or
     * no Messaging instance can be had. The context is stored before the other steps because the
     * helpers they call read it. If the last step fails, everything up to the fixer thread has
     * already run, and a later call repeats it all.
     */
    public static int init(Context context) {
        if (!initialized) {
            if (!LoginApi.isInit()) {
                LogApi.e("IM_MessagingApi", "init LoginApi is not init!");
                return -1;
            } else if (SciIm.imInital() != 0) {
                LogApi.e("IM_MessagingApi", "SciIm.imInital failed!");
                return -1;
            } else {
                MessagingApi.context = context;
                PrefsHelper.init(context, "MessageApi");
                try {
                    // Finds this package's own content providers and hands each message provider
                    // the authority declared in the manifest, matching by class name without
                    // regard to case.
                    ProviderInfo[] providers = MessagingApi.context.getPackageManager().getPackageInfo(MessagingApi.context.getApplicationContext().getPackageName(), 8).providers;
                    if (providers != null) {
                        int length = providers.length;
                        for (int i = 0; i < length; i++) {
                            ProviderInfo provider = providers[i];
                            if (MessageProvider.class.getName().equalsIgnoreCase(provider.name)) {
                                MessageProvider.setAuthority(provider.authority);
                            } else if (JoynMessageProvider.class.getName().equalsIgnoreCase(provider.name)) {
                                JoynMessageProvider.setAuthority(provider.authority);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The system-SMS flag must be loaded before the receiver decision below, which
                // reads SmsTable.useSysSms.
                SmsTable.loadUseSysSms();
                registerDbObservers(context);
                if (SmsTable.useSysSms) {
                    IntentFilter localIntentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
                    // Registered at the highest priority, so among ordered receivers of the system
                    // SMS broadcast it comes first.
                    localIntentFilter.setPriority(Integer.MAX_VALUE);
                    smsReceiver = new SmsReceiver();
                    context.registerReceiver(smsReceiver, localIntentFilter);
                }
                messaging = Messaging.getInstance(context);
                localBroadcastManager = LocalBroadcastManager.getInstance(context);
                SmsCtApi.init(context);
                // Repairs message states on its own thread so that init does not wait for database
                // work.
                new Thread(new MessageStateFixer()).start();
                if (messaging == null) {
                    LogApi.e("IM_MessagingApi", "init get messagingInstance failed!");
                    return -1;
                } else {
                    // The group receivers are added only once a Messaging instance exists, just
                    // before the initialized flag is set.
                    localBroadcastManager.registerReceiver(groupInsertReceiver, new IntentFilter("EVENT_DB_CHANGED_GROUP_INFO_INSERT"));
                    localBroadcastManager.registerReceiver(groupUpdateReceiver, new IntentFilter("EVENT_DB_CHANGED_GROUP_INFO_UPDATE"));
                    initialized = true;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Updates the custom entry when one exists for the number, and otherwise adds a new entry and
     * updates the group data for its new thread; -1 from the lookup means none was found. The time
     * passed is System.currentTimeMillis().
     */
    public static boolean insertCustomConversation(String num, String message) {
        boolean ret_save = false;
        long timeSec = System.currentTimeMillis();
        long thread_id = MessageDbManager.getInstance().queryCustomEntryThreadId(num);
        if (thread_id != -1) {
            ret_save = MessageDbManager.getInstance().updateChatGroupEntry(thread_id, num, message, timeSec);
        } else {
            thread_id = MessageDbManager.getInstance().addChatGroupEntry(0, num, message, timeSec);
            ret_save = MessageDbManager.getInstance().updateChatGroupByThread(thread_id);
        }
        return ret_save;
    }

    /**
     * Writes one row straight into the system SMS inbox through the content resolver of the given
     * context, not the stored one, with read stored as a boolean.
     */
    public static void insertCustomMsg(Context context, String address, String serviceCenter, String content, boolean read, long time) {
        Uri uri = SmsTable.Sms.Inbox.CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put("read", Boolean.valueOf(read));
        values.put("address", address);
        values.put("date", Long.valueOf(time));
        values.put("service_center", serviceCenter);
        values.put("body", content);
        context.getContentResolver().insert(uri, values);
    }

    public static boolean isSupOfflineSend() {
        return messaging.isSupOfflineSend();
    }

    public static boolean isSupOfflineShare() {
        return messaging.isSupOfflineShare();
    }

    public static boolean isSupShareAt2G() {
        return Messaging.getInstance().isSupShareAt2G();
    }

    public static void openTolistUncompletedMessage() {
        FileTransferManager.disableAddAfterCompleted(false);
    }

    public static List searchConversations(String key, List filters, HashMap details) {
        return MessageDbManager.getInstance().searchConversations(filters, details, key);
    }

    public static void sendComposing(String friendKey) {
        messaging.sendComposingStatus(friendKey);
    }

    protected static void sendDisplayNotification(String friendKey, long messageId) {
        messaging.sendDisplayIndicator(friendKey, messageId, true);
    }

    /**
     * Returns null when an argument is empty, there is no Messaging instance, or the transfer
     * could not start. Otherwise the stored file message for the session's record id is read back
     * and given the current local time on the returned object.
     */
    public static FileMessage sendFile(String file, String friendKey) {
        FileMessage msg = null;
        if (!TextUtils.isEmpty(file) && !TextUtils.isEmpty(friendKey)) {
            Messaging messaging = Messaging.getInstance();
            if (messaging != null) {
                FileTransferSession session = messaging.transferFile(file, friendKey, -1, null);
                if (session != null) {
                    try {
                        // keeps the RemoteException handler valid for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        long recordId = session.getRecordId();
                        FileMessage msg2 = MessageDbManager.getInstance().getFileMessageByRecordId(recordId);
                        if (msg2 != null) {
                            msg2.setLocalDateTime(System.currentTimeMillis());
                        }
                        msg = msg2;
                    } catch (RemoteException e) {
                    }
                }
            }
        }
        return msg;
    }

    public static int sendIPMessage(String vmNumber, String pushId, IpMessage message) {
        SciIm.SmsCtSendMsg ctSendMsg = new SciIm.SmsCtSendMsg();
        ctSendMsg.setarray(message.getByteArray());
        ctSendMsg.setDataCoding(message.getMsgDataCoding());
        ctSendMsg.setLongMsgId(message.getLongMsgId());
        ctSendMsg.setLongMsgSeq(message.getLongMsgSeq());
        ctSendMsg.setLongMsgSum(message.getLongMsgSum());
        ctSendMsg.setMsgClass(message.getMsgClass());
        ctSendMsg.setMsgLen(message.getMsgLen());
        ctSendMsg.setPriority(message.getPriotity());
        ctSendMsg.setRequestDeliverReport(message.getbRequestDeliverReport());
        ctSendMsg.setScheduleDeliverTime(message.getGlobalMsgTime());
        ctSendMsg.setSmsMsg(message.getSmsMsg());
        ctSendMsg.setValidEndTime(message.getReceiptDoneTime());
        return SmsCtApi.sendMsg(vmNumber, pushId, ctSendMsg);
    }

    /**
     * Same flow as sendFile, but uses the messaging field set by init and casts the stored record
     * to ImageMessage.
     */
    public static ImageMessage sendImage(String file, String friendKey) {
        ImageMessage msg = null;
        if (!TextUtils.isEmpty(file) && !TextUtils.isEmpty(friendKey)) {
            FileTransferSession session = messaging.transferImageFile(file, friendKey, -1, null);
            if (session != null) {
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    long recordId = session.getRecordId();
                    ImageMessage msg2 = (ImageMessage) MessageDbManager.getInstance().getFileMessageByRecordId(recordId);
                    if (msg2 != null) {
                        msg2.setLocalDateTime(System.currentTimeMillis());
                    }
                    msg = msg2;
                } catch (RemoteException e) {
                }
            }
        }
        return msg;
    }

    /**
     * The location goes out as a map query link with latitude before longitude, so latitude 48.85
     * and longitude 2.35 give q=48.85,2.35. The returned id is read back as a type 1 message.
     */
    public static LocationMessage sendLocation(String friendKey, double longitude, double latitude) {
        if (TextUtils.isEmpty(friendKey)) {
            return null;
        }
        return (LocationMessage) MessageDbManager.getInstance().getMessageByMessageId(messaging.sendLocationMessage(friendKey, new StringBuilder("http://maps.google.com/?q=").append(latitude).append(",").append(longitude).toString()), 1);
    }

    /**
     * Returns null until init has finished; otherwise the id that sendTextMessageNew returns is
     * read back as a type 1 message.
     */
    public static TextMessage sendText(String friendKey, String responseId) {
        TextMessage textMessage = null;
        if (initialized) {
            textMessage = (TextMessage) MessageDbManager.getInstance().getMessageByMessageId(messaging.sendTextMessageNew(friendKey, responseId, null), 1);
        }
        return textMessage;
    }

    public static int setAllowSendDisplayStatus(boolean allow) {
        TopConversationPrefs.putBoolean("key_send_request_display_notify", allow);
        return 0;
    }

    /**
     * Returns 1 for a null value. User agent and the majors 200 to 205 are handled here, and any
     * other major is written to the native configuration with its result returned. Majors 201 to
     * 205 use Boolean.parseBoolean, so only "true", in any case, turns them on.
     */
    public static int setConfig(int major, int minor, String value) {
        int ret = 0;
        if (value == null) {
            ret = 1;
        } else {
            switch (major) {
                case 20:
                    return SciCfg.setUserAgent(value);
                case 200:
                    // Only "1" or "0" is accepted; any other text changes nothing and still
                    // returns 0. An accepted value reloads the flag and resets the database
                    // observers.
                    if (!TextUtils.isEmpty(value)) {
                        if (value.equals("1") || value.equals("0")) {
                            PrefsHelper.putBoolean("TYPE_USE_SYS_SMS", value.equals("1"));
                            SmsTable.loadUseSysSms();
                            registerDbObservers(context);
                        }
                    }
                    break;
                case 201:
                    Messaging inst = Messaging.getInstance();
                    if (inst != null) {
                        inst.setImageShareAutoAccept(Boolean.parseBoolean(value));
                    }
                    break;
                case 202:
                    Messaging msg = Messaging.getInstance();
                    if (msg != null) {
                        msg.setVideoShareAutoAccept(Boolean.parseBoolean(value));
                    }
                    break;
                case 203:
                    Messaging temp_msg = Messaging.getInstance();
                    if (temp_msg != null) {
                        temp_msg.setGroupFileAutoAccept(Boolean.parseBoolean(value));
                    }
                    break;
                case 204:
                    Messaging auto_msg = Messaging.getInstance();
                    if (auto_msg != null) {
                        auto_msg.setSupAutoResend(Boolean.parseBoolean(value));
                    }
                    break;
                case 205:
                    Messaging exit_msg = Messaging.getInstance();
                    if (exit_msg != null) {
                        exit_msg.setIdleExitGrpSendBye(Boolean.parseBoolean(value));
                    }
                    break;
                default:
                    return SciIm.setCfgValue(major, minor, value);
            }
        }
        return ret;
    }

    /**
     * Stores the text for one content type as a static tag on MessageDbManager; types outside 1 to
     * 5 are ignored.
     */
    public static void setMessageContent(int type, String content) {
        switch (type) {
            case 1:
                MessageDbManager.fileTag = content;
                break;
            case 2:
                MessageDbManager.imageTag = content;
                break;
            case 3:
                MessageDbManager.voiceTag = content;
                break;
            case 4:
                MessageDbManager.vcardTag = content;
                break;
            case 5:
                MessageDbManager.videoTag = content;
                break;
        }
    }

    public static int setRequestDeliveryStatus(boolean enable) {
        messaging.setSendRequestDeli(enable);
        return 0;
    }

    public static int setRequestDisplayStatus(boolean enable) {
        messaging.setSendRequestDisp(enable);
        return 0;
    }

    /**
     * Does nothing when the sender is empty; otherwise the message is added to the inbox as a
     * secretary message.
     */
    public static void setWelcomeMessage(String from, String msg) {
        if (!TextUtils.isEmpty(from)) {
            Messaging.getInstance(context).addSecretaryMessageToInbox(from, msg);
        }
    }

    /**
     * Creates a local group conversation for a newly inserted group id that has none yet; an id
     * that is already known is left alone. After creation, the conversation is looked up again by
     * id so it can be hidden from the conversation list.
     */
    static final class GroupInsertReceiver
            extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            long now = System.currentTimeMillis();
            String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
            String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
            String generatedName = MessageDbManager.getInstance().generateGroupName();
            if (GroupConversation.getConversationByUri(groupId) == null) {
                long threadId = MessageDbManager.getInstance().addChatGroupRecordByUri(0L, generatedName, groupName, now, null, null, null);
                // The later steps run only when this update reports success: a fresh global group
                // id is linked to the group id, the group status is set, and a clear-mark text is
                // added with the current time.
                if (MessageDbManager.getInstance().updateChatGroupOther(threadId)) {
                    String globalGroupId = SciIm.imGenerateGlobalGrpId();
                    MessageDbManager.updateChatGroup(threadId, globalGroupId, groupId);
                    MessageDbManager.getInstance().setGroupStatusOne(threadId);
                    MessageDbManager.getInstance().addClearMarkTextGroupMessage(threadId, System.currentTimeMillis());
                    GroupConversation conversation = GroupConversation.getConversationByUri(groupId);
                    if (conversation != null) {
                        conversation.hideFromConversationList();
                    }
                }
            }
        }
    }

    /**
     * Renames only groups that already have a conversation; updates for unknown ids are dropped.
     */
    static final class GroupUpdateReceiver
            extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String groupId = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
            String groupName = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
            if (GroupConversation.getConversationByUri(groupId) != null) {
                long threadId = ChatGroupMessageDao.getGroupThreadIdByGroupId(groupId);
                MessageDbManager.getInstance().updateGroupTopic(threadId, groupName);
            }
        }
    }

    static final class DbChangeObserver
            extends ContentObserver {
        DbChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // With notifyForDescendants set, a change to any row under either watched URI lands
            // here.
            MessagingApi.broadcastDbChanged();
        }
    }

    /**
     * Acts only while system-SMS mode is on. When the mode has been switched off, the next SMS
     * makes the receiver unregister itself instead.
     */
    static final class SmsReceiver
            extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!SmsTable.useSysSms) {
                MessagingApi.context.unregisterReceiver(MessagingApi.smsReceiver);
            } else {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    Object obj = extras.get("pdus");
                    if (obj != null) {
                        LogApi.d("IM_MessagingApi", "smsBroadcastReceiver onReceive");
                        Object[] pdus = (Object[]) obj;
                        if (pdus.length > 0) {
                            // Only the first PDU is decoded, and only for its sender's address. A
                            // second later the handler reads the newest stored SMS from that
                            // address instead of the PDU text.
                            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
                            LogApi.d("IM_MessagingApi", new StringBuilder("smsBroadcastReceiver onReceive have sms and number:").append(smsMessage.getOriginatingAddress()).toString());
                            MessagingApi.smsHandler.sendMessageDelayed(MessagingApi.smsHandler.obtainMessage(1, smsMessage.getOriginatingAddress()), 1000);
                        }
                    }
                }
            }
        }
    }

    static final class SmsHandler
            extends Handler {
        @Override
        public final void handleMessage(android.os.Message message) {
            // Only what == 1 is handled. The sender address in obj is used to load the newest
            // stored SMS, which is sent as EVENT_MESSAGE_INCOMING with the message under
            // "message"; a null address or no stored SMS sends nothing.
            Message latestSms;
            switch (message.what) {
                default:
                    return;
                case 1:
                    LogApi.d("IM_MessagingApi", new StringBuilder("receiveSms number:").append(message.obj).toString());
                    if (message.obj != null) {
                        latestSms = TextMessage.getLastestSms((String) message.obj);
                        if (latestSms != null) {
                            Intent intent = new Intent("com.huawei.rcs.message.EVENT_MESSAGE_INCOMING");
                            intent.putExtra("message", latestSms);
                            LogApi.d("IM_MessagingApi", new StringBuilder("broadcastIncomingMessage msgId:").append(latestSms.getKeyId()).toString());
                            LocalBroadcastManager.getInstance(MessagingApi.context).sendBroadcast(intent);
                        }
                    }
                    break;
            }
        }
    }

    static final class MessageStateFixer
            implements Runnable {
        @Override
        public final void run() {
            // The flag defaults to true when it has never been written, so the first run only
            // writes false and skips marking sends as failed. Each later run makes sure the table
            // exists and marks every sending message as failed.
            boolean uninstalled = TopConversationPrefs.getBoolean("rcs_uninstalled", true);
            if (!uninstalled) {
                MessageDbManager.hasMessageTable();
                try {
                    MessageDbManager.markAllSendingFailed();
                } catch (Exception e) {
                    LogApi.d("IM_MessagingApi", "initMessage markAllSendingMessageStatusAsFailed error:", e);
                }
            } else {
                TopConversationPrefs.putBoolean("rcs_uninstalled", false);
            }
            // Media is marked as IM on the first run, or on later runs when there are no file
            // transfer entries. For example, a second run with 5 transfer entries skips it, and
            // one with 0 entries runs it.
            int transferCount = MessageDbManager.getFileTransferEntryCount();
            if ((uninstalled) || (transferCount == 0)) {
                try {
                    MessageDbManager.markAllMediaAsIm();
                } catch (Exception e) {
                    LogApi.d("IM_MessagingApi", "initMessage markAllMediaMessageTypeAsIm error:", e);
                }
            }
        }
    }
}
