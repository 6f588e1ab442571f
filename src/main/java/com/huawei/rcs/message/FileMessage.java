/*
 * Wraps a file-transfer message and fills its file details (sizes, name, preview path, duration,
 * status) from the message database only when first asked for them. Each getter checks its field
 * against the -1 or null starting value and calls init() if needed. init() copies values from a
 * database copy of the same message, or resets them to zero or empty when none is found. update()
 * refreshes the base message and then re-runs init(). The transfer actions (accept, cancel,
 * reject, reSend) find the file record id and pass it to Messaging or a FileTransferManager,
 * choosing the call by chat type.
 */
package com.huawei.rcs.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.rcs.client.ClientApi;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.sci.SciLog;

/**
 * This class is base class of all File message's wrapper class. It loads the file details of the message from the db
 * and provides interface for the application layer.
 * 
 */
public class FileMessage extends Message
{

    protected FileMessage(long msgId, boolean read, PeerInfo peer, String subject, String messageID, int type,
        int chatType)
    {
        super(msgId, read, peer, subject, messageID, type, chatType);
    }

    /**
     * The -1 (or null) starting values mean "not loaded yet"; the setters clamp loaded values to 0
     * or "", so a loaded field no longer looks unloaded.
     */
    private long fileTotalSize = -1;
    private long fileCurSize = -1;
    private String fileName = null;
    private String previewFile = null;
    private int duration = -1;
    private int status = -1;

    /**
     * Tri-state: -1 not yet known, 0 unread, 1 read by peer.
     */
    private int readState = -1;

    /**
     * Accept a file transfer. The accept is skipped if the message status is 32 or 4.
     */
    public void accept()
    {
        // The work runs later on the mSAHandler thread, so the caller returns before the status
        // check or the accept happens.
        ClientApi.mSAHandler.post(new Runnable()
        {

            public final void run()
            {
                // The status is refreshed from the database first, so the check below sees the
                // current transfer state rather than a cached one.
                update();
                SciLog.logApi(TAG, "accept: messageId:" + getKeyId() + ",chatType:" + chatType + ",getStatus():"
                    + getStatus());
                if (getStatus() != 32 && getStatus() != 4)
                {
                    Messaging.getInstance().acceptFileTransfer(recordId(), chatType == 2);
                }
            }
        });
    }

    /**
     * Unlike accept(), this runs on the caller's thread and acts only when the refreshed status is
     * 32.
     */
    public void cancel()
    {
        update();
        SciLog.logApi(TAG, "cancel() messageId:" + getKeyId() + ",chatType:" + chatType + ",getStatus():"
            + getStatus());
        if (getStatus() == 32)
        {
            Messaging.getInstance().cancelFileTransferSession(recordId(), chatType == 2);
        }
    }

    /**
     * The file record of this message, or -1.
     */
    private long recordId()
    {
        FileTransferEntry entry = MessageDbManager.getInstance().getFileTransferEntryByAttachId(getKeyId(), getChatType());
        // A missing entry gives -1, which is still passed on to Messaging by the callers.
        return entry == null ? -1 : entry.getRecordId();
    }

    @Override
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    /**
     * Get the duration of the File, loading it from the db if not known yet.
     */
    protected int getDuration()
    {
        // For types other than 6 and 7, init() never sets the duration, so it stays -1 and each
        // call reloads from the database.
        if (duration == -1)
        {
            init();
        }
        return duration;
    }

    /**
     * Get the current transferred size.
     */
    public long getFileCurSize()
    {
        if (fileCurSize == -1)
        {
            init();
        }
        return fileCurSize;
    }

    /**
     * Get the name of the transferred file.
     */
    public String getFileName()
    {
        // setFileName(null) stores "", so a message with no stored name triggers init() on every
        // call, not just the first.
        if (TextUtils.isEmpty(fileName))
        {
            init();
        }
        return fileName;
    }

    /**
     * Get the total size of the file to transfer.
     */
    public long getFileTotalSize()
    {
        if (fileTotalSize == -1)
        {
            init();
        }
        return fileTotalSize;
    }

    /**
     * Get bitmap preview of the file.
     * 
     * @return a bitmap if the preview file exists (for type 5 messages the file itself is used as fallback), or null
     *         otherwise.
     */
    public Bitmap getPreviewImage()
    {
        Bitmap bitmap = null;
        String prevfile = getPreviewfile();
        boolean exist = SysApi.FileUtils.isFileExist(prevfile);
        // Example: for a type 5 message whose preview path does not exist, the file path itself is
        // tried as the image source.
        if (!exist && getType() == 5)
        {
            prevfile = getFileName();
            exist = SysApi.FileUtils.isFileExist(prevfile);
        }
        if (true == exist)
        {
            bitmap = SysApi.BitmapUtils.createBitMap(MessagingApi.context, prevfile);
        }
        return bitmap;
    }

    public String getPreviewfile()
    {
        // init() sets the preview only when a database row exists, or for types 5 and 7 when none
        // does; other types keep null and reload on each call.
        if (previewFile == null)
        {
            init();
        }
        return previewFile;
    }

    @Override
    public int getStatus()
    {
        int status;
        // Local messages take the status from the base class; the others use the file status
        // loaded from the database.
        if (isLocal)
        {
            status = super.getStatus();
        }
        else
        {
            if (this.status == -1)
            {
                init();
            }
            status = this.status;
        }
        return status;
    }

    @Override
    public int hashCode()
    {
        return super.hashCode();
    }

