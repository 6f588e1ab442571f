/*
 * Receiving side of the listener: a subclass implements the callbacks. onTransact unpacks each
 * incoming Parcel in the order the proxy wrote it, calls the matching method and writes an empty
 * success reply.
 */
package com.huawei.rcs.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FileTransferEventListenerStub extends Binder implements
		FileTransferEventListener {

	/**
	 * Returns the listener held in this process when the binder has one under the descriptor;
	 * otherwise it wraps the binder in a new proxy. A null binder gives null.
	 */
	public static FileTransferEventListener asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder
				.queryLocalInterface("com.huawei.rcs.message.IFileTransferEventListener");
		if ((localInterface != null)
				&& ((localInterface instanceof FileTransferEventListener))) {
			return ((FileTransferEventListener) localInterface);
		}
		return new FileTransferEventListenerProxy(binder);
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {
		switch (code) {
		default:
			return super.onTransact(code, data, reply,
					flags);
		// 1598968902 is Binder.INTERFACE_TRANSACTION; the reply carries the descriptor string.
		case 1598968902:
			reply
					.writeString("com.huawei.rcs.message.IFileTransferEventListener");
			return true;
		case 1:
			data
					.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
			long startId = data.readLong();
			onTransferStart(startId);
			reply.writeNoException();
			return true;
		case 5:
			data
					.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
			long statusId = data.readLong();
			int status = data.readInt();
			onStatusChanged(statusId, status);
			reply.writeNoException();
			return true;
		case 2:
			data
					.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
			long progressId = data.readLong();
			long size = data.readLong();
			long totalSize = data.readLong();
			onProgressUpdate(progressId, size, totalSize);
			reply.writeNoException();
			return true;
		case 3:
			data
					.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
			long completedId = data.readLong();
			String filePath = data.readString();
			onTransferCompleted(completedId, filePath);
			reply.writeNoException();
			return true;
		// Code 4 falls out of the switch into the code below, which handles the end of the
		// transfer.
		case 4:
		}
		data
				.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
		long endId = data.readLong();
		onTransferEnd(endId);
		reply.writeNoException();
		return true;
	}
}
