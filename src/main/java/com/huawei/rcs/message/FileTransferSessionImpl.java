/*
 * Holds the state of one file transfer session and serves it through the FileTransferSessionStub
 * getters. Setters fill in the ids, paths and types before the session is used. accept, reject and
 * cancel hand sessionId to the FileTransferSessionCallback given at construction. The notify
 * methods run in the other direction: each sets status, then calls every listener registered
 * through addListener with transferId. Listeners therefore see transferId, while the callback sees
 * sessionId; the two are set separately and are never tied together here.
 */
package com.huawei.rcs.message;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.huawei.rcs.utils.logger.Logger;

/**
 * File transfer API: file transfer session
 * 
 */
public final class FileTransferSessionImpl extends FileTransferSessionStub {

    private Logger logger = Logger.getLogger(getClass().getName());
    /**
     * Cross-process listener registry. Callbacks whose process dies are dropped by
     * RemoteCallbackList itself. Every beginBroadcast must be paired with a finishBroadcast.
     */
    private final RemoteCallbackList<FileTransferEventListener> listeners = new RemoteCallbackList<FileTransferEventListener>();

    /**
     * Returned by getRecordId and passed to the callback; listeners never receive it.
     */
    private long sessionId;
    /**
     * The id every listener callback receives; it is 0 until setTransferId runs.
     */
    private long transferId;
    private String peerUri;
    private String filePath;
    private String compressPath;
    private int shareType;
    /**
     * Stays 1 until setTransferType is called.
     */
    private int transferType = 1;
    /**
     * Only the notify methods change this: 1 accepted, 2 progress, 3 completed, 4 resumed, 5
     * paused, 6 terminated, 7 failed.
     */
    private int status = 0;
    /**
     * Kept for the session's whole life; no setter replaces it.
     */
    private FileTransferSessionCallback callback;
    /**
     * Read back only by isIncoming; none of the notify methods change it.
     */
    private boolean accepted = false;
    private boolean resumable = false;
    private String globalMsgId;
    
    /**
     * Only stored and returned here; no method in this class reads it.
     */
    private String contributionId;

    /**
     * transferId starts at 0 until setTransferId. A null callback makes accept, reject and cancel
     * return without doing anything.
     */
    public FileTransferSessionImpl(long sessionId, FileTransferSessionCallback callback) {
        this.sessionId = sessionId;
        // Notify methods called before setTransferId report transfer 0 to listeners.
        this.transferId = 0;
        this.callback = callback;
    }
    
    /**
     * The callbacks read sessionId when they are called, so a later change here takes effect on
     * the next accept, reject or cancel.
     */
    public void setSessionId(long sessionId){
        this.sessionId = sessionId;
    }
    
    @Override
    public long getRecordId() {
        return sessionId;
    }
    
    public void setTransferType(int type){
        this.transferType = type;
    }

    @Override
    public void addListener(FileTransferEventListener listener) {

        // A null listener is ignored instead of being registered.
        if (listener != null) {
            // register's boolean result is ignored, so a registration that is not added goes
            // unreported.
            listeners.register(listener);
        }

    }

    @Override
    public void removeListener(FileTransferEventListener listener) {

        if (listener != null) {
            // unregister returns false for a listener that was never added; the result is ignored,
            // so removing twice does nothing.
            listeners.unregister(listener);
        }

    }

    public void setPeerUri(String peerUri) {
        this.peerUri = peerUri;
    }
    
    public void setAccepted(boolean flag){
        this.accepted = flag;
    }