    protected FileMessage init()
    {
        MessageDbManager.getInstance();
        // Looks up the stored copy of this message by key id and chat type; the returned object is
        // used only as a source of field values.
        FileMessage dbMessage = MessageDbManager.getFileMessageByMessageId(getKeyId(), getChatType());
        LogApi.d(TAG, "init() keyid:" + getKeyId() + ", fileMessage:" + dbMessage);
        if (dbMessage != null)
        {
            setFileCurSize(dbMessage.fileCurSize);
            setFileTotalSize(dbMessage.fileTotalSize);
            setFileName(dbMessage.fileName);
            // The status is stored as is, without clamping, so a stored -1 makes getStatus()
            // reload on every call.
            setFileStatus(dbMessage.getStatus());
            setPreViewfile(dbMessage.previewFile);
            if (type == 6 || type == 7)
            {
                setDuration(dbMessage.duration);
            }
        }
        else
        {
            // With no row, sizes become 0 and the name becomes "", so the getters return defined
            // values instead of the -1 markers.
            setFileCurSize(0);
            setFileTotalSize(0);
            setFileName(null);
            if (type == 5 || type == 7)
            {
                setPreViewfile(null);
            }
            if (type == 6 || type == 7)
            {
                setDuration(0);
            }
        }
        // May return null when the message is not in the database.
        return dbMessage;
    }

    /**
     * Get whether the message is read by peer.
     * 
     * @return true if the message is read by peer;otherwise return false.
     * @see #getStatus()
     */
    public boolean isRead()
    {
        // Local messages always report read. For remote ones only chat type 1 asks the database;
        // other chat types keep -1 and report false until setIsRead() is called.
        if (!isLocal)
        {
            if (readState == -1)
            {
                if (getChatType() == 1)
                {
                    int db_status = MessageDbManager.getReadStatusByMsgId(getKeyId());
                    // Any stored value other than 0 counts as read.
                    readState = db_status == 0 ? 0 : 1;
                }
            }
            return readState == 1 ? true : false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public void reSend(Context context)
    {
        SciLog.logApi(TAG, "reSend");
        long msgId = getMsgId();
        getGlobalMsgId();
        Messaging messaging = Messaging.getInstance();
        // Nothing is sent for a non-positive message id; chat types other than 1, 2 and 3 are also
        // ignored.
        if (msgId > 0 && messaging != null)
        {
            switch (getChatType())
            {
                case 1:
                {
                    messaging.transferFile(getPeer().getAddress(), getFileName(), msgId, getPreviewfile());
                    break;
                }
                case 2:
                {
                    long groupThreadId = ChatGroupMessageDao.getGroupThreadIdByMsgId(context, msgId);
                    String groupTitle = ChatGroupDao.getNameByThreadId(context, groupThreadId);
                    long recordId = MessageDbManager.queryFileRecordIdByMsgId(Long.toString(msgId), 2);
                    // The group file is sent only if a group title is found for the message's
                    // thread.
                    if (groupTitle != null)
                    {
                        messaging.transferGroupFile(groupTitle, getFileName(), recordId, getPreviewfile());
                    }
                    break;
                }
                case 3:
                {
                    long oldungrouptheadid = ChatGroupMessageDao.getGroupThreadIdByMsgId(context, msgId);
                    long recordId = MessageDbManager.queryFileRecordIdByMsgId(Long.toString(msgId), 3);
                    // Mass sends target the thread id and the member numbers stored for that
                    // thread.
                    messaging.transferMassFile(oldungrouptheadid,
                        ChatGroupMessageDao.getGroupMemberNumbers(oldungrouptheadid), getFileName(), recordId,
                        getPreviewfile());
                    break;
                }
            }
        }
    }

    @Override
    public void read()
    {
        super.read();
        // Sets the cached read state directly, so isRead() returns true without a database lookup.
        setIsRead(true);
    }

    /**
     * Reject a file transfer.
     * 
     */
    public void reject()
    {
        FileTransferManager fmg = ManagerRegistry.getGroupManager();
        // The record is looked up by the global message id with chat type 1; -1 means no record
        // was found.
        long recordId = MessageDbManager.queryFileRecordIdByMsgId(getGlobalMsgId(), 1);
        SciLog.logApi(TAG, "reject: messageId:" + getKeyId() + ",chatType:" + chatType + " recordId = "
            + recordId);
        if (-1 != recordId)
        {
            fmg.rejectFileTransferSession(recordId, getType());
            MessageDbManager.getInstance();
            MessageDbManager.getImageMessagesByThread(getConversationId(), 5);
        }
        else
        {
            SciLog.logApi(TAG, "else reject() messageId:" + getKeyId() + ",chatType:" + chatType);
            // Without a record found above, the reject goes through Messaging using the record
            // found by attachment id.
            Messaging.getInstance().rejectFileTransfer(recordId(), chatType == 2);
        }
    }

    protected void setDuration(int duration)
    {
        // Example: a stored duration of -3 or 0 becomes 0, keeping it apart from the -1 "not
        // loaded" marker.
        this.duration = duration <= 0 ? 0 : duration;
    }

    protected void setFileCurSize(long fileCurSize)
    {
        this.fileCurSize = fileCurSize <= 0 ? 0 : fileCurSize;
    }

    protected void setFileName(String fileName)
    {
        this.fileName = fileName == null ? "" : fileName;
    }

    protected void setFileStatus(int status)
    {
        this.status = status;
    }

    protected void setFileTotalSize(long fileTotalSize)
    {
        this.fileTotalSize = fileTotalSize <= 0 ? 0 : fileTotalSize;
    }

    protected void setIsRead(boolean isRead)
    {
        this.readState = isRead ? 1 : 0;
    }

    protected void setPreViewfile(String previewFile)
    {
        this.previewFile = previewFile == null ? "" : previewFile;
    }

    @Override
    public void update()
    {
        super.update();
        init();
    }

}
