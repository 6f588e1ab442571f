/*
 * Receives share-transfer callbacks from the SciShare layer and turns each into a call on a single
 * FileTransferStore listener, keyed by a cookie and a share id. Sender-side events (accepted,
 * rejected, sending, sent, failed, canceled) update or delete an existing record. Receiver-side
 * events insert a new record: file, image and video first save a preview icon if icons are
 * supported, and every incoming item with a conversation id makes sure a single-chat conversation
 * row exists for the sender. setListener must be called on the singleton before events arrive;
 * until then every callback logs an error and returns early.
 */
package com.huawei.rcs.message;

import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi;
import com.huawei.rcs.utils.MessageUtil;
import com.huawei.rcs.utils.logger.Logger;
import com.huawei.sci.SciShare;
import com.huawei.sci.SciShareCb;

/**
 * Receives share-transfer callbacks and forwards each one to the FileTransferStore listener. Every
 * callback returns 1 when the event is ignored or the listener is not set, and 0 once the listener
 * was called.
 */
public final class ShareCallbackHandler implements SciShareCb.Callback {
  
	/**
	 * Created lazily on first getInstance call and then kept for the process.
	 */
	private static ShareCallbackHandler instance = null;
	private  Logger logger = Logger.getLogger("IM_SciImShareCbImpl");

	/**
	 * The only target for all callbacks; it stays null until setListener runs.
	 */
	private FileTransferStore listener;

	private ShareCallbackHandler() {

	}

	/**
	 * synchronized, so concurrent first calls still create only one handler.
	 */
	static synchronized ShareCallbackHandler getInstance() {
		if (instance == null) {
			instance = new ShareCallbackHandler();
		}
		return instance;
	}

	/** Saves the share's icon as a preview image; returns its path, or null if none was saved. */
	protected static String getPreviewImage(String fileName, long shareid) {

		String previewImagePath = null;

		// If icons are not supported, no file is written and null is returned.
		if (ImManager.isSupportedIcon()) {
			boolean havePreviewImage = false;
			String previewImageFilePath = SysApi.BitmapUtils
					.createPreviewImagePath(fileName);

			// A return of 0 from saveIconFile counts as success; any other value leaves the path
			// unused and returns null.
			if (0 == SciShare.saveIconFile(shareid,
					previewImageFilePath)) {
				havePreviewImage = true;
			}
			LogApi.d("IM_SciImShareCbImpl",
					"getPreviewImage havePreviewImage:" + havePreviewImage);
			previewImagePath = havePreviewImage ? previewImageFilePath : null;
		}
		return previewImagePath;

	}

     /**
      * Replaces any earlier listener; callbacks read this field on each call.
      */
     public final  void setListener(FileTransferStore listener) {
		this.listener = listener;
	}

	/**
	 * Called when a share has been accepted.
	 * 
	 * @param dwShareId
	 * @param dwCookie
	 * @param pcGlobalMsgId
	 * @param pcGlobalTransId
	 * @return iResult
	 * 
	 */
	@Override
	public final  int sciShareCbSetAccepted(long dwShareId, long dwCookie,
			String pcGlobalMsgId, String pcGlobalTransId) {
		int iResult = 1;
		logger.debug("sciShareCbSetAccepted dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId + ",pcGlobalTransId="
				+ pcGlobalTransId + ",pcGlobalMsgId:" + pcGlobalMsgId);
		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}
		// an invalid cookie is resolved through the global message id
		if (dwCookie == -1 || dwCookie == 0xffffffffL) {
			// A cookie of -1 or of 0xffffffffL (the 32-bit all-ones form) cannot be used directly;
			// with no global message id there is nothing to look it up by, so the event is
			// ignored.
			if (pcGlobalMsgId == null || pcGlobalMsgId.equals("")) {
				return iResult;
			}
			if (listener == null) {
				logger.error("share feature event listener is NOT ready. Please check.");
				dwCookie = -1;
			} else {
				// The cookie becomes the record id found for the global message id, e.g. cookie
				// 0xffffffffL with id "m1" mapping to 42 continues as cookie 42.
				dwCookie = listener
						.findRecordIdByGlobalId(pcGlobalMsgId);
			}
		}
		// The lookup may still yield -1, in which case the event is ignored and 1 is returned.
		if (dwCookie == -1)
			return iResult;

