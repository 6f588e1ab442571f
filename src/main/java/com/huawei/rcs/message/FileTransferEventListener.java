/*
 * Callbacks for the life of a file transfer, keyed by transfer id; because it extends IInterface
 * the calls can cross processes through the proxy and stub classes, hence RemoteException on each.
 */
package com.huawei.rcs.message;

import android.os.IInterface;
import android.os.RemoteException;

public interface FileTransferEventListener extends IInterface {

    void onTransferStart(long id) throws RemoteException;
    
    void onStatusChanged(long id, int status) throws RemoteException;
	
	void onProgressUpdate(long id, long size, long totalSize) throws RemoteException;

    void onTransferCompleted(long id, String filePath) throws RemoteException;
    
    void onTransferEnd(long id) throws RemoteException; 
   
}
