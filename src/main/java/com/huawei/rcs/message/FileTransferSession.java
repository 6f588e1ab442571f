/*
 * Control and query interface for one file transfer, served across processes by
 * FileTransferSessionStub. It accepts, rejects or cancels the transfer, reports its ids, peer,
 * path, state and start time, and manages event listeners.
 */
package com.huawei.rcs.message;

import android.os.IInterface;
import android.os.RemoteException;

public interface FileTransferSession extends IInterface {

	void accept() throws RemoteException;

	void reject() throws RemoteException;

    void cancel() throws RemoteException;

    String getFilePath();

    boolean isIncoming();

    long getRecordId() throws RemoteException;
    
    int getShareType();

    long getTransferId();

    String getContactNumber();

    int getState();
	
	long getStartTime();

    void addListener(FileTransferEventListener listener);

    void removeListener(FileTransferEventListener listener);

}