    @Override
    public long getTransferId() {
        // Read this after setTransferId; before that it returns 0.
        return transferId;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    
    public void setTransferId(long transferId) {
        this.transferId = transferId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    
    public void setResumable(boolean resumable) {
        this.resumable = resumable;
    }

    
    public int getTransferType() {
        return this.transferType;
    }
    
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    
    public void setGlobalMsgId(String globalMsgId) {
        this.globalMsgId = globalMsgId;
    }
    
    public String getCompressPath(){
        return this.compressPath;
    }
    
    public boolean isResumable() {
        return this.resumable;
    }

    public String getGlobalMsgId() {
        return this.globalMsgId;
    }
    /*================end of internal methods ======================================*/
    /**************** the  methods for  FileTransferSessionStub  **********************/
    @Override
    public String getContactNumber() {
        return this.peerUri;
    }

    @Override
    public long getStartTime() {
        // No start time is stored, so this always returns 0.
        return 0;
    }

    @Override
    public int getState() {
        return status;
    }

    @Override
    public boolean isIncoming() {
        // Reports the flag from setAccepted, not the status field, so notifyTransferAccepted does
        // not make this true.
        return this.accepted;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public int getShareType() {
        return this.shareType;
    }

    /**
     * Any exception from the callback, runtime ones included, is printed and turned into a bare
     * RemoteException. The caller sees no cause.
     */
    @Override
    public void accept() throws RemoteException {
        if (callback != null) {
            try {
                // Only the session id is sent; share type and transfer id are left out.
                callback.acceptFileTransferSession(this.sessionId);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RemoteException();
            }
        }
    }

    @Override
    public void reject() throws RemoteException {
        if (callback != null) {
            try {
                // Reject and cancel also pass shareType. Accept passes only the session id.
                callback.rejectFileTransferSession(this.sessionId, this.shareType);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RemoteException();
            }
        }
    }

    @Override
    public void cancel() throws RemoteException {
        if (callback != null) {
            try {
                callback.cancelFileTransferSession(this.sessionId, this.shareType);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RemoteException();
            }
        }
    }
    
    public void setContributionId(String contributionId) {
        this.contributionId = contributionId;
    }

    public String getContributionId() {
        return this.contributionId;
    }

    /**
     * Notify session is accepted
     */
    public void notifyTransferAccepted() {
        // Update status
        status = 1;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        // N counts the listeners still alive when the broadcast starts, so a dead process lowers
        // it.
        logger.debug("notifyFileTransferAccepted n = "+N);
        // Each listener is called in turn. A RemoteException from one is logged and the loop goes
        // on, so one dead listener does not stop the others.
        for (int i = 0; i < N; i++) {
            try {

                // Passes transferId, which is 0 if setTransferId has not run yet.
                listeners.getBroadcastItem(i).onTransferStart(this.transferId);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        // finishBroadcast is reached only if the loop throws nothing but the RemoteException
        // caught per listener. Skipping it makes the next beginBroadcast fail.
        listeners.finishBroadcast();
    }

    /**
     * num and mobile are passed through to listeners unchanged.
     */
    public void notifyProgressUpdated(int num, int mobile) {

        // Status is set before the broadcast, so a listener calling getState from its callback
        // already sees the new value.
        this.status = 2;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                // num and mobile go out in this order after the transfer id.
                listeners.getBroadcastItem(i).onProgressUpdate(transferId, num, mobile);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }

    public void notifyTransferCompleted() {
        this.status = 3;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        logger.debug("notifyFileTransferCompleted n = "+N);
        for (int i = 0; i < N; i++) {
            try {
                // filePath is null here if setFilePath was never called, and listeners receive
                // that null.
                listeners.getBroadcastItem(i).onTransferCompleted(transferId, this.filePath);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }

    public void notifyTransferPaused() {
        // Pause sends the same onTransferEnd as resume and termination, so a listener can tell
        // them apart only through getState.
        this.status = 5;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                listeners.getBroadcastItem(i).onTransferEnd(transferId);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }

    public void notifyTransferResumed() {
        // Resume sets status 4 but sends onTransferEnd, the same callback as pause.
        this.status = 4;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        for (int i = 0; i < N; i++) {
            try {
                listeners.getBroadcastItem(i).onTransferEnd(transferId);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }

    public void notifyTransferFailed() {
        // The status field becomes 7, but listeners get the value 9 through onStatusChanged, so
        // the two numbers differ.
        this.status = 7;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        logger.debug("notifyFileTransferFailed n = "+N);
        for (int i = 0; i < N; i++) {
            try {
                listeners.getBroadcastItem(i).onStatusChanged(transferId, 9);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }
    
    public void notifyTransferTerminated() {
        // Termination uses the same onTransferEnd callback as pause and resume; only status 6
        // marks it.
        this.status = 6;

        // Notify session listeners
        int N = listeners.beginBroadcast();
        logger.debug("notifyFileTransferTerminated n = "+N);
        for (int i = 0; i < N; i++) {
            try {
                listeners.getBroadcastItem(i).onTransferEnd(transferId);
            } catch (RemoteException e) {
                if (logger.isActivated()) {
                    logger.error("Can't notify session event listener", e);
                }
            }
        }
        listeners.finishBroadcast();
    }
}
