/*
 * Static entry point for call-log operations: most methods forward one call to CallLogManager's
 * singleton and return its result unchanged. The list getters built here convert the manager's
 * entry objects into CallLog objects and always return a new list rather than the manager's own.
 * Methods named for removing unread misses call the manager's mark-read methods instead of its
 * delete methods.
 */
package com.huawei.rcs.call;

import android.content.Context;
import android.net.Uri;

import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <br>
 * static access to querying, inserting and removing call logs <br>
 */
public class CallLogApi {
	public static final int CALLLOG_TYPE_ALL = 0;
	public static final int CALLLOG_TYPE_AUDIO = 1;
	public static final int CALLLOG_TYPE_VIDEO = 2;

	public static final int QUERY_FILTER_TYPE_ALL = 0;
	public static final int QUERY_FILTER_TYPE_ANSWERED = 1;
	public static final int QUERY_FILTER_TYPE_OUTGOING = 2;
	public static final int QUERY_FILTER_TYPE_MISSED = 3;

	// Delete type
	public static final int CALLLOG_TYPE_DELETE_INCOMING = 1;
	public static final int CALLLOG_TYPE_DELETE_OUTGOING = 2;
	public static final int CALLLOG_TYPE_DELETE_MISSED = 3;

	public static void init(Context context) {
	}

	/**
	 * Calls the manager's mark-all-read method; no delete method is called.
	 */
	static public void removeUnreadMissCallRecords() {
		CallLogManager.getInstance().markAllCallLogsRead();
	}

	/**
	 * Same as above, but only for logs of the given peer number.
	 */
	static public void removeUnreadMissCallRecordsByNumber(String peerNumber) {
		CallLogManager.getInstance().markCallLogsReadByNumber(peerNumber);
	}

	static public void removeAll() {
		CallLogManager.getInstance().deleteAllCallLogs();
	}

	/**
	 * Add a history record in type.
	 * @param peerNumber
	 * @param selfNumber
	 * @param peerName
	 * @param logType
	 * @param callDuration
	 * @param startTime
	 * @param location
	 * @return uri of the inserted record.
	 */
	static public Uri insertCustom(String peerNumber, String selfNumber,
			String peerName, int logType, int callDuration, long startTime,
			String location) {
		// Forwards every argument to the manager and returns the Uri it reports for the inserted
		// log.
		return CallLogManager.getInstance().insertCustomCallLog(peerNumber,
				selfNumber, peerName, logType, callDuration, startTime,
				location);
	}

	static public void removeAllByNumber(String number) {
		CallLogManager.getInstance().deleteAllCallLogsByContact(number);
	}

	static public void removeCalllogsByNumberAndType(String number, int type) {
		CallLogManager.getInstance().deleteCallLogsByNumberAndType(number, type);
	}

	/**
	 * Returns the manager's list as is, without converting its entries.
	 */
	static public List getCallLogList(int calllogType, int from) {
		return CallLogManager.getInstance().getCallLogsWithLimit(calllogType,
				from);
	}

	/**
	 * Converts each ContactCallLogEntry from the manager into a contact call log in the same
	 * order, and logs the requested type and start value under the V2OIP tag; an empty manager
	 * result yields an empty list.
	 */
	static public List getContactCallLogList(int calllogType, int from) {
		List<CallLog> list = new ArrayList<CallLog>();
		List<ContactCallLogEntry> list_ = CallLogManager.getInstance()
				.getCallLogsByType(calllogType, from);
		LogApi.d("V2OIP", "getContactCallLogList callLogType:" + calllogType
				+ " limit:" + from);
		if (!list_.isEmpty()) {
			for (ContactCallLogEntry entry : list_) {
				list.add(entry.toContactCallLog());
			}
		}
		return list;
	}

	/**
	 * A null or empty manager result yields an empty list; otherwise each CallLogEntry becomes a
	 * CallLog, keeping the manager's order.
	 */
	static public List getCallLogListByNumber(String peerNumber) {
		List<CallLog> list = new ArrayList<CallLog>();

		List<CallLogEntry> list_ = CallLogManager.getInstance()
				.getCallLogDetailByNumber(peerNumber);
		if (list_ != null) {
			if (!list_.isEmpty()) {
				for (CallLogEntry entry : list_) {
					list.add(entry.toCallLog());
				}
			}
		}
		return list;
	}

	/**
	 * Get the recent call logs, up to the given limit.
	 */
	static public List getCallLogsCombineMissedWithLimit(int limit) {
		return CallLogManager.getInstance().getRecentCallLogs(limit);
	}

	/**
	 * Get the call log ids of the given type.
	 */
	static public List getCallLogIdListByType(int calllogType) {
		return CallLogManager.getInstance().getCallLogIds(calllogType);
	}

	static public String getLastOutGoingCallNumber() {
		return CallLogManager.getInstance().getLastOutgoingCall();
	}

	public void name() {
	}
}
