/*
 * Client side of the listener across processes. Each callback writes the interface token and its
 * arguments into a Parcel, sends it to the remote binder under a fixed code, and rethrows any
 * exception the remote side reported. The codes are 1 start, 2 progress, 3 completed, 4 end and 5
 * status, and they must match the switch in FileTransferEventListenerStub.onTransact.
 */
package com.huawei.rcs.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class FileTransferEventListenerProxy implements FileTransferEventListener {

	private IBinder remote;

	FileTransferEventListenerProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	@Override
	public final void onProgressUpdate(long id, long size,
			long totalSize) throws RemoteException {
		// Both parcels come from the pool and are recycled in finally, even when transact or
		// readException throws.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
			// The write order must equal the read order in the stub: id, then size, then
			// totalSize.
			data.writeLong(id);
			data.writeLong(size);
			data.writeLong(totalSize);
			// Flags 0 makes this a two-way call that waits for the reply, so readException can
			// surface a failure raised in the remote callback.
			this.remote.transact(2, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onStatusChanged(long id, int status)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
			data.writeLong(id);
			data.writeInt(status);
			this.remote.transact(5, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onTransferEnd(long id) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
			data.writeLong(id);
			this.remote.transact(4, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onTransferCompleted(long id, String filePath)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
			data.writeLong(id);
			data.writeString(filePath);
			this.remote.transact(3, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public final void onTransferStart(long id) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data
					.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
			data.writeLong(id);
			this.remote.transact(1, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
