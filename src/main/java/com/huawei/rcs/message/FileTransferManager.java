/*
 * Keeps the database records of files sent and received through the messaging client library, and
 * tells the screens and registered listeners of each change. Outgoing files get a message row and
 * a transfer record in addOutgoing or addGroupFile, then go to ImManager; a refusal there marks
 * the record failed at once. The library reports back through the FileTransferStore methods, keyed
 * by record id. Offers become records in storeIncoming, and completions go to per-kind runners
 * that post what-2 and what-1 messages to CompletionHandler. Failures, cancels and rejects end in
 * applyTransferState or removeRecordByThread. init must run before any send or callback, because
 * it creates the handler that several of these paths post to.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.MessageUtil;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * File side of the engine: a file to send gets a message row (its label, e.g. "[Image]") and a
 * file_share record, and goes to the client library through ImManager; the library's share
 * callbacks (ShareCallbackHandler, GroupShareCallback) report here by record id (the cookie) and
 * every change of a record is told to the screens as EVENT_MESSAGE_PROGRESS_CHANGED or
 * EVENT_MESSAGE_STATUS_CHANGED, a received file as EVENT_MESSAGE_INCOMING.
 * Transfer status of a record: 0 ready, 1 accepted, 2 transferring, 3 completed, 4 canceled,
 * 5 rejected, 6 terminated, 7 failed (MessageConsts.FileStatus).
 */
public class FileTransferManager implements FileTransferStore {
    /**
     * Static, so one list is shared by every instance and every thread that reports a change.
     * addListener keeps each listener in it once, and no method in this class removes one. The
     * list is walked on the library's reporting thread and on the handler thread alike.
     */
    static final List<FileTransferListener> fileTransferListeners = new ArrayList<FileTransferListener>();
    /**
     * Whether a received file also gets its label row in the conversation once completed.
     */
    static boolean addAfterCompleted = true;
    /**
     * Stays null until setDefaultPreviewPath is called. getVideoImageAndDuration returns it as the
     * preview whenever no first frame could be saved, so video records may carry a null preview.
     */
    private static String defaultPreviewPath;

    final Logger logger = Logger.getLogger("IM_FileTransferManager");
    Context context;
    /**
     * storeIncoming overwrites this with the accept decision for every offer. It therefore holds
     * the decision for the latest offer, not for any particular record. FileCompletedThread reads
     * it when any generic file completes.
     */
    boolean autoAccept;
    /**
     * The three media flags start false, so images, videos and group files wait for a manual
     * accept until their setters are called.
     */
    private boolean imageAutoAccept;
    private boolean videoAutoAccept;
    /**
     * A group offer is accepted on this flag alone, whatever its kind; the per-kind flags apply to
     * single chats only.
     */
    private boolean groupFileAutoAccept;
    private String currentContact;
    /**
     * Assigned only in init. closeFileTransfer, updateRecordState and every completion runner post
     * to it, so none of them may run before init.
     */
    Handler handler;

    protected void setContext(Context context) {
        this.context = context;
    }

    /**
     * Joins the client library's share callbacks to this store.
     */
    protected void init() {
        // CompletionHandler calls the no-argument Handler constructor, so it binds to the Looper
        // of the thread that calls init. Every what-1 and what-2 message later runs on that
        // thread, and the thread must have a Looper or construction throws.
        handler = new CompletionHandler(this);
        ImManager.getInstance();
        // From here on, the library's share callbacks reach this object's FileTransferStore
        // methods, each carrying the record id that was handed over when sending or storing.
        ImManager.setTransferCallback(this);
        // Resend requests and send-failure results from MessageResendManager come back through
        // ResultDispatcher, which holds this instance.
        MessageResendManager.setFileSender(new ResultDispatcher(this));
    }

    static void addListener(FileTransferListener listener) {
        // contains compares with equals, so registering the same listener twice leaves one entry,
        // and each event reaches it once.
        if (!fileTransferListeners.contains(listener)) {
            fileTransferListeners.add(listener);
        }
    }

    static void disableAddAfterCompleted(boolean add) {
        // The argument is stored as given. The image, video and vCard runners combine it with
        // whether a compressed file had to be made; the voice runner passes it on directly.
        addAfterCompleted = add;
    }

    static void setDefaultPreviewPath(String path) {
        defaultPreviewPath = path;
    }

    static boolean isVcardFile(String fileName) {
        // A null name is never a vCard. The suffix test ignores case, so "card.VCF" counts as one.
        return fileName != null && fileName.toLowerCase().endsWith(".vcf");
    }