		if (dwCookie != -1 && pcGlobalMsgId != null
				&& !pcGlobalMsgId.equals("")) {
			if (!TextUtils.isEmpty(pcGlobalMsgId)) {
				if (listener == null) {
					logger.error("share feature event listener is NOT ready. Please check.");
				} else {
					// With a usable cookie and a non-empty global message id, the listener links
					// them before the transfer id is checked.
					listener.findTransferId(dwCookie,
							pcGlobalMsgId);
				}
			}
			// The transfer id is only checked when present; an empty one skips hasRecord but the
			// share id is still recorded below.
			if (!TextUtils.isEmpty(pcGlobalTransId)) {
				listener.hasRecord(dwCookie, pcGlobalTransId);
			}
		}
		// Always runs once the cookie is usable, e.g. cookie 42 with share 7 calls
		// updateTransferId(42, 7).
		listener.updateTransferId(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	@Override
	public final  int sciShareCbSetRecvCanceled(long dwShareId, long dwCookie,
			String pcReason) {
		int iResult = 1;
		logger.debug("sciShareCbSetSendCanceled dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// A cookie of -1 has no record to update and is ignored.
		if (dwCookie == -1) {
			return iResult;
		}

		listener.updateSendStatus(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	@Override
	public final  int sciShareCbSetRecvFailed(long dwShareId, long dwCookie) {
		int iResult = 1;
		logger.debug("sciShareCbSetRecvFailed dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);
		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// Unlike the send-side failure, this passes the cookie on without a -1 check.
		listener.removeRecordByThread(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	/**
	 * shareCbSetRecving: shareCbSetRecving
	 * 
	 * @param dwShareId
	 * @param dwCookie
	 * @param dwRecvbytes
	 * @param dwFilebytes
	 * @return iResult
	 */
	@Override
	public final int sciShareCbSetRecving(long dwShareId, long dwCookie,
			long dwRecvbytes, long dwFilebytes) {
		// Progress arrives repeatedly, so only the cookie is logged here to keep each entry short.
		int iResult = 1;

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		logger.debug("sciShareCbSetRecving dwCookie = " + dwCookie);

		// Both byte counts are narrowed to int; values above Integer.MAX_VALUE wrap when cast.
		listener.updateRecordStatus(dwCookie, dwShareId, (int) dwRecvbytes,
				(int) dwFilebytes);
		iResult = 0;
		return iResult;
	}

	@Override
	 public final int sciShareCbSetRecvFile(String cbData, long dwShareId,
		        String pcPeerDispName, String pcUri, String pcExtraInfo,
		        String pcFileName, long dwFileSize, String pcGlobalMsgId,
		        String pcGlobalMsgTime, String pcGlobalTransId, long dwDuration,
		        long dwShareType, String pcFileDownloadUrl, long dwFileValidity,
		        int iTransferType, String pcConvId, String pcContId,
		        String repliedContid) {
		int iResult = 1;
		if (listener == null) {
			logger
					.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// The icon is saved before any conversation check, so it exists even if the thread lookup
		// below returns 1.
		String previewImage = getPreviewImage(pcFileName, dwShareId);
		
		this.logger.debug("sciShareCbSetRecvFile pcPeerDispName = "
				+ pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = "
				+ pcUri + ",pcFileName = " + pcFileName + " pcGlobalMsgId = "
				+ pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId
				+ " pcGlobalMsgTime = " + pcGlobalMsgTime + ", previewImage:"
				+ previewImage + ", dwShareType" + dwShareType
				+ ", pcFileDownloadUrl:" + pcFileDownloadUrl + " dwFileValidity = "
				+ dwFileValidity + ", iTransferType:" + iTransferType + ", convId:"
				+ pcConvId + ", contId:" + pcContId + ", replyToContId:"
				+ repliedContid);

		// Only a non-empty conversation id triggers the conversation-table update; without one the
		// record is inserted directly.
		if (!TextUtils.isEmpty(pcConvId)) {
			String address = MessageUtil.getUriUserPart(pcUri);
			MessageDbManager.getInstance();
			// The thread is keyed by the user part of the sender URI, and getOrCreateThreadId may
			// create it.
			long threadId = MessageDbManager.getOrCreateThreadId(address);
			// A thread id of 0 or below stops the callback with 1, and no file record is inserted.
			if (threadId <= 0) {
				this.logger
						.debug("sciShareCbSetRecvFile exception thread_id:"
								+ threadId);
				return iResult;
			}

			MessageDbManager.getInstance();
			// The boolean result is treated as whether a conversation row already exists: false
			// adds a row with pcConvId, true updates its id.
			boolean exit = MessageDbManager.clearSingleChatConversation(
					threadId, false);

			this.logger.debug("sciShareCbSetRecvFile from db thread_id:"
					+ threadId + " existConv = " + exit);
			if (!exit) { // add conversation to conversation table
				MessageDbManager.getInstance();
				MessageDbManager.addSingleChatConversation(threadId,
						pcConvId, address, null, System.currentTimeMillis(), 0);
			} else {
				// update conversation id in conversation table
				MessageDbManager.getInstance();
				MessageDbManager.updateSingleChatConversationId(threadId,
						pcConvId);
			}
		}

		// The branch is chosen by share type: 0 goes to insertFileRecord, 6 to
		// insertGroupFileRecord with duration, 2 to insertSingleFileRecord with duration and no
		// preview, and 7 to saveFileRecord. Any other type goes to replaceFileRecord if
		// isVcardFile accepts the name, else to updateFileRecord. The file size is narrowed to int
		// in every branch.
		if (dwShareType == 0)
			listener.insertFileRecord(dwShareId, pcUri,
					pcPeerDispName, pcFileName, (int) dwFileSize,
					pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId,
					previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType,
					pcContId, repliedContid);
		else if (dwShareType == 6)
			listener.insertGroupFileRecord(dwShareId, pcUri,
					pcPeerDispName, pcFileName, (int) dwFileSize,
					pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId,
					dwDuration,
					previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType,
					pcContId, repliedContid);
		else if (dwShareType == 2)
			listener.insertSingleFileRecord(dwShareId, pcUri,
					pcPeerDispName, pcFileName, (int) dwFileSize,
					dwDuration,
					pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId,
					pcFileDownloadUrl, dwFileValidity, iTransferType, pcContId,
					repliedContid);
		else if (dwShareType == 7)

			listener.saveFileRecord(dwShareId, pcUri,
					pcPeerDispName, pcFileName, (int) dwFileSize,
					pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId,
					previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType,
					pcContId, repliedContid);
		else if (FileTransferManager.isVcardFile(pcFileName))
			listener.replaceFileRecord(dwShareId, pcUri, pcPeerDispName,
					pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime,
					pcGlobalTransId, previewImage, pcFileDownloadUrl, dwFileValidity,
					iTransferType, pcContId, repliedContid);
		else
			listener.updateFileRecord(dwShareId, pcUri,
					pcPeerDispName, pcFileName, (int) dwFileSize,
					pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId,
					previewImage, pcFileDownloadUrl, dwFileValidity, iTransferType,
					pcContId, repliedContid);
		iResult = 0;
		return iResult;
	}

	@Override
	public final int sciShareCbSetRecvImage(long dwShareId,
			String pcPeerDispName, String pcUri, String pcExtraInfo,
			String pcFileName, long dwFileSize, String pcGlobalMsgId,
			String pcGlobalMsgTime, String pcGlobalTransId,
			String pcConvId, String pcContId, String repliedContid) {
		int iResult = 1;

		if (listener == null) {
			this.logger
					.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}
		// The preview is saved before the conversation check, as in sciShareCbSetRecvFile.
		String previewImage = getPreviewImage(pcFileName, dwShareId);
		if (!TextUtils.isEmpty(pcConvId)) {
					String address = MessageUtil.getUriUserPart(pcUri);
					MessageDbManager.getInstance();
					long threadId = MessageDbManager.getOrCreateThreadId(address);
					if (threadId <= 0) {
						this.logger
								.debug("sciShareCbSetRecvImage exception thread_id:" + threadId);
						return iResult;
					}
				
					MessageDbManager.getInstance();
					boolean exit = MessageDbManager.clearSingleChatConversation(
							threadId, false);
					
					this.logger
							.debug("sciShareCbSetRecvImage from db thread_id:" + threadId + " existConv = " + exit);
					if (!exit) { // add conversation to conversation table
						MessageDbManager.getInstance();
						MessageDbManager.addSingleChatConversation(threadId, pcConvId,
								address, null, System.currentTimeMillis(), 0);
					}else
					{
						// update conversation id in conversation table
						MessageDbManager.getInstance();
						MessageDbManager.updateSingleChatConversationId(threadId, pcConvId);
					}
		}

		this.logger.debug("sciShareCbSetRecvImage() pcPeerDispName:"
				+ pcPeerDispName + ",dwShareId:" + dwShareId + ",pcUri: "
				+ pcUri + ",pcImageName:" + pcFileName + " pcGlobalMsgId:"
				+ pcGlobalMsgId + " pcGlobalTransId= " + pcGlobalTransId
				+ " pcGlobalMsgTime = " + pcGlobalMsgTime + ",previewImage:"
				+ previewImage +
				" pcConvId = " + pcConvId + " pcContId = " + pcContId);
		// Images carry no download URL, validity or transfer type, so null, 0L and 0 are passed
		// for them.
		listener.insertFileRecord(dwShareId, pcUri, pcPeerDispName,
				pcFileName, (int) dwFileSize, pcGlobalMsgId, pcGlobalMsgTime,
				pcGlobalTransId, previewImage, null, 0L, 0, pcContId, repliedContid);
		iResult = 0;
		return iResult;
	}

	@Override
	public final int sciShareCbSetRecvOk(long dwShareId, long dwCookie) {
		int iResult = 1;

		if (listener == null) {
			logger
					.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		logger.debug("sciShareCbSetRecvOk dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		logger.debug("sa_shareReceiveShareOK::shareId = " + dwShareId
				+ " msgId = " + dwCookie);
		// No -1 check here: the cookie is passed to deleteRecord as received.
		listener.deleteRecord(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	@Override
	public final   int sciShareCbSetRecvPtt(long dwShareId,
			String pcPeerDispName, String pcUri, String pcExtraInfo,
			String pcImageName, long dwFileSize, long dwDuration,
			String pcGlobalMsgId, String pcGlobalMsgTime,
			String pcGlobalTransId, String pcConvId, String pcContId, String repliedContid){
		
		int iResult = 1;
		if (listener == null) {
			this.logger
					.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		this.logger.debug("sciShareCbSetRecvPtt pcPeerDispName = "
				+ pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = "
				+ pcImageName + ",pcImageName = " + pcImageName
				+ " pcGlobalMsgId = " + pcGlobalMsgId + " pcGlobalTransId= "
				+ pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime + " pcConvId = " + pcConvId
				+ " pcContId = " + pcContId);
		
		if (!TextUtils.isEmpty(pcConvId)) {
					String address = MessageUtil.getUriUserPart(pcUri);
					MessageDbManager.getInstance();
					long threadId = MessageDbManager.getOrCreateThreadId(address);
					if (threadId <= 0) {
						this.logger
								.debug("sciShareCbSetRecvPtt exception thread_id:" + threadId);
						return iResult;
					}
				
					MessageDbManager.getInstance();
					boolean exit = MessageDbManager.clearSingleChatConversation(
							threadId, false);
					
					this.logger
							.debug("sciShareCbSetRecvPtt from db thread_id:" + threadId + " existConv = " + exit);
					if (!exit) { // add conversation to conversation table
						MessageDbManager.getInstance();
						MessageDbManager.addSingleChatConversation(threadId, pcConvId,
								address, null, System.currentTimeMillis(), 0);
					}else
					{
						// update conversation id in conversation table
						MessageDbManager.getInstance();
						MessageDbManager.updateSingleChatConversationId(threadId, pcConvId);
					}
			}
		
		// No preview is saved for voice; the duration is narrowed to int along with the size, and
		// null, 0L and 0 fill the download URL, validity and transfer type.
		listener.insertPttFileRecord(dwShareId, pcUri, pcPeerDispName,
				pcImageName, (int) dwFileSize, (int) dwDuration,
				pcGlobalMsgId, pcGlobalMsgTime, pcGlobalTransId, null,
				0L, 0, pcContId, repliedContid);
		iResult = 0;
		return iResult;
	}

	@Override
	 public final   int sciShareCbSetRecvVideo(long dwShareId,
		        String pcPeerDispName, String pcUri, String pcExtraInfo,
		        String pcImageName, long dwFileSize, long dwDuration,
		        String pcGlobalMsgId, String pcGlobalMsgTime,
		        String pcGlobalTransId, String pcConvId, String pcContId, String repliedContid){
		 
		int iResult = 1;
		if (listener == null) {
			this.logger
					.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// Unlike the voice callback, video saves a preview icon before the conversation step.
		String previewImage = getPreviewImage(pcImageName, dwShareId);
		
		if (!TextUtils.isEmpty(pcConvId)) {
			String address = MessageUtil.getUriUserPart(pcUri);
			MessageDbManager.getInstance();
			long threadId = MessageDbManager.getOrCreateThreadId(address);
			if (threadId <= 0) {
				this.logger
						.debug("sciShareCbSetRecvVideo exception thread_id:" + threadId);
				return iResult;
			}
		
			MessageDbManager.getInstance();
			boolean exit = MessageDbManager.clearSingleChatConversation(
					threadId, false);
			
			this.logger
					.debug("sciShareCbSetRecvVideo from db thread_id:" + threadId + " existConv = " + exit);
			if (!exit) { // add conversation to conversation table
				MessageDbManager.getInstance();
				MessageDbManager.addSingleChatConversation(threadId, pcConvId,
						address, null, System.currentTimeMillis(), 0);
			}else
			{
				// update conversation id in conversation table
				MessageDbManager.getInstance();
				MessageDbManager.updateSingleChatConversationId(threadId, pcConvId);
				}
			}
		
		this.logger.debug("sciShareCbSetRecvVideo pcPeerDispName = "
				+ pcPeerDispName + ",dwShareId = " + dwShareId + ",pcUri = "
				+ pcUri + ",pcImageName = " + pcImageName
				+ " pcGlobalMsgId = " + pcGlobalMsgId + " pcGlobalTransId= "
				+ pcGlobalTransId + " pcGlobalMsgTime = " + pcGlobalMsgTime
				+ ",previewImage:" + previewImage);
		
		// Video uses the same insertGroupFileRecord call as share type 6 in sciShareCbSetRecvFile,
		// with null, 0L and 0 for URL, validity and transfer type.
		listener.insertGroupFileRecord(dwShareId, pcUri, pcPeerDispName,
				pcImageName, (int) dwFileSize, pcGlobalMsgId,
				pcGlobalMsgTime, pcGlobalTransId, dwDuration,
				previewImage, null, 0L, 0, pcContId, repliedContid);
		iResult = 0;
		return iResult;
	}

	/*****************************************************************************
	 * Call Back Methods for FileTransfer about Sender (when call the start file
	 * transfer):
	 ****************************************************************************/

	@Override
	public final  int sciShareCbSetRejected(long dwShareId, long dwCookie) {
		// Returns 1 when no listener is set or the cookie is -1; otherwise marks the record
		// through updateRecordState and returns 0.
		int iRet = 1;
		logger.debug("sciShareCbSetRejected dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iRet;
		}

		if (dwCookie == -1) {
			return iRet;
		}

		listener.updateRecordState(dwCookie, dwShareId);
		iRet = 0;
		return iRet;
	}

	@Override
	public final  int sciShareCbSetSendCanceled(long dwShareId, long dwCookie,
			String pcReason) {
		int iResult = 1;
		logger.debug("sciShareCbSetSendCanceled dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// No -1 check: the cookie goes to updateSendStatus as received, as in
		// sciShareCbSetRecvCanceled.
		listener.updateSendStatus(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	@Override
	public final  int sciShareCbSetSendFailed(long dwShareId, long dwCookie,
			long dwFailReason) {
		int iResult = 1;
		logger.debug("sciShareCbSetSendFailed dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);
		logger.debug("sa_shareSendFailed::shareId = " + dwShareId
				+ " msgId = " + dwCookie);
		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");

			return iResult;

		}

		// A cookie of -1 has no local record to remove, so the failure is ignored.
		if (dwCookie == -1) {
			return iResult;
		}

		// Failure removes the record through the same call the receive-side failure uses.
		listener.removeRecordByThread(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	@Override
	public final  int sciShareCbSetSendOk(long dwShareId, long dwCookie) {
		int iResult = 1;
		logger.debug("sciShareCbSetSendOk dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}
		// A cookie of -1 is ignored; otherwise the completed record is deleted, as when a receive
		// completes.
		if (dwCookie == -1)
			return iResult;

		logger.debug("sa_shareSendOK::shareId = " + dwShareId + " msgId = "
				+ dwCookie);
		listener.deleteRecord(dwCookie, dwShareId);
		iResult = 0;
		return iResult;
	}

	/**
	 * shareCbSetSending: shareCbSetSending
	 * 
	 * @param dwShareId
	 * @param dwCookie
	 * @param dwSendbytes
	 * @param dwFilebytes
	 * @return iResult
	 * 
	 */
	@Override
	public final int sciShareCbSetSending(long dwShareId, long dwCookie,
			long dwSendbytes, long dwFilebytes) {
		int iResult = 1;
		logger.debug("sciShareCbSetSending dwCookie = " + dwCookie
				+ ", dwShareId=" + dwShareId);

		if (listener == null) {
			logger.error("File Transfer Feature Listener is NOT ready. Please check.");
			return iResult;
		}

		// A cookie of -1 has no record to update, so the progress event is dropped.
		if (dwCookie == -1) {
			return iResult;
		}

		// Sent and total byte counts are narrowed to int, so sizes above Integer.MAX_VALUE wrap.
		listener.updateRecordStatus(dwCookie, dwShareId, (int) dwSendbytes,
				(int) dwFilebytes);
		iResult = 0;
		return iResult;
	}

}
