/*
 * Server side of a file-transfer session: a subclass implements FileTransferSession. onTransact
 * maps codes 1 to 13 onto its getters, actions and listener calls, and writes the no-exception
 * marker before any return value. Unknown codes go to Binder.onTransact, and every code handled
 * here returns true.
 */
package com.huawei.rcs.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FileTransferSessionStub extends Binder implements
		FileTransferSession {

	/**
	 * Attaching this object under the descriptor lets queryLocalInterface return it directly to
	 * callers in the same process, without parcels.
	 */
	public FileTransferSessionStub() {
		attachInterface(this, "com.huawei.rcs.message.IFileTransferSession");
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data,
			Parcel reply, int flags) throws RemoteException {

		switch (code) {
		default:
			return super.onTransact(code, data, reply,
					flags);
		case 1598968902:
			reply.writeString("com.huawei.rcs.message.IFileTransferSession");
			break;
		case 1:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			long recordId = getRecordId();
			reply.writeNoException();
			reply.writeLong(recordId);
			break;
		case 2:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			long transferId = getTransferId();
			reply.writeNoException();
			reply.writeLong(transferId);
			break;
		case 3:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			String contactNumber = getContactNumber();
			reply.writeNoException();
			reply.writeString(contactNumber);
			break;
		case 4:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			int state = getState();
			reply.writeNoException();
			reply.writeInt(state);
			break;
		case 5:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			boolean incoming = isIncoming();
			reply.writeNoException();
			// The boolean travels as an int: 1 when incoming, 0 otherwise.
			reply.writeInt(incoming ? 1 : 0);
			break;
		case 6:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			String filePath = getFilePath();
			reply.writeNoException();
			reply.writeString(filePath);
			break;
		case 7:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			int shareType = getShareType();
			reply.writeNoException();
			reply.writeInt(shareType);
			break;
		case 8:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			long startTime = getStartTime();
			reply.writeNoException();
			reply.writeLong(startTime);
			break;
		case 9:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			accept();
			reply.writeNoException();
			break;
		case 10:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			reject();
			reply.writeNoException();
			break;
		case 11:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			cancel();
			reply.writeNoException();
			break;
		case 12:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			// The listener arrives as a binder and is wrapped by
			// FileTransferEventListenerStub.asInterface, which yields the local object in the same
			// process and otherwise builds a new proxy on each call.
			addListener(FileTransferEventListenerStub.asInterface(data
					.readStrongBinder()));
			reply.writeNoException();
			break;
		case 13:
			data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
			removeListener(FileTransferEventListenerStub.asInterface(data
					.readStrongBinder()));
			reply.writeNoException();
		}

		return true;
	}
}