    /**
     * Element 0 is a JPEG of the video's first frame saved beside it (or the default preview),
     * element 1 the duration in seconds.
     */
    static Object[] getVideoImageAndDuration(Context context, String file) {
        // This value is returned unless a frame is written. It is also kept when anything in the
        // try block throws.
        String preview = defaultPreviewPath;
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata holds milliseconds, and integer division drops the remainder. For
            // example, "12999" becomes 12 seconds, and a missing value becomes 0.
            duration = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                // The frame is saved beside the video with ".jpg" appended, so "/x/a.mp4" gives
                // "/x/a.mp4.jpg". Any file already at that path is overwritten.
                String path = file + ".jpg";
                FileOutputStream out = new FileOutputStream(path);
                try {
                    // JPEG at quality 80. The stream is closed in the inner finally even when
                    // compress throws.
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                } finally {
                    out.close();
                }
                // The preview switches to the saved frame only after the write and close succeed.
                // A failure there leaves the default preview, while the duration read earlier is
                // still returned.
                preview = path;
            }
        } catch (Exception e) {
            // A bad path, a non-numeric duration or a failed write all land here. They are only
            // logged, and the values set so far are returned.
            LogApi.d("IM_FileTransferManager", "getVideoImageAndDuration " + file + " error:" + e.getMessage());
        } finally {
            try {
                // Release runs on every path. An exception from it is swallowed, so the method
                // always returns the array.
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
        // The duration is boxed, and callers cast element 1 to Integer and element 0 to String.
        return new Object[] { preview, Integer.valueOf(duration) };
    }

    boolean isImageAutoAccept() {
        return imageAutoAccept;
    }

    void setImageAutoAccept(boolean accept) {
        imageAutoAccept = accept;
    }

    boolean isVideoAutoAccept() {
        return videoAutoAccept;
    }

    void setVideoAutoAccept(boolean accept) {
        videoAutoAccept = accept;
    }

    boolean isGroupFileAutoAccept() {
        return groupFileAutoAccept;
    }

    void setGroupFileAutoAccept(boolean accept) {
        groupFileAutoAccept = accept;
    }

    void setCurrentContact(String contact) {
        currentContact = contact;
    }

    void clearCurrentContact() {
        currentContact = null;
    }

    // ---- sending ----

    private static String typeLabel(int msgType) {
        // The labels come from MessageDbManager's tags when they are set, with English fallbacks
        // otherwise. Type 3 always gets the fixed "[Location]". Numbering: 5 image, 6 voice, 7
        // video, 8 vCard, 3 location, and anything else is a file.
        switch (msgType) {
            case 5:
                return MessageDbManager.imageTag != null ? MessageDbManager.imageTag : "[Image]";
            case 6:
                return MessageDbManager.voiceTag != null ? MessageDbManager.voiceTag : "[Voice message]";
            case 7:
                return MessageDbManager.videoTag != null ? MessageDbManager.videoTag : "[Video]";
            case 8:
                return MessageDbManager.vcardTag != null ? MessageDbManager.vcardTag : "[vCard]";
            case 3:
                return "[Location]";
            default:
                return MessageDbManager.fileTag != null ? MessageDbManager.fileTag : "[File]";
        }
    }

    /**
     * Message type of a share type as Messaging numbers them: 0 image, 1 voice, 2 vCard, 3 file,
     * 4 video, 5 location.
     */
    private static int msgTypeOf(int shareType) {
        // The default branch covers share type 3, a file, and any unknown value, so both give
        // message type 4. For example, share 4 gives 7 (video), and share 9 gives 4.
        switch (shareType) {
            case 0:
                return 5;
            case 1:
                return 6;
            case 2:
                return 8;
            case 4:
                return 7;
            case 5:
                return 3;
            default:
                return 4;
        }
    }

    /**
     * Share type of a stored file type, for the client library.
     */
    int toSciShareType(String fileType) {
        // The inverse of msgTypeOf, applied to the stored file type after MessageDbManager maps
        // it. A mapped type of 4, or any unknown one, becomes share type 3. For example, a file
        // type that maps to 7 gives share 4 (video).
        switch (MessageDbManager.mapMessageType(fileType)) {
            case 5:
                return 0;
            case 6:
                return 1;
            case 8:
                return 2;
            case 7:
                return 4;
            case 3:
                return 5;
            default:
                return 3;
        }
    }

    /**
     * Stores the message row and its file record of one outgoing file in the contact's thread.
     * Returns the record id; msgId[0] gets the message id.
     */
    private long addOutgoing(String contact, String file, int shareType, int duration, long[] msgId,
            String preview, String globalTransId, boolean failed) {
        // The share type picks both the label text and the service-center value stored on the row
        // and the record.
        int msgType = msgTypeOf(shareType);
        long threadId = MessageDbManager.getOrCreateThreadId(contact);
        // A fresh global message id is made on every call, so sending the same file twice yields
        // two distinct messages.
        String globalMsgId = SciIm.imGenerateGlobalMsgId();
        // addGroupMessage also writes the row for a one-to-one chat; the contact is passed as the
        // address.
        long messageId = MessageDbManager.getInstance().addGroupMessage(threadId, contact, typeLabel(msgType),
                globalMsgId, MessageDbManager.serviceCenter(msgType), null, null, null);
        // msgId[0] is filled before the result is checked, so a caller can see a non-positive
        // message id even when -1 is returned.
        if (msgId != null && msgId.length > 0) {
            msgId[0] = messageId;
        }
        // No record is stored without a message row, and -1 tells send to do nothing.
        if (messageId <= 0) {
            return -1;
        }
        // A null path becomes the empty string. File.length gives 0 for a path that does not
        // exist, so the stored size is 0 in both cases.
        File f = new File(file == null ? "" : file);
        // Direction 0 marks the record outgoing, where storeIncoming uses 1, and chat type 1 marks
        // a single chat. The contact fills both peer fields.
        Uri uri = FileTransferDatabase.insertFileTransferEntry(MessageDbManager.resolver, messageId, threadId, 0, file,
                preview, MessageDbManager.serviceCenter(msgType), f.length(), file, duration, 0, 0, contact, contact,
                null, null, globalTransId, 1, null, 0, 0, null, null, null, null);
        // The record id is the last path segment of the returned Uri. A null Uri gives -1, and a
        // non-numeric segment would throw NumberFormatException.
        long recordId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
        // A failed store shows the message as failed and the record as status 7 right away, and
        // nothing is handed to the library.
        if (failed) {
            MessageDbManager.markOutgoingTextFailed(messageId);
            FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, recordId, 7, 0, 0);
        } else {
            // Otherwise the message shows as sending until the library reports completion or
            // failure.
            MessageDbManager.markOutgoingTextSending(messageId);
        }
        return recordId;
    }

    /**
     * Hands a stored record to the client library; a refusal marks it failed and tells so.
     */
    private long send(long recordId, String contact, String file, String preview, int duration, int shareType) {
        // Non-positive ids, such as the -1 from addOutgoing, are returned unchanged, and nothing
        // goes to the library.
        if (recordId <= 0) {
            return recordId;
        }
        // The record id handed over here is what the library later passes back to the
        // FileTransferStore callbacks.
        boolean ok = ImManager.getInstance().transferFile(recordId, contact, file, preview, duration, shareType);
        if (!ok) {
            // A refusal takes the same route as a failure reported by the library: status 7,
            // message status 64 and onFileTransferFailed for each listener.
            removeRecordByThread(recordId, 0);
        }
        // The record id is returned even after a refusal, so a positive result does not mean the
        // transfer started.
        return recordId;
    }

    /**
     * A positive dateUTC is the record of a failed send being sent again.
     */
    private long transfer(String contact, String file, long[] msgId, long dateUTC, String preview, int duration,
            int shareType) {
        // dateUTC is used as a record id here. A record found under it is reused with its message,
        // so no second row appears for the resend.
        if (dateUTC > 0) {
            FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(dateUTC);
            if (entry != null) {
                // This path writes msgId[0] without checking the array, so callers must pass at
                // least one element.
                msgId[0] = entry.getMessageId();
                MessageDbManager.markOutgoingTextSending(entry.getMessageId());
                // The reused record goes back to status 0 with its progress reset to 0 of 0 before
                // it is sent again.
                FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, dateUTC, 0, 0, 0);
                return send(dateUTC, contact, file, preview, duration, shareType);
            }
        }
        // An unknown id falls through to a fresh row, just as a non-positive dateUTC does.
        long recordId = addOutgoing(contact, file, shareType, duration, msgId, preview, null, false);
        return send(recordId, contact, file, preview, duration, shareType);
    }

    long transferImageFile(String contact, String file, long[] msgId, long dateUTC, String preview) {
        return transfer(contact, file, msgId, dateUTC, preview, 0, 0);
    }

    long transferPttFile(String contact, String file, long[] msgId, int duration, long dateUTC) {
        return transfer(contact, file, msgId, dateUTC, null, duration, 1);
    }

    long transferVcardFile(String contact, String file, long[] msgId, long dateUTC, String preview) {
        return transfer(contact, file, msgId, dateUTC, preview, 0, 2);
    }

    long transferOtherFile(String contact, String file, long[] msgId, long dateUTC, String preview) {
        return transfer(contact, file, msgId, dateUTC, preview, 0, 3);
    }

    long transferVideoFile(String contact, String file, long[] msgId, long dateUTC, String preview) {
        // The duration and the fallback preview come from the video file itself when a path is
        // given. A preview supplied by the caller takes precedence.
        int duration = 0;
        if (!TextUtils.isEmpty(file)) {
            // This saves a ".jpg" frame beside the video even when the caller's preview is the one
            // kept.
            Object[] obj = getVideoImageAndDuration(context, file);
            duration = ((Integer) obj[1]).intValue();
            if (TextUtils.isEmpty(preview)) {
                preview = (String) obj[0];
            }
        }
        return transfer(contact, file, msgId, dateUTC, preview, duration, 4);
    }

    /**
     * The location is written to the file at path, which is what goes to the peer.
     */
    long transferLocationFile(String contact, String locationInfo, String path, long[] msgId, long dateUTC) {
        // The location text overwrites whatever is at path. A write failure is only logged, and
        // the transfer still goes ahead with whatever the file holds.
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                // A null locationInfo throws here and is caught by the catch below like any other
                // write failure.
                out.write(locationInfo.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogApi.e("IM_FileTransferManager", "transferLocationFile write " + path + " error:" + e.getMessage());
        }
        return transfer(contact, path, msgId, dateUTC, null, 0, 5);
    }

    /**
     * Stores a file that could not be sent, marked failed (share type, duration).
     */
    long transferShareFile(String contact, String file, int shareType, int duration, long[] msgId, String preview) {
        // Nothing goes to the library. The message is failed and the record is at status 7 from
        // the start, and the record id is returned.
        return addOutgoing(contact, file, shareType, duration, msgId, preview, null, true);
    }

    long transferShareFileAsFailed(String contact, String file, int shareType, int duration, String preview) {
        // The message id lands in a throwaway array, so only the record id reaches the caller.
        return addOutgoing(contact, file, shareType, duration, new long[1], preview, null, true);
    }

    private long addGroupFile(long threadId, String file, int shareType, int duration, long[] msgId, String preview,
            String globalTransId, int chatType) {
        // Chat type 3 writes a mass-message row, and any other value writes an outgoing group
        // attachment row.
        int msgType = msgTypeOf(shareType);
        long messageId = chatType == 3
                ? MessageDbManager.addAttachMassMessage(threadId, msgType, typeLabel(msgType), null, null, null)
                : MessageDbManager.addOutgoingAttachGroupMessage(threadId, msgType, typeLabel(msgType));
        if (msgId != null && msgId.length > 0) {
            msgId[0] = messageId;
        }
        File f = new File(file == null ? "" : file);
        // Unlike single-chat records, no peer or sender fields are stored, and the chat type is
        // passed through. The record is left at its inserted status until the library reports.
        Uri uri = FileTransferDatabase.insertFileTransferEntry(MessageDbManager.resolver, messageId, threadId, 0, file,
                preview, MessageDbManager.serviceCenter(msgType), f.length(), file, duration, 0, 0, null, null, null,
                null, globalTransId, chatType, null, 0, 0, null, null, null, null);
        return uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
    }

    long transferGroupFile(String groupName, String file, int shareType, int duration, long fileDbId, long[] msgId,
            String preview, String globalTransId, String contributionId) {
        // An unknown group name returns -1, and nothing is stored or sent.
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByName(groupName);
        if (info == null) {
            return -1;
        }
        // A positive fileDbId reuses that record without a new row, and msgId is then left
        // untouched.
        long recordId = fileDbId > 0 ? fileDbId
                : addGroupFile(info.getThreadId(), file, shareType, duration, msgId, preview, globalTransId, 2);
        if (recordId > 0) {
            // Only positive record ids are sent, so a failed insert in addGroupFile returns -1
            // without a send.
            resendGroupFile(info, recordId, file, shareType, duration, globalTransId, preview, contributionId, null);
        }
        return recordId;
    }

    long resetTransferGroupFileToDb(String groupName, long fileDbId, long[] msgId) {
        // Only the status is reset to 0; nothing is sent from here. fileDbId is returned even when
        // no record exists.
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(fileDbId);
        if (entry != null) {
            // msgId must hold at least one element whenever the record exists.
            msgId[0] = entry.getMessageId();
            FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, fileDbId, 0, 0, 0);
        }
        return fileDbId;
    }

    long transferShareFileWithId(String groupName, String file, int shareType, int duration, long[] msgId,
            String preview, String globalTransId, String contributionId, String replyTo) {
        // fileDbId 0 makes transferGroupFile always create a new record.
        return transferGroupFile(groupName, file, shareType, duration, 0, msgId, preview, globalTransId,
                contributionId);
    }

    void resendGroupFile(ChatGroupInfo info, long recordId, String file, int shareType, int duration,
            String globalTransId, String preview, String contributionId, String replyTo) {
        // The group's name, topic and description come from the stored group info, with an empty
        // participant array.
        boolean ok = ImManager.getInstance().transferGroupFile(recordId, info.getName(), info.getTopic(),
                info.getDescription(), new String[0], file, duration, globalTransId, preview, shareType, null,
                contributionId, null);
        // A refusal marks the record failed and tells the screens and listeners, just as single
        // sends do.
        if (!ok) {
            removeRecordByThread(recordId, 0);
        }
    }

    long transferMassFile(long threadId, List contacts, String file, int shareType, int duration, long dateUTC,
            long[] msgId, String preview, String globalTransId, String contributionId) {
        // Chat type 3 stores a mass-message row for the thread before anything is handed to the
        // library.
        long recordId = addGroupFile(threadId, file, shareType, duration, msgId, preview, globalTransId, 3);
        // The library call runs only for a positive record id. A refusal marks the record failed,
        // and the record id is returned either way.
        if (recordId > 0 && !ImManager.getInstance().transferMassFile(recordId, null, contacts,
                file, duration, globalTransId, preview, shareType, null, contributionId, null)) {
            removeRecordByThread(recordId, 0);
        }
        return recordId;
    }

    long transferMassLocationFile(long threadId, List contacts, String locationInfo, String path, int shareType,
            int duration, long dateUTC, long[] msgId, String preview, String globalTransId, String contributionId) {
        // As in transferLocationFile, the text overwrites the file at path, and a write failure is
        // only logged before sending.
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(locationInfo.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            LogApi.e("IM_FileTransferManager", "transferMassLocationFile write error:" + e.getMessage());
        }
        return transferMassFile(threadId, contacts, path, shareType, duration, dateUTC, msgId, preview, globalTransId,
                contributionId);
    }

    /**
     * Prepares a failed single file to be sent again (CMD_SINGLE_RESEND_FILE).
     */
    void updateFileTransferType(long recordId, String peerUri, String fileName, String compressPath, int duration,
            String fileType) {
        // With no record under the id nothing happens; the record, and the message row linked to
        // it, are reused.
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            MessageDbManager.markOutgoingTextSending(entry.getMessageId());
            // The stored file type is turned back into a share type so that the library gets the
            // same kind as the first attempt.
            send(recordId, peerUri, fileName, compressPath, duration, toSciShareType(fileType));
        }
    }

    // ---- receiving: accept, reject, cancel ----

    private String receivePath(FileTransferEntry entry) {
        // Only the last path component of the stored name is kept, so received files always land
        // in the one folder. A null name becomes "file".
        String name = new File(entry.getFileName() == null ? "file" : entry.getFileName()).getName();
        File dir = new File(SysApi.DEFAULT_FILE_STORED_LOCATION, "received");
        // A failed mkdirs is only logged; the reservation below then fails or ends the loop.
        if (!dir.exists() && !dir.mkdirs()) {
            LogApi.d("IM_FileTransferManager", "receivePath mkdirs " + dir);
        }
        String path = new File(dir, name).getPath();
        // existThenRenameFile proposes a free name, and createNewFile claims it. If another writer
        // claims it first, the loop asks again, so two offers never share a file.
        do {
            path = SysApi.FileUtils.existThenRenameFile(path);
        } while (!reserveFile(new File(path)));
        return path;
    }

    private static boolean reserveFile(File target) {
        try {
            // Returns false only when the file already exists, which repeats the loop.
            return target.createNewFile();
        } catch (IOException e) {
            // An IOException ends the loop on that path with no file reserved.
            return true;
        }
    }

    /**
     * Accepts the incoming file of the record: downloaded from its link when it has one, else
     * through the share session.
     */
    void notifyIncomingRecord(long recordId, boolean isBurn) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry == null) {
            return;
        }
        // The local path is chosen and reserved before the accept, so the library writes into a
        // file that already exists.
        String path = receivePath(entry);
        boolean ok;
        // A stored download link decides the route: a download for linked files, otherwise an
        // accept of the share session by its transfer id.
        if (!TextUtils.isEmpty(entry.getDownloadUrl())) {
            ok = ImManager.getInstance().downloadFile(entry.getPeerUri(), recordId, entry.getDownloadUrl(), path,
                    entry.getGlobalTransId(), entry.getFileSize(), entry.getDuration(),
                    toSciShareType(entry.getFileType()), entry.getTransferType(), null, null, null);
        } else {
            ok = ImManager.getInstance().handleAcceptFileTransfer(recordId, entry.getTransferId(), path);
        }
        // The stored file name becomes the local path even when the accept fails.
        FileTransferDatabase.updateFileName(MessageDbManager.resolver, recordId, path);
        // The state is 1 (accepted) or 7 (failed). Only 7 changes the message status, to 64.
        applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), ok ? 1 : 7);
    }

    void acceptFileTransfer(long recordId) {
        notifyIncomingRecord(recordId, false);
    }

    void rejectIncomingFileTransfer(long recordId, boolean isBurn) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            // The record is marked rejected (5) whatever the library call returns.
            ImManager.getInstance().rejectFileTransfer(recordId, entry.getTransferId(), 0);
            applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), 5);
        }
    }

    void rejectFileTransferSession(long recordId, int reason) {
        rejectIncomingFileTransfer(recordId, false);
    }

    void cancelFileTransferByEntry(long recordId, boolean isBurn) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            // The record is marked canceled (4) whatever the library call returns, and listeners
            // hear onFileTransferCanceled.
            ImManager.getInstance().cancelFileTransfer(recordId, entry.getTransferId(), 0);
            applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), 4);
        }
    }

    void cancelFileTransferSession(long recordId, int reason) {
        cancelFileTransferByEntry(recordId, false);
    }

    /**
     * Ends the transfer of a group session; the record goes too when needDelete.
     */
    void closeFileTransfer(long recordId, int shareType, long transferId, boolean needDelete) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry == null) {
            return;
        }
        // This cancels through SciShare directly with the stored transfer id, not through
        // ImManager.
        SciShare.cancel(entry.getTransferId());
        if (needDelete) {
            // The delete is posted and runs later on the handler thread. Only the record goes, and
            // no cancel state is told to listeners.
            handler.post(new RemoveTask(this, entry.getThreadId(), recordId));
        } else {
            applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), 4);
        }
    }

    // ---- what the status changes do ----

    FileMessage toMessage(FileTransferEntry entry) {
        return entry == null ? null : MessageDbManager.getFileMessageByRecordId(entry.getRecordId());
    }

    void setTransferStatus(FileTransferEntry entry, int status) {
        // Progress is reset to 0 of 0 along with every status written here.
        FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, entry.getRecordId(), status,
                0, 0);
    }

    /**
     * Sets the message's send status (16 sent, 4 received, 64 failed, ...) and tells the screens.
     */
    void notifyMessageStatus(FileMessage message, int status) {
        if (message == null) {
            return;
        }
        // For single-chat outgoing messages, only 64 (failed) and 16 (sent) change the database.
        // Incoming single-chat messages keep their database status.
        if (message.isSender() && message.getChatType() == 1) {
            if (status == 64) {
                MessageDbManager.markOutgoingTextFailed(message.getMsgId());
            } else if (status == 16) {
                MessageDbManager.setMessageSentByMsgId(message.getMsgId());
            }
        } else if (message.getChatType() != 1) {
            // Group and mass messages, in either direction, store 4 for a failure and 0 for
            // anything else.
            MessageDbManager.markGroupMessageStatus(message.getMsgId(), status == 64 ? 4 : 0);
        }
        message.setStatus(status);
        message.setFileStatus(status);
        // The broadcast goes out even when the database was left unchanged, so screens always see
        // the new in-memory status.
        MessagingApi.broadcastMessage(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, message);
        if (message.isSender()) {
            MessagingApi.ananlysis(message);
        }
    }

    /**
     * Stores a transfer state and tells the screens (state as in the class comment).
     */
    void applyTransferState(long threadId, long recordId, int chatType, int state) {
        // Progress is reset to 0 of 0 with every state.
        FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, recordId, state, 0, 0);
        FileMessage message = MessageDbManager.getFileMessageByRecordId(recordId);
        if (message != null) {
            // Only state 7 changes the message status, to 64. For other states the message is
            // re-broadcast with its current status.
            notifyMessageStatus(message, state == 7 ? 64 : message.getStatus());
        }
        for (FileTransferListener listener : fileTransferListeners) {
            // States 0, 2, 3 and 6 reach no listener method. State 6, for example, is stored and
            // broadcast, but the listeners stay silent.
            switch (state) {
                case 1:
                    listener.onFileTransferAccepted(recordId);
                    break;
                case 4:
                    listener.onFileTransferCanceled(recordId);
                    break;
                case 5:
                    listener.onFileTransferRejected(recordId);
                    break;
                case 7:
                    listener.onFileTransferFailed(recordId);
                    break;
                default:
                    break;
            }
        }
    }

    void removeTransfer(long threadId, long recordId) {
        // Only the file record is deleted; the message row stays. Screens get a generic
        // database-changed broadcast.
        FileTransferDatabase.deleteFileTransferByRecordId(MessageDbManager.resolver, recordId);
        MessagingApi.broadcastDbChanged();
    }

    /**
     * A received file is complete: its row, listed since the offer (storeIncoming), takes the body
     * as text when given and, where the caller adds it to the conversation, is told as changed.
     */
    void addReceivedToConversation(FileTransferEntry entry, boolean addRow, String label, String body) {
        if (body != null) {
            FileTransferDatabase.updateFileMsgIdAndFileContent(MessageDbManager.resolver, entry.getRecordId(),
                    entry.getMessageId(), body);
        }
        FileMessage message = MessageDbManager.getFileMessageByRecordId(entry.getRecordId());
        // With addRow false, nothing is broadcast and only the body, if any, is stored.
        if (message != null && addRow) {
            MessagingApi.broadcastMessage(MessagingApi.EVENT_MESSAGE_STATUS_CHANGED, message);
        }
    }

    void notifyRecordChanged(long recordId, boolean changed, boolean hasPreview) {
        // One generic database-changed broadcast goes out for every call.
        MessagingApi.broadcastDbChanged();
    }

    /**
     * A completed location file: the record has done its work.
     */
    void onLocationCompleted(long recordId, int direction) {
        FileMessage message = MessageDbManager.getFileMessageByRecordId(recordId);
        // Direction 1 (received) gives status 4, and any other direction gives 16. A null message
        // is ignored by notifyMessageStatus.
        notifyMessageStatus(message, direction == 1 ? 4 : 16);
    }

    // ---- FileTransferStore: what the client library reports, by record id ----

    /**
     * Links the record to the library's transfer id.
     */
    @Override
    public boolean isRecordExist(long recordId, long transferId) {
        // The result is whatever saveFileTransferId returns.
        return MessageDbManager.saveFileTransferId(recordId, transferId);
    }

    /**
     * Progress: bytes done of the total.
     */
    @Override
    public void updateRecordStatus(long recordId, long transferId, int bytes, int total) {
        // Every report stores status 2 (transferring) with the counts; a report of 512 of 2048
        // bytes stores exactly those numbers. Both counts are int, so they stay below 2^31.
        FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, recordId, 2, bytes, total);
        // Listeners hear of the progress before the screens are sent
        // EVENT_MESSAGE_PROGRESS_CHANGED.
        for (FileTransferListener listener : fileTransferListeners) {
            listener.onUpdateFileTransferProgress(recordId, bytes, total);
        }
        FileMessage message = MessageDbManager.getFileMessageByRecordId(recordId);
        if (message != null) {
            MessagingApi.broadcastMessage(MessagingApi.EVENT_MESSAGE_PROGRESS_CHANGED, message);
        }
    }

    /**
     * The transfer completed (sent or received); the work per kind runs on the reporting thread.
     */
    @Override
    public void deleteRecord(long recordId, long transferId) {
        // Status 3 is written before the record is looked up, and an unknown id stops after that
        // write.
        FileTransferDatabase.updateTransferStatusAndProgress(MessageDbManager.resolver, recordId, 3, 0, 0);
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry == null) {
            return;
        }
        Thread done;
        // The mapped file type picks the runner. Mapped type 4, and any other unmatched value,
        // goes to FileCompletedThread.
        switch (MessageDbManager.mapMessageType(entry.getFileType())) {
            case 5:
                done = new ImageCompletedThread(this, entry);
                break;
            case 7:
                done = new VideoCompletedThread(this, entry);
                break;
            case 8:
                done = new VcardCompletedThread(this, entry);
                break;
            case 3:
                done = new LocationCompletedThread(this, entry);
                break;
            case 6:
                done = new PttCompletedThread(this, entry, recordId);
                break;
            default:
                done = new FileCompletedThread(this, entry, recordId);
                break;
        }
        // Only the handler messages that each runner posts move the later work to the handler
        // thread.
        done.run();
    }

    /**
     * The transfer failed.
     */
    @Override
    public void removeRecordByThread(long recordId, long transferId) {
        // An unknown record id is ignored. A known one ends at status 7 with message status 64,
        // and every listener hears onFileTransferFailed.
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            setTransferStatus(entry, 7);
            notifyMessageStatus(toMessage(entry), 64);
            for (FileTransferListener listener : fileTransferListeners) {
                listener.onFileTransferFailed(recordId);
            }
        }
    }

    /**
     * The transfer was canceled.
     */
    @Override
    public void updateSendStatus(long recordId, long transferId) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            // An unknown record id is ignored. A known one ends at state 4, and listeners hear
            // onFileTransferCanceled.
            applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), 4);
        }
    }

    public void onTransferCancelled(long recordId, long transferId) {
        // Same effect as updateSendStatus.
        updateSendStatus(recordId, transferId);
    }

    /**
     * The peer rejected the file.
     */
    @Override
    public void updateRecordState(long recordId, long transferId) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            // Unlike the other callbacks, the rejection is posted, so state 5 is applied later on
            // the handler thread.
            handler.post(new RecordStateTask(this, entry.getThreadId(), recordId, entry.getChatType(), 5));
        }
    }

    /**
     * The peer accepted the file: the transfer id is kept with the record.
     */
    @Override
    public void updateTransferId(long recordId, long transferId) {
        // The transfer id is saved before the lookup, so it is stored even when no entry is
        // returned.
        MessageDbManager.saveFileTransferId(recordId, transferId);
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        if (entry != null) {
            applyTransferState(entry.getThreadId(), recordId, entry.getChatType(), 1);
        }
    }

    @Override
    public long findTransferId(long recordId, String globalTransId) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByRecordId(recordId);
        // Returns -1 when the record id is unknown. globalTransId plays no part in the lookup.
        return entry == null ? -1 : entry.getTransferId();
    }

    @Override
    public boolean hasRecord(long recordId, String globalTransId) {
        // Only the global transfer id decides the result, whatever recordId is.
        return MessageDbManager.getInstance().getFileTransferEntryByGlobalTransId(globalTransId) != null;
    }

    @Override
    public long findRecordIdByGlobalId(String globalTransId) {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByGlobalTransId(globalTransId);
        return entry == null ? -1 : entry.getRecordId();
    }

    /**
     * A file offered by a peer: its message row and record are stored in the peer's thread (or
     * the group's), and the message is told as incoming; auto-accepted kinds are accepted at once.
     */
    private long storeIncoming(long transferId, String peerUri, String senderName, String fileName, long fileSize,
            String globalMsgId, String globalMsgTime, String globalTransId, long duration, String preview,
            String downloadUrl, long validity, int transferType, String contributionId, String replyTo, int msgType,
            long groupThreadId) {
        // The user part of the peer URI is the stored address; when it is empty, the whole URI is
        // used.
        String address = MessageUtil.getUriUserPart(peerUri);
        if (TextUtils.isEmpty(address)) {
            address = peerUri;
        }
        // A positive group thread marks a group offer (chat type 2); otherwise it is a single chat
        // in the peer's own thread.
        int chatType = groupThreadId > 0 ? 2 : 1;
        long threadId;
        long msgId;
        if (chatType == 1) {
            threadId = MessageDbManager.getOrCreateThreadId(address);
            msgId = MessageDbManager.getInstance().addGroupMessageTyped(threadId, address, typeLabel(msgType),
                    globalMsgId, globalMsgTime, MessageDbManager.serviceCenter(msgType), contributionId, null, replyTo);
        } else {
            threadId = groupThreadId;
            // Group rows take the current clock time together with the peer's address as sender.
            msgId = MessageDbManager.addIncomingAttachGroupMessage(threadId, msgType, address, typeLabel(msgType),
                    globalMsgId, System.currentTimeMillis(), false, contributionId, null, replyTo, globalMsgTime);
        }
        // No record is stored without a message row, and -1 is returned.
        if (msgId <= 0) {
            return -1;
        }
        // Direction 1 marks the record incoming. No local path is stored yet; notifyIncomingRecord
        // later writes the reserved path as the file name.
        Uri uri = FileTransferDatabase.insertFileTransferEntry(MessageDbManager.resolver, msgId, threadId, 1, fileName,
                preview, MessageDbManager.serviceCenter(msgType), fileSize, null, (int) duration, transferId, 0,
                senderName, address, globalMsgId, globalMsgTime, globalTransId, chatType, downloadUrl, validity,
                transferType, contributionId, null, replyTo, null);
        long recordId = uri == null ? -1 : Long.parseLong(uri.getLastPathSegment());
        if (recordId <= 0) {
            return -1;
        }
        // The offer is broadcast before any auto-accept, so screens see the incoming message
        // before its accepted state.
        FileMessage message = MessageDbManager.getFileMessageByRecordId(recordId);
        if (message != null) {
            MessagingApi.broadcastMessage(MessagingApi.EVENT_MESSAGE_INCOMING, message);
        }
        // Voice, location and vCard offers in a single chat are always accepted, while images and
        // videos follow their flags. For example, a single-chat image with imageAutoAccept false
        // waits, and any group offer follows groupFileAutoAccept only.
        boolean accept = chatType == 2 ? groupFileAutoAccept
                : (msgType == 5 && imageAutoAccept) || (msgType == 7 && videoAutoAccept) || msgType == 6
                        || msgType == 3 || msgType == 8;
        autoAccept = accept;
        if (accept) {
            notifyIncomingRecord(recordId, false);
        }
        return recordId;
    }

    /**
     * An image.
     */
    @Override
    public void insertFileRecord(long transferId, String peerUri, String senderName, String fileName, int fileSize,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contributionId, String replyTo) {
        // fileSize arrives as int and is widened to long. Group thread 0 makes this a single-chat
        // offer.
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                0, preview, downloadUrl, validity, transferType, contributionId, replyTo, 5, 0);
    }

    /**
     * A video.
     */
    @Override
    public void insertGroupFileRecord(long transferId, String peerUri, String senderName, String fileName,
            int fileSize, String globalMsgId, String globalMsgTime, String globalTransId, long duration,
            String preview, String downloadUrl, long validity, int transferType, String contributionId,
            String replyTo) {
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                duration, preview, downloadUrl, validity, transferType, contributionId, replyTo, 7, 0);
    }

    /**
     * A voice clip.
     */
    @Override
    public void insertSingleFileRecord(long transferId, String peerUri, String senderName, String fileName,
            int fileSize, long duration, String globalMsgId, String globalMsgTime, String globalTransId,
            String downloadUrl, long validity, int transferType, String contributionId, String replyTo) {
        // No preview is stored, and the stored duration comes from the library's value.
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                duration, null, downloadUrl, validity, transferType, contributionId, replyTo, 6, 0);
    }

    public void insertPttFileRecord(long transferId, String peerUri, String senderName, String fileName,
            int fileSize, int duration, String globalMsgId, String globalMsgTime, String globalTransId,
            String preview, long validity, int transferType, String contributionId, String replyTo) {
        // No download link is stored, so an accept of this record goes through the share session
        // rather than a download.
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                duration, preview, null, validity, transferType, contributionId, replyTo, 6, 0);
    }

    /**
     * A location.
     */
    @Override
    public void saveFileRecord(long transferId, String peerUri, String senderName, String fileName, int fileSize,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contributionId, String replyTo) {
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                0, preview, downloadUrl, validity, transferType, contributionId, replyTo, 3, 0);
    }

    /**
     * A vCard.
     */
    @Override
    public void replaceFileRecord(long transferId, String peerUri, String senderName, String fileName, int fileSize,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contributionId, String replyTo) {
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                0, preview, downloadUrl, validity, transferType, contributionId, replyTo, 8, 0);
    }

    /**
     * Any other file.
     */
    @Override
    public void updateFileRecord(long transferId, String peerUri, String senderName, String fileName, int fileSize,
            String globalMsgId, String globalMsgTime, String globalTransId, String preview, String downloadUrl,
            long validity, int transferType, String contributionId, String replyTo) {
        storeIncoming(transferId, peerUri, senderName, fileName, fileSize, globalMsgId, globalMsgTime, globalTransId,
                0, preview, downloadUrl, validity, transferType, contributionId, replyTo, 4, 0);
    }

    /**
     * The thread of the group the library names by its global group id, or -1.
     */
    private static long groupThread(String globalGroupId) {
        // Returns -1 when no group has that global id.
        ChatGroupInfo info = MessageDbManager.getInstance().getChatGroupEntryByGlobalId(globalGroupId);
        return info == null ? -1 : info.getThreadId();
    }

    /**
     * A file offered in a group (share id, global group id, ..., sender, file name, size, ...).
     */
    public void onGroupFileReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, String globalMsgId,
            String thumbnail, String globalTransId, long partpList, String preview, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo) {
        // An offer for an unknown group is dropped, and no record or message is stored.
        long thread = groupThread(globalGroupId);
        if (thread > 0) {
            // The sender name and message time are stored null, and no download link is kept, so
            // accepting goes through the share session.
            storeIncoming(transferId, peerUri, null, fileName, fileSize, globalMsgId, null, globalTransId, 0,
                    preview, null, 0, 0, contributionId, replyTo, 4, thread);
        }
    }

    public void onGroupImageReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, String globalMsgId,
            String thumbnail, String globalTransId, long partpList, String preview, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo) {
        long thread = groupThread(globalGroupId);
        if (thread > 0) {
            // Stored as message type 5, so the image label is used; the group's auto-accept flag
            // alone decides acceptance.
            storeIncoming(transferId, peerUri, null, fileName, fileSize, globalMsgId, null, globalTransId, 0,
                    preview, null, 0, 0, contributionId, replyTo, 5, thread);
        }
    }

    public void onGroupPttReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, long duration,
            String globalMsgId, String thumbnail, String globalTransId, long partpList, String locationMapUri,
            long fileState, int isRead, String chatUri, String contributionId, String replyTo) {
        long thread = groupThread(globalGroupId);
        if (thread > 0) {
            // Stored as message type 6 with the reported duration and no preview.
            storeIncoming(transferId, peerUri, null, fileName, fileSize, globalMsgId, null, globalTransId, duration,
                    null, null, 0, 0, contributionId, replyTo, 6, thread);
        }
    }

    public void onGroupVideoReceived(long transferId, String globalGroupId, String conversationId,
            String replyToContributionId, String peerUri, String fileName, long fileSize, long duration,
            String globalMsgId, String thumbnail, String globalTransId, long partpList, String preview,
            String locationMapUri, long fileState, int isRead, String chatUri, String contributionId,
            String replyTo) {
        long thread = groupThread(globalGroupId);
        if (thread > 0) {
            // Stored as message type 7 with the reported duration and preview.
            storeIncoming(transferId, peerUri, null, fileName, fileSize, globalMsgId, null, globalTransId, duration,
                    preview, null, 0, 0, contributionId, replyTo, 7, thread);
        }
    }

    // ---- FileTransferStore members no callback of the client library uses ----

    @Override
    public void insertFileRecordWithSize(long threadId, String peerUri, String fileName, String filePath,
            String fileType, String compressPath, long fileSize, long transferId, String senderName,
            String senderNumber, String globalTransId, long validity, String downloadUrl, long timestamp, int duration,
            String caption, String extra, String mimeType) {
        // Delegates with a null source path; everything else is passed through.
        insertFileRecordWithSizeAndPath(threadId, peerUri, fileName, filePath, fileType, compressPath, fileSize,
                transferId, senderName, senderNumber, globalTransId, validity, downloadUrl, null, timestamp, duration,
                caption, extra, mimeType);
    }

    @Override
    public void insertFileRecordWithSizeAndPath(long threadId, String peerUri, String fileName, String filePath,
            String fileType, String compressPath, long fileSize, long transferId, String senderName,
            String senderNumber, String globalTransId, long validity, String downloadUrl, String sourcePath,
            long timestamp, int duration, String caption, String extra, String mimeType) {
        // Stores only an incoming single-chat record, with message id 0 and no message row, and
        // nothing is broadcast.
        FileTransferDatabase.insertFileTransferEntry(MessageDbManager.resolver, 0, threadId, 1, fileName, compressPath,
                fileType, fileSize, filePath, duration, transferId, 0, senderName, peerUri, mimeType, null,
                globalTransId, 1, downloadUrl, validity, 0, null, null, null, null);
    }

    @Override
    public void insertFileRecordWithUrl(long threadId, String peerUri, String fileName, String filePath,
            String fileType, String compressPath, long fileSize, String senderName, String senderNumber,
            String globalTransId, long validity, String downloadUrl, String sourcePath, long timestamp, int duration,
            String caption, String extra, String mimeType) {
        // The same store with transfer id 0, so the record starts unlinked to any library
        // transfer.
        insertFileRecordWithSizeAndPath(threadId, peerUri, fileName, filePath, fileType, compressPath, fileSize, 0,
                senderName, senderNumber, globalTransId, validity, downloadUrl, sourcePath, timestamp, duration,
                caption, extra, mimeType);
    }

    @Override
    public void updateFileRecordDetail(long threadId, String peerUri, String fileName, String filePath,
            String fileType, String compressPath, long fileSize, String senderName, String senderNumber,
            String globalTransId, long validity, String downloadUrl, String sourcePath, long timestamp, int duration,
            String caption, String extra, String mimeType) {
        // Only the file name of the record found by global transfer id changes. An unknown id
        // changes nothing.
        long recordId = findRecordIdByGlobalId(globalTransId);
        if (recordId > 0) {
            FileTransferDatabase.updateFileName(MessageDbManager.resolver, recordId, fileName);
        }
    }

    /**
     * Runs a transfer state change posted from the library's thread.
     */
    static final class RecordStateTask implements Runnable {
        private FileTransferManager manager;
        private int chatType;
        private long recordId;
        private long threadId;
        private int transferState;

        RecordStateTask(FileTransferManager manager, long threadId, long recordId, int chatType, int transferState) {
            this.manager = manager;
            this.threadId = threadId;
            this.recordId = recordId;
            this.chatType = chatType;
            this.transferState = transferState;
        }

        @Override
        public final void run() {
            manager.applyTransferState(this.threadId, this.recordId, this.chatType, this.transferState);
        }
    }

    /**
     * Deletes a record on the handler thread, and is posted by closeFileTransfer when needDelete
     * is set.
     */
    static final class RemoveTask implements Runnable {
        private FileTransferManager manager;
        private long recordId;
        private long threadId;

        RemoveTask(FileTransferManager manager, long threadId, long recordId) {
            this.manager = manager;
            this.threadId = threadId;
            this.recordId = recordId;
        }

        @Override
        public final void run() {
            manager.removeTransfer(this.threadId, this.recordId);
        }
    }

    /**
     * Receives results from MessageResendManager. status picks the branch: 2 and 4 are send
     * failures carrying a global transfer id string, and 7 and 9 are resend requests carrying a
     * FileTransferEntry.
     */
    static final class ResultDispatcher implements ResultCallback {
        private FileTransferManager manager;

        ResultDispatcher(FileTransferManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onResult(int status, long index, long bytes, Object data) {
            FileTransferEntry entry;
            switch (status) {
                case 2:
                    // The cast assumes data is a String, and any other type throws ClassCastException.
                    this.manager.logger.debug("STATUS_SINGLE_FILE_SEND_FAIL globalTransId =" + ((String) data));
                    entry = MessageDbManager.getInstance().getFileTransferEntryByGlobalTransId((String) data);
                    // An unknown global id yields null, and the failure is dropped without further
                    // action.
                    if (entry != null) {
                        // Single and group send failures are handled the same way: setTransferStatus with 7,
                        // then notifyMessageStatus with 64 on what toMessage builds from the entry.
                        this.manager.setTransferStatus(entry, 7);
                        this.manager.notifyMessageStatus(this.manager.toMessage(entry), 64);
                        this.manager.logger.debug("STATUS_SINGLE_FILE_SEND_FAIL recordId = " + entry.getRecordId() + ", transferId =" + entry.getTransferId());
                        return;
                    }
                    return;
                // The same lookup and failure marking as status 2, logged under the group label.
                case 4:
                    this.manager.logger.debug("STATUS_GROUP_FILE_SEND_FAIL globalTransId =" + ((String) data));
                    entry = MessageDbManager.getInstance().getFileTransferEntryByGlobalTransId((String) data);
                    if (entry != null) {
                        this.manager.setTransferStatus(entry, 7);
                        this.manager.notifyMessageStatus(this.manager.toMessage(entry), 64);
                        this.manager.logger.debug("STATUS_GROUP_FILE_SEND_FAIL recordId = " + entry.getRecordId() + ", transferId =" + entry.getTransferId());
                        return;
                    }
                    return;
                case 7:
                    // data must be a FileTransferEntry or null here, and any other type throws
                    // ClassCastException.
                    entry = (FileTransferEntry) data;
                    if (entry == null) {
                        this.manager.logger.debug("CMD_SINGLE_RESEND_FILE null == fileTransferEntry");
                        return;
                    }
                    // A single-chat resend is dispatched again through updateFileTransferType with the
                    // entry's stored details.
                    this.manager.updateFileTransferType(entry.getRecordId(), entry.getPeerUri(), entry.getFileName(), entry.getCompressPath(), entry.getDuration(), entry.getFileType());
                    this.manager.logger.debug("CMD_SINGLE_RESEND_FILE reSendFileMsg PeerUri=" + entry.getPeerUri() + ",Filename=" + entry.getFileName() + ",RecordId=" + entry.getRecordId() + ",Filetype=" + entry.getFileType() + ",Duration=" + entry.getDuration() + ",CompressPath=" + entry.getCompressPath());
                    return;
                // A group resend needs the group stored for the entry's thread.
                case 9:
                    entry = (FileTransferEntry) data;
                    if (entry == null) {
                        this.manager.logger.debug("CMD_GROUP_RESEND_FILE null == fileTransferEntry");
                        return;
                    }
                    ChatGroupInfo groupInfo = MessageDbManager.getInstance().getChatGroupEntryByThreadId(entry.getThreadId());
                    // The resend type is computed before the group lookup, so it is computed even when
                    // that lookup returns null.
                    int reSendType = this.manager.toSciShareType(entry.getFileType());
                    // Without group info there is nothing to resend to, so the branch stops after
                    // logging.
                    if (groupInfo == null) {
                        this.manager.logger.debug("CMD_GROUP_RESEND_FILE null == entry");
                        return;
                    }
                    // The entry's sender name fills the contributionId parameter and its sender
                    // number the replyTo parameter of resendGroupFile.
                    this.manager.resendGroupFile(groupInfo, entry.getRecordId(), entry.getFileName(), reSendType, entry.getDuration(), entry.getGlobalTransId(), entry.getCompressPath(), entry.getSenderName(), entry.getSenderNumber());
                    this.manager.logger.debug("reSendGroupFile groupthreadid=" + entry.getThreadId() + ",Filename=" + entry.getFileName() + ",globaltransferid=" + entry.getGlobalTransId() + ",RecordId=" + entry.getRecordId() + ",SciFileType=" + reSendType + ",Duration=" + entry.getDuration() + ",CompressPath=" + entry.getCompressPath());
                    return;
                // Any other status is ignored.
                default:
                    return;
            }
        }
    }

    /**
     * Completion work for an image record. deleteRecord calls run directly, so no new thread
     * starts despite the superclass.
     */
    static final class ImageCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;

        ImageCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
            this.manager = manager;
            this.entry = fileTransferEntry;
        }

        @Override
        public final void run() {
            // Stays true for direction 1 only when a compressed file already exists on disk. Other
            // directions keep it true.
            boolean isSupIconMode = true;
            boolean flag = false;
            if (1 == this.entry.getTransferDirection()) {
                // With no usable compressed file, one is generated from the full file and its path is
                // stored on the record.
                if (TextUtils.isEmpty(this.entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.entry.getCompressPath())) {
                    isSupIconMode = false;
                    // The compressed image is made from the received full file, and its path is
                    // stored on the record. The entry object still holds the old value, which the
                    // log line below prints.
                    String compressFile = SysApi.BitmapUtils.createBitMapCompressFile(this.manager.context, this.entry.getFileName());
                    MessageDbManager.updateTransferCompressedFilename(this.entry.getRecordId(), compressFile);
                }
                this.manager.logger.debug("onImageTransferCompleted() isSupIconMode:" + isSupIconMode + ",entry.getCompressPath():" + this.entry.getCompressPath() + ",file:" + this.entry.getFileName());
                SciLog.logQoePrint("ImageShare_downloadOK");
                FileTransferManager fileTransferManager = this.manager;
                FileTransferEntry fileTransferEntry = this.entry;
                // True only when addAfterCompleted is set and the compressed file had to be generated
                // here.
                if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                    flag = true;
                } else {
                    flag = false;
                }
                fileTransferManager.addReceivedToConversation(fileTransferEntry, flag, "[Image]", null);
            } else {
                // Sent images only log; no compressed file or conversation row is handled for
                // them.
                SciLog.logQoePrint("ImageShare_sendOK");
            }
            // Both messages go to the same handler in this order, so listeners hear of completion
            // before the what-1 step runs for the record.
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
            this.manager.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
        }
    }

    /**
     * Completion work for a video record, run inline by deleteRecord like the other runners.
     */
    static final class VideoCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;

        VideoCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
            this.manager = manager;
            this.entry = fileTransferEntry;
        }

        @Override
        public final void run() {
            // Same meaning as in the image path: for direction 1 it becomes false once a thumbnail has
            // to be generated.
            boolean isSupIconMode = true;
            boolean z = false;
            if (1 == this.entry.getTransferDirection()) {
                if (TextUtils.isEmpty(this.entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.entry.getCompressPath())) {
                    isSupIconMode = false;
                    // This also saves a ".jpg" frame beside the received video. Without a frame,
                    // element 0 is the default preview path.
                    Object[] bmArray = FileTransferManager.getVideoImageAndDuration(this.manager.context, this.entry.getFileName());
                    // A null first element becomes an empty string, so the stored thumbnail path is
                    // never null.
                    String videoThumbPath = bmArray[0] != null ? (String) bmArray[0] : "";
                    MessageDbManager.updateTransferCompressedFilename(this.entry.getRecordId(), videoThumbPath);
                }
                // Only chat type 1 reaches addReceivedToConversation here, while the image path calls it for any
                // chat type.
                if (1 == this.entry.getChatType()) {
                    FileTransferManager fileTransferManager = this.manager;
                    FileTransferEntry fileTransferEntry = this.entry;
                    if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                        z = true;
                    }
                    fileTransferManager.addReceivedToConversation(fileTransferEntry, z, "[Video]", null);
                }
            }
            // Completion is posted before the what-1 message for the record, as in the other media
            // paths.
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
            this.manager.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
        }
    }

    /**
     * Completion work for a vCard record, run inline by deleteRecord.
     */
    static final class VcardCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;

        VcardCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
            this.manager = manager;
            this.entry = fileTransferEntry;
        }

        @Override
        public final void run() {
            boolean z = false;
            // No compressed file is generated on this path. The flag only records whether one already
            // exists.
            boolean isSupIconMode = !TextUtils.isEmpty(this.entry.getCompressPath()) && SysApi.FileUtils.isFileExist(this.entry.getCompressPath());
            if (1 == this.entry.getTransferDirection()) {
                // The received file is parsed as a vCard, and its text form is what gets stored.
                VCardEntry vCardEntry = MessageUtil.readVCard(this.entry.getFileName());
                LogApi.d("IM_FileTransferManager", "onVCardTransferCompleted vCardEntry:" + vCardEntry + ", chatType:" + this.entry.getChatType());
                // An unreadable vCard returns before either handler message is posted, so no listener
                // is told of this completion.
                if (vCardEntry == null) {
                    return;
                }
                // Chat type 2 stores the vCard text on the record. Other chat types pass the text to
                // addReceivedToConversation as its last argument.
                if (2 == this.entry.getChatType()) {
                    MessageDbManager.getInstance().saveFileTransferIdWithStr(this.entry.getRecordId(), this.entry.getMessageId(), vCardEntry.toString(), this.entry.getChatType());
                } else {
                    FileTransferManager fileTransferManager = this.manager;
                    FileTransferEntry fileTransferEntry = this.entry;
                    if (FileTransferManager.addAfterCompleted && !isSupIconMode) {
                        z = true;
                    }
                    fileTransferManager.addReceivedToConversation(fileTransferEntry, z, "[vCard]", vCardEntry.toString());
                }
            }
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
            this.manager.handler.obtainMessage(1, isSupIconMode ? 1 : 0, 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
        }
    }

    /**
     * Completion work for a location record. Its what-2 message routes to onLocationCompleted
     * instead of the usual status lookup.
     */
    static final class LocationCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;

        LocationCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry) {
            this.manager = manager;
            this.entry = fileTransferEntry;
        }

        @Override
        public final void run() {
            if (1 == this.entry.getTransferDirection()) {
                // One-element arrays act as out-parameters filled by readRcsLocFile.
                String[] latArray = new String[1];
                String[] lonArray = new String[1];
                String[] descArray = new String[1];
                String[] labelArray = new String[1];
                LogApi.d("IM_FileTransferManager", "onLocationTransferCompleted FileName:" + this.entry.getFileName());
                // The received location file is parsed into latitude, longitude, description and
                // label, which are turned into the stored JSON text.
                SciShare.readRcsLocFile(latArray, lonArray, descArray, labelArray, this.entry.getFileName());
                LogApi.d("IM_FileTransferManager", "onLocationTransferCompleted longitude:" + lonArray[0]);
                String json = Conversation.getTextLocationJson(latArray[0], lonArray[0], descArray[0], labelArray[0]);
                // A null json returns early and skips both handler messages.
                if (json == null) {
                    return;
                }
                // Always passes true, whatever addAfterCompleted holds.
                this.manager.addReceivedToConversation(this.entry, true, "[Location]", json);
            }
            // arg2 5 routes the handler to onLocationCompleted. The what-1 message below always carries arg1
            // 1.
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 5, Long.valueOf(this.entry.getRecordId())).sendToTarget();
            this.manager.handler.obtainMessage(1, 1, 0, Long.valueOf(this.entry.getRecordId())).sendToTarget();
        }
    }

    /**
     * Completion work for a voice clip. The record id from deleteRecord, not the entry's, tags
     * both handler messages.
     */
    static final class PttCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;
        private long recordId;

        PttCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry, long recordId) {
            this.manager = manager;
            this.entry = fileTransferEntry;
            this.recordId = recordId;
        }

        @Override
        public final void run() {
            // Only chat type 1 with direction 1 is passed on, and addAfterCompleted is passed as it
            // stands.
            if (1 == this.entry.getChatType() && 1 == this.entry.getTransferDirection()) {
                this.manager.addReceivedToConversation(this.entry, FileTransferManager.addAfterCompleted, "[Voice message]", null);
            }
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 0, Long.valueOf(this.recordId)).sendToTarget();
            // arg1 is always 0 here, so the handler passes false as its third argument.
            this.manager.handler.obtainMessage(1, 0, 0, Long.valueOf(this.recordId)).sendToTarget();
        }
    }

    /**
     * Completion work for any other file kind, including the default branch of deleteRecord.
     */
    static final class FileCompletedThread extends Thread {
        private FileTransferManager manager;
        private FileTransferEntry entry;
        private long recordId;

        FileCompletedThread(FileTransferManager manager, FileTransferEntry fileTransferEntry, long recordId) {
            this.manager = manager;
            this.entry = fileTransferEntry;
            this.recordId = recordId;
        }

        @Override
        public final void run() {
            boolean isSupIconMode;
            // The compressed file counts as present only when a path is stored and the file exists
            // on disk.
            if (TextUtils.isEmpty(this.entry.getCompressPath()) || !SysApi.FileUtils.isFileExist(this.entry.getCompressPath())) {
                isSupIconMode = false;
            } else {
                isSupIconMode = true;
            }
            // This path also requires autoAccept, which the other media paths do not check.
            boolean z = FileTransferManager.addAfterCompleted && this.manager.autoAccept && !isSupIconMode;
            if (1 == this.entry.getChatType() && 1 == this.entry.getTransferDirection()) {
                this.manager.addReceivedToConversation(this.entry, z, "[File]", null);
            }
            this.manager.logger.debug("onFileTransferCompleted() isNeedAddSmsDB = " + z);
            this.manager.handler.obtainMessage(2, this.entry.getTransferDirection(), 0, Long.valueOf(this.recordId)).sendToTarget();
            // The what-1 message is posted only when z is true. Otherwise only the completion message
            // goes out.
            if (z) {
                this.manager.handler.obtainMessage(1, 0, 0, Long.valueOf(this.recordId)).sendToTarget();
            }
        }
    }

    /**
     * Runs the completion steps on init's thread. what 1 asks for a database-changed broadcast,
     * and what 2 tells listeners of the completion and sets the final message status.
     */
    static final class CompletionHandler extends Handler {
        private FileTransferManager manager;

        CompletionHandler(FileTransferManager manager) {
            this.manager = manager;
        }

        @Override
        public final void handleMessage(android.os.Message msg) {
            boolean z = false;
            long recordId;
            switch (msg.what) {
                case 1:
                    // obj must be a Long, and any other type throws ClassCastException.
                    recordId = ((Long) msg.obj).longValue();
                    // Only arg1 equal to 1 yields true for the third argument. The second argument is
                    // always true.
                    if (msg.arg1 == 1) {
                        z = true;
                    }
                    this.manager.notifyRecordChanged(recordId, true, z);
                    return;
                case 2:
                    // arg1 carries the record's transfer direction as the runner posted it.
                    recordId = ((Long) msg.obj).longValue();
                    int transferDirection = msg.arg1;
                    // Listeners are notified before any other step in this branch.
                    for (FileTransferListener listener : FileTransferManager.fileTransferListeners) {
                        listener.onFileTransferCompleted(recordId);
                    }
                    // arg2 equal to 5 skips the file message lookup and calls onLocationCompleted instead. The
                    // location thread posts this value.
                    if (msg.arg2 == 5) {
                        this.manager.onLocationCompleted(recordId, transferDirection);
                        return;
                    }
                    FileMessage fileMessage = MessageDbManager.getInstance().getFileMessageByRecordId(recordId);
                    // Direction 1 passes 4, and any other direction passes 16.
                    if (1 == transferDirection) {
                        this.manager.notifyMessageStatus(fileMessage, 4);
                        return;
                    } else {
                        this.manager.notifyMessageStatus(fileMessage, 16);
                        return;
                    }
                default:
                    return;
            }
        }
    }
}
