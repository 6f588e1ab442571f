/*
 * Runs a one-to-many conversation with chat type 3, which sends each message or file to a held
 * list of recipient numbers under one thread id. createMass resolves group names to numbers and
 * asks Messaging to start the chat. The file, image, video, voice, vcard and text senders each
 * check their input, pass the thread id and recipients to a Messaging transfer call, then reload
 * the stored message by the returned record or message id. remove deletes the thread's
 * file-transfer and message rows. The draft, read, location and "as failed" members return null,
 * false or 0, or do nothing.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MassConversation   extends Conversation
{
    /**
     * Raw list of recipient numbers as Strings; every send method passes it unchanged to Messaging
     * alongside threadId.
     */
    private List recipients;

    /**
     * Fixes chatType at 3, the same value remove() and sendText() use to select this
     * conversation's rows.
     */
    protected MassConversation(List recipients, Message lastMsg,
            long thread_id) {
        this.recipients = recipients;
        this.lastMsg = lastMsg;
        this.threadId = thread_id;
        this.chatType = 3;
    }
    
    /**
     * Returns null for an empty list; a null list fails on isEmpty() with a NullPointerException.
     */
    public static MassConversation createMass(List recipientList)
    {
        if (recipientList.isEmpty()) {
            return null;
        }
        Iterator i = recipientList.iterator();
        List list = new ArrayList();

        for (; i.hasNext();)
        {

            // Each element is cast to String, so a non-String entry throws ClassCastException and
            // aborts the whole call.
            String recipient = (String) i.next();

            // group entries are replaced by their owner's number
            if (recipient.contains("Group")) {
                ChatGroupInfo groupInfo = MessageDbManager.getInstance()
                        .getChatGroupEntryByName(recipient);
                // A group name with no stored entry is dropped, so ["GroupA", "123"] with no match
                // for GroupA starts a chat with only ["123"].
                if (groupInfo != null) {
                    String listnumber = groupInfo.getOwner();
                    list.add(listnumber);
                }
            } else {
                list.add(recipient);
            }

        }

        // The resolved list may hold fewer entries than the input, and it may hold duplicates if
        // an owner number was also listed directly.
        return Messaging.getInstance().initiateMassChat(list);
    }

    /**
     * Members are read from storage by threadId, not from the recipients list held here, so the
     * two can differ.
     */
    public List getMembers() {
        return ChatGroupMessageDao
                .getGroupMemberNumbers(this.threadId);
    }
    
    @Override
    public void read()
    {
    }
    
    @Override
    public void remove()
    {
        // A thread id of 0 or below has no stored rows, so nothing is deleted.
        if (this.threadId <= 0) {
            return;
        }
        // File-transfer rows go first, then the message rows that match both thread_id and
        // chat_type 3; rows of other chat types on the same thread stay.
        FileTransferDatabase.deleteFileTransferByThreadId(MessageDbManager.resolver, this.threadId, 3);
        MessageDbManager.resolver.delete(ChatGroupMessageDao.groupMessageUri, "thread_id=? AND chat_type=?",
                new String[] { String.valueOf(this.threadId), "3" });
    }

    @Override
    public int removeAllMessage() {
        int result = 0;
        return result;
    }

    @Override
    public boolean saveDraft(String body)
    {
        return false;
    }
    
    @Override
    public boolean removeDraft()
    {
        return false;
    }
    
    @Override
    public String getDraft()
    {
        return null;
    }
    
    @Override
    public FileMessage sendFileAsFailed(String file)
    {
    return null;
    }

	@Override
	public FileMessage sendFileAsFailed(String file, String previewImage) {
		return null;
	}
        
    @Override
    public FileMessage sendFile(String filePath)
    {
        SciLog.logApi("IMMassConversation", "sendFile file:" + filePath);
        // Delegates with a null preview, so the two-argument overload skips both the preview log
        // line and the preview check.
        return sendFile(filePath,null);
    }
    
    @Override
    public FileMessage sendFile(String filePath, String previewIcon)
    {

        // The preview is optional; only a non-null one adds this extra log line.
        if (previewIcon != null) {
            SciLog.logApi("IMMassConversation", "sendFile threadId:" + this.threadId + " file:" + filePath + " previewImage:" + previewIcon);
        }

         FileMessage fileMessage = null;
        // Both null and "" return null before Messaging is touched.
        if (TextUtils.isEmpty(filePath)){
            return fileMessage;
        }
        // Any failed check returns null: no Messaging instance, a file that
        // checkGroupShareFileError rejects (false marks a non-image), or a preview that fails
        // checkPreviewFileSizeError.
        Messaging instance = Messaging.getInstance();
        if (instance == null) {
            return fileMessage;
        }else if (MessagingApi.checkGroupShareFileError(filePath, false)
					|| MessagingApi.checkPreviewFileSizeError(previewIcon)) {
				return fileMessage;
			}
        
        // A null session means the transfer was not started, so there is no record to look up.
        FileTransferSession fileSession = instance.transferMassFile(this.threadId,
                recipients, filePath, -1 , previewIcon);
        if (fileSession == null){
            return fileMessage;
        }
        try{
            // getRecordId can throw RemoteException; it is swallowed and the method returns null,
            // as if the send had failed.
            long recordId = fileSession.getRecordId();
            MessageDbManager.getInstance();
            fileMessage = MessageDbManager.getFileMessageByRecordId(recordId);
            if (fileMessage != null) {
				// The local time is stamped on the object returned here after the lookup, not
				// before.
				fileMessage.setLocalDateTime(System.currentTimeMillis());
			}
        } catch (RemoteException e){
           // do nothing
        }
        return fileMessage; 
    }

    @Override
    public LocationMessage sendLocationAsFailed(double longitude, double latitude, String address, String urlLink)
    {
    return null;
    }

	/**
	 * Send location message
	 */
	@Override
	public LocationMessage sendLocation(double longitude, double latitude, String address, String urlLink)
	{
		return null;
	}

    @Override
    public ImageMessage sendImageAsFailed(String file)
    {
    return null;
    }
    
    @Override
    public ImageMessage sendImage(String filePath)
    {
        SciLog.logApi("IMMassConversation", "sendImage : imageFile:" + filePath);
        // Delegates with a null preview, like sendFile.
        return sendImage(filePath,null);
    }
    
    @Override
    public ImageMessage sendImage(String filePath, String previewIcon)
    {

        if (previewIcon != null) {
            SciLog.logApi("IMMassConversation", "sendImage imageFile:" + filePath + " previewImage:" + previewIcon);
        }
        ImageMessage fileMessage = null;
        if (TextUtils.isEmpty(filePath)){
            return fileMessage;
        }
        Messaging instance = Messaging.getInstance();
        if (instance == null) {
            return fileMessage;
        }else if (MessagingApi.checkGroupShareFileError(filePath, true)
					|| MessagingApi.checkPreviewFileSizeError(previewIcon)) {
				return fileMessage;
			}
        
        FileTransferSession fileSession = instance.transferMassImageFile(this.threadId,
                recipients, filePath, -1, previewIcon);
        if (fileSession == null){
            return fileMessage;
        }
        
        try{
            long fileId= fileSession.getRecordId();
            MessageDbManager.getInstance();
            // The record is cast to ImageMessage, so a stored record of another type throws
            // ClassCastException, which the RemoteException catch does not handle.
            fileMessage = (ImageMessage)MessageDbManager.getFileMessageByRecordId(fileId);
			if (fileMessage != null) {
				fileMessage.setLocalDateTime(System.currentTimeMillis());
			}
        } catch (RemoteException e){
           // do nothing
        }
        return fileMessage; 
    }
    
    @Override
    public VideoMessage sendVideoAsFailed(String file)
    {
        return null;
    }

    /**
     * Send video file
     */
    @Override
    public VideoMessage sendVideo(String filePath)
    {
        SciLog.logApi("IMMassConversation", "sendVideo videoFile:" + filePath);
        return sendVideo(filePath,null);
    }

	/**
     * Send video file
	 */
	@Override
	public VideoMessage sendVideo(String filePath, String previewIcon)
	{
		if (previewIcon != null) {
			SciLog.logApi("IMMassConversation", "sendVideo videoFile:" + filePath + " previewImage:" + previewIcon);
		}

		VideoMessage fileMessage = null;
		if (TextUtils.isEmpty(filePath)){
			return fileMessage;
		}
		// Video adds checkShareTimeError to the file and preview checks; any one failing returns
		// null.
		Messaging instance = Messaging.getInstance();
		if (instance == null) {
			return fileMessage;
		} else if (MessagingApi.checkGroupShareFileError(filePath, false)
				|| MessagingApi.checkShareTimeError(filePath)
				|| MessagingApi.checkPreviewFileSizeError(previewIcon)) {
			return fileMessage;
		}

		FileTransferSession fileSession = instance.transferMassVideoFile(this.threadId,
				recipients, filePath, -1, previewIcon);
		if (fileSession == null) {
			return fileMessage;
		}
		try {
			long recordId = fileSession.getRecordId();
			MessageDbManager.getInstance();
			fileMessage = (VideoMessage) MessageDbManager.getFileMessageByRecordId(recordId);
			if (fileMessage != null) {
				fileMessage.setLocalDateTime(System.currentTimeMillis());
			}
		} catch (RemoteException e) {
			// do nothing
		}
		return fileMessage;
	}
    
    @Override
    public VoiceMessage sendVoiceAsFailed(String file, long fileSize)
    {
        return null;
    }
    /**
     * Send voice file
     */
    @Override
    public VoiceMessage sendVoice(String filePath, int durationSec)
    {
        // Voice has no preview: it checks only the file and passes durationSec to
        // transferMassPttFile along with -1L.
        SciLog.logApi("IMMassConversation", "sendVoice voiceFile:" + filePath + " duration:" + durationSec);
        
        VoiceMessage fileMessage = null;
        if (TextUtils.isEmpty(filePath)){
            return fileMessage;
        }
        Messaging instance = Messaging.getInstance();
        if (instance == null) {
            return fileMessage;
        }else if (MessagingApi.checkGroupShareFileError(filePath, false)) {
				return fileMessage;
			}
        
        FileTransferSession fileSession = instance.transferMassPttFile(this.threadId,
                recipients, filePath, durationSec, -1L);
        if (fileSession == null){
            return fileMessage;
        }
        try{
            long recordId = fileSession.getRecordId();
            MessageDbManager.getInstance();
            // The cast to VoiceMessage fails with ClassCastException if the stored record is of
            // another message type.
            fileMessage = (VoiceMessage) MessageDbManager.getFileMessageByRecordId(recordId);
			if (fileMessage != null) {
				fileMessage.setLocalDateTime(System.currentTimeMillis());
			}
        }catch (RemoteException e){
           // do nothing
        }
        
        return fileMessage; 
        
    }
    
    @Override
    public VcardMessage sendVcardAsFailed(String file)
    {
    return null;
    }

	@Override
	public VcardMessage sendVcardAsFailed(String file, String previewImage) {
		return null;
	}

    /**
     * Send vcard file
     */
    @Override
    public VcardMessage sendVcard(String filePath)
    {
        SciLog.logApi("IMMassConversation", "sendVcard vcardFile:" + filePath );
        return sendVcard( filePath,null);
    }

	/**
	 * Send vcard file
	 */
	@Override
	public VcardMessage sendVcard(String filePath, String previewIcon) {
		// Same flow as sendFile(String, String), using transferMassVcardFile and a VcardMessage
		// cast.
		if (previewIcon != null) {
			SciLog.logApi("IMMassConversation", "sendVcard vcardFile:" + filePath + " previewImage:" +
					previewIcon);
		}
		VcardMessage fileMessage = null;
		if (TextUtils.isEmpty(filePath)) {
			return fileMessage;
		}
		Messaging instance = Messaging.getInstance();
		if (instance == null) {
			return fileMessage;
		} else if (MessagingApi.checkGroupShareFileError(filePath, false)
				|| MessagingApi.checkPreviewFileSizeError(previewIcon)) {
			return fileMessage;
		}

		FileTransferSession fileSession = instance.transferMassVcardFile(this.threadId,
				recipients, filePath, -1, previewIcon);
		if (fileSession == null) {
			return fileMessage;
		}
		try {
			long recordId = fileSession.getRecordId();
			MessageDbManager.getInstance();
			fileMessage = (VcardMessage) MessageDbManager.getFileMessageByRecordId(recordId);
			if (fileMessage != null) {
				fileMessage.setLocalDateTime(System.currentTimeMillis());
			}
		} catch (RemoteException e) {
			// do nothing
		}
		return fileMessage;
	}
    
    @Override
    public TextMessage sendTextAsFailed(String text)
    {
    return null;
    }

    /**
     * Send text message
     */
    @Override
    public TextMessage sendText(String text)
    {
        SciLog.logApi("IMMassConversation", "sendText threadId:"+this.threadId);
        // Delegates with a null intent, so location detection depends on the text alone.
        return sendText(text, null);
    }


	@Override
	public TextMessage sendText(String txt, Intent intent) {
		if (intent != null) {
			SciLog.logApi("IMMassConversation", "sendText intent");
		}

		// No Messaging instance returns null before the text is inspected.
		Messaging instance = Messaging.getInstance();
		if (instance == null) {
			return null;
		}
		TextMessage msg = null;
		// A non-null result routes the text as a location file transfer; null sends it as plain
		// mass text.
		String locationJson = Conversation.getTextLocationJson(txt, intent);
		if (locationJson != null) {
			LogApi.d("IMMassConversation", "sendMassTextMsg locationMsg:" + locationJson);

			FileTransferSession fileSession = instance.transferMassLocaionFile(threadId, recipients,
					locationJson);
			if (fileSession == null) {
				return null;
			}

			try {
				MessageDbManager.getInstance();
				// The location path reads the stored file record converted to a TextMessage; a
				// RemoteException from getRecordId leaves msg null.
				msg = (TextMessage) MessageDbManager.getFileMessageToTextMessage(fileSession
						.getRecordId());
			} catch (RemoteException e) {
				// do nothing
			}
		} else {
			// The text path reads the message back by id with chat type 3, matching the type set
			// in the constructor.
			long msgId =instance.sendMassTextMessage(threadId, recipients, txt, intent);
			MessageDbManager.getInstance();
			msg = (TextMessage) MessageDbManager
					.getMessageByMessageId(msgId, 3);
		}
		return msg;
	}
}
