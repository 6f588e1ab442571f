/*
 * Keeps a call history in a content provider chosen by a static URI, plus a side table of rich
 * call types keyed by row id. Public readers query the active URI newest first and pass the cursor
 * to a row parser: the system variants read the standard columns, the RCS variants also read
 * sip_uri, and the choice follows _CallApi.getIsUseSysCallLog(). Writers insert a plain row and,
 * for types above 3, a side-table row linked by the new row's id; deleters clear both tables. init
 * must run before getInstance returns anything but null.
 */
package com.huawei.rcs.call;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.call.provider.CallLogsProvider;
import com.huawei.rcs.common.PeerInfo;
import com.huawei.rcs.log.LogApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton over the call log content providers. Reads and writes go to callLogUri, which is
 * either the system call log or CallLogsProvider. A second table at CallLogUri.CALLLOG_URI maps a
 * call log _id (stored as calls_id) to a rich type, and that type overrides the row's own type
 * column when reading.
 */
public final class CallLogManager {
    /**
     * Set once by init and never replaced, so the first Context passed in is the one used for
     * every later query.
     */
    private static CallLogManager instance = null;
    private Context context = null;
    /**
     * Static, so every instance method reads whatever updateCallLogUri last chose; it starts as
     * the system call log.
     */
    private static Uri callLogUri = android.provider.CallLog.Calls.CONTENT_URI;

    private CallLogManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null until init has been called, and callers get no other signal that setup is
     * missing.
     */
    public static CallLogManager getInstance() {
        return instance;
    }

    /**
     * The synchronized method and the inner block both lock the class object, so concurrent
     * callers build at most one instance; later calls keep the first instance and ignore their
     * Context.
     */
    public static synchronized void init(Context context) {
        synchronized (CallLogManager.class) {
            if (instance == null) {
                instance = new CallLogManager(context);
            }
        }
    }

    /**
     * Turns every cursor row into a CallLog with no cap, in cursor order; a null or empty cursor
     * leaves the list unchanged.
     */
    private void addSystemCallLogs(List<CallLog> callLogsList, Cursor callLogsCursor) {
        if (callLogsCursor != null) {
            int callLogsCursorCount = callLogsCursor.getCount();
            if (callLogsCursorCount != 0) {
                String id_col = "_id";
                // Loaded once per call, before the row loop, so each row needs only one map lookup
                // instead of a query.
                HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
                int i = 0;
                while (i < callLogsCursorCount) {
                    callLogsCursor.moveToPosition(i);
                    String chatNumber = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("name"));
                    String cmessageStatus = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("date"));
                    Integer cmessageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor
                            .getColumnIndexOrThrow("type")));
                    String cunreadMess = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow(id_col));
                    // The side table keys are calls_id strings, which insertCallLogRecord writes
                    // as the decimal row id, so they match this _id string.
                    Integer type = richCallLogTypes.get(id);
                    if (type == null) {
                        type = cmessageType;
                    }
                    PeerInfo peer = new PeerInfo(ctvhname, chatNumber);
                    // Unread is true only when the new column holds exactly "1"; any other value,
                    // such as "0", gives false.
                    callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                            cunreadMess.equals("1"), id));
                    i++;
                }
                // The map is local and dropped on return, so clearing it only empties it a little
                // earlier.
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * Same parsing as addSystemCallLogs but stops after limit rows; a limit of zero or less adds
     * nothing.
     */
    private void addSystemCallLogsLimited(List<CallLog> callLogsList, Cursor callLogsCursor, int limit) {
        if (callLogsCursor != null && limit > 0) {
            int callLogsCursorCount = callLogsCursor.getCount();
            if (callLogsCursorCount != 0) {
                HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
                List<String> imsdialedNumberList = new ArrayList<>();
                // Both i and limit step each pass, so limit counts the rows still allowed: with
                // limit 2 and five rows, i runs 0 and 1, then limit reaches 0 and the loop ends
                // with two entries.
                for (int i = 0; i < callLogsCursorCount && limit > 0; i++, limit--) {
                    callLogsCursor.moveToPosition(i);
                    String dialedNumber = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("name"));
                    String cmessageStatus = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("date"));
                    Integer cmessageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor
                            .getColumnIndexOrThrow("type")));
                    String cunreadMess = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("_id"));
                    Integer type = richCallLogTypes.get(id);
                    if (type == null) {
                        type = cmessageType;
                    }
                    PeerInfo peer = new PeerInfo(ctvhname, dialedNumber);
                    // Both branches add the same entry; a type 3 or 6 row also records its number
                    // the first time that number is seen.
                    if ((type.intValue() == 3 || type.intValue() == 6)
                            && !imsdialedNumberList.contains(dialedNumber)) {
                        callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                                cunreadMess.equals("1"), id));
                        imsdialedNumberList.add(dialedNumber);
                    } else {
                        callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                                cunreadMess.equals("1"), id));
                    }
                }
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * Picks the URI from the same flag that readers check when choosing a parser; call this
     * whenever the flag changes so the URI and the parser agree on the columns the cursor has.
     */
    protected static synchronized void updateCallLogUri() {
        synchronized (CallLogManager.class) {
            if (_CallApi.getIsUseSysCallLog()) {
                callLogUri = android.provider.CallLog.Calls.CONTENT_URI;
            } else {
                callLogUri = CallLogsProvider.CONTENT_URI;
            }
        }
    }

    /**
     * RCS counterpart of addSystemCallLogs: the same walk over every row, but the peer also
     * carries the sip_uri column.
     */
    private void addRcsCallLogs(List<CallLog> callLogsList, Cursor callLogsCursor) {
        if (callLogsCursor != null) {
            int callLogsCursorCount = callLogsCursor.getCount();
            if (callLogsCursorCount != 0) {
                String id_col = "_id";
                HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
                int i = 0;
                while (i < callLogsCursorCount) {
                    callLogsCursor.moveToPosition(i);
                    String chatNumber = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("name"));
                    // getColumnIndexOrThrow throws here if the cursor lacks sip_uri, which happens
                    // when the cursor came from the system call log; callers catch it and return
                    // what was built so far.
                    String imsUri = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("sip_uri"));
                    String cmessageStatus = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("date"));
                    Integer cmessageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor
                            .getColumnIndexOrThrow("type")));
                    String cunreadMess = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow(id_col));
                    Integer type = richCallLogTypes.get(id);
                    if (type == null) {
                        type = cmessageType;
                    }
                    PeerInfo peer = new PeerInfo(ctvhname, chatNumber, imsUri);
                    callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                            cunreadMess.equals("1"), id));
                    i++;
                }
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * RCS counterpart of addSystemCallLogsLimited, with the same countdown on limit and sip_uri
     * added to each peer.
     */
    private void addRcsCallLogsLimited(List<CallLog> callLogsList, Cursor callLogsCursor, int limit) {
        if (callLogsCursor != null && limit > 0) {
            int callLogsCursorCount = callLogsCursor.getCount();
            if (callLogsCursorCount != 0) {
                HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
                List<String> imsdialedNumberList = new ArrayList<>();
                for (int i = 0; i < callLogsCursorCount && limit > 0; i++, limit--) {
                    callLogsCursor.moveToPosition(i);
                    String dialedNumber = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("name"));
                    String imsUri = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("sip_uri"));
                    String cmessageStatus = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("date"));
                    Integer cmessageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor
                            .getColumnIndexOrThrow("type")));
                    String cunreadMess = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor
                            .getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("_id"));
                    Integer type = richCallLogTypes.get(id);
                    if (type == null) {
                        type = cmessageType;
                    }
                    PeerInfo peer = new PeerInfo(ctvhname, dialedNumber, imsUri);
                    if ((type.intValue() == 3 || type.intValue() == 6)
                            && !imsdialedNumberList.contains(dialedNumber)) {
                        callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                                cunreadMess.equals("1"), id));
                        imsdialedNumberList.add(dialedNumber);
                    } else {
                        callLogsList.add(new CallLog(peer, cmessageStatus, callLogdration, type.intValue(),
                                cunreadMess.equals("1"), id));
                    }
                }
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * Groups rows into one entry per number, in order of each number's newest call since the
     * cursor is sorted by date descending. A positive limit caps the number of groups; zero or
     * less means no cap.
     */
    private void addGroupedSystemCallLogs(List<ContactCallLogEntry> callLogsList, Cursor callLogsCursor, int limit) {
        HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
        if (callLogsCursor != null) {
            int cursCount = callLogsCursor.getCount();
            if (cursCount != 0) {
                // Sized to the row count because there can never be more groups than rows.
                CallSummary[] summaryArr = new CallSummary[cursCount];
                int summaryIndex = 0;
                for (int i = 0; i < cursCount; i++) {
                    callLogsCursor.moveToPosition(i);
                    String dialedNumber = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("name"));
                    String messageStatus = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("date"));
                    Integer messageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor.getColumnIndexOrThrow("type")));
                    String unreadMess = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("_id"));
                    // The first row always starts a group, so the search below never runs on an
                    // empty array.
                    if (summaryIndex == 0) {
                        summaryArr[0] = new CallSummary(id, ctvhname, dialedNumber, "", messageStatus, messageType,
                                unreadMess, callLogdration, richCallLogTypes);
                        summaryIndex++;
                    } else {
                        int found = 0;
                        // Linear search over the groups made so far; found equals summaryIndex
                        // when no group matches, which starts a new group.
                        while (found < summaryIndex && !summaryArr[found].matchesNumber(dialedNumber)) {
                            found++;
                        }
                        if (found == summaryIndex) {
                            summaryArr[summaryIndex] = new CallSummary(id, ctvhname, dialedNumber, "", messageStatus,
                                    messageType, unreadMess, callLogdration, richCallLogTypes);
                            summaryIndex++;
                        } else {
                            summaryArr[found].addRecord(id, messageStatus, messageType.intValue(), unreadMess,
                                    callLogdration);
                        }
                    }
                    // Checked after each row, so the loop stops as soon as the last allowed group
                    // is created. With limit 2 and rows for numbers A, A, B, A, the walk stops at
                    // B, and the fourth row is never added to A's group.
                    if (limit > 0 && summaryIndex == limit) {
                        break;
                    }
                }
                // Groups are emitted in creation order, that is, newest first by each number's
                // latest call.
                if (summaryIndex > 0) {
                    for (int k = 0; k < summaryIndex; k++) {
                        callLogsList.add(summaryArr[k].toContactCallLog());
                    }
                }
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * RCS counterpart of addGroupedSystemCallLogs: the same grouping and limit, with each new
     * group keeping the sip_uri of its first row.
     */
    private void addGroupedRcsCallLogs(List<ContactCallLogEntry> callLogsList, Cursor callLogsCursor, int limit) {
        HashMap<String, Integer> richCallLogTypes = getRichCallLogTypes();
        if (callLogsCursor != null) {
            int cursCount = callLogsCursor.getCount();
            if (cursCount != 0) {
                CallSummary[] summaryArr = new CallSummary[cursCount];
                int summaryIndex = 0;
                for (int i = 0; i < cursCount; i++) {
                    callLogsCursor.moveToPosition(i);
                    String dialedNumber = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("number"));
                    String ctvhname = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("name"));
                    // Read for every row, but only the row that starts a group passes it on; later
                    // rows in a group drop theirs.
                    String imsUri = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("sip_uri"));
                    String messageStatus = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("date"));
                    Integer messageType = Integer.valueOf(callLogsCursor.getInt(callLogsCursor.getColumnIndexOrThrow("type")));
                    String unreadMess = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("new"));
                    String callLogdration = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("duration"));
                    String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("_id"));
                    if (summaryIndex == 0) {
                        summaryArr[0] = new CallSummary(id, ctvhname, dialedNumber, imsUri, messageStatus,
                                messageType, unreadMess, callLogdration, richCallLogTypes);
                        summaryIndex++;
                    } else {
                        int found = 0;
                        while (found < summaryIndex && !summaryArr[found].matchesNumber(dialedNumber)) {
                            found++;
                        }
                        if (found == summaryIndex) {
                            summaryArr[summaryIndex] = new CallSummary(id, ctvhname, dialedNumber, imsUri,
                                    messageStatus, messageType, unreadMess, callLogdration, richCallLogTypes);
                            summaryIndex++;
                        } else {
                            summaryArr[found].addRecord(id, messageStatus, messageType.intValue(), unreadMess,
                                    callLogdration);
                        }
                    }
                    if (limit > 0 && summaryIndex == limit) {
                        break;
                    }
                }
                if (summaryIndex > 0) {
                    for (int k = 0; k < summaryIndex; k++) {
                        callLogsList.add(summaryArr[k].toContactCallLog());
                    }
                }
                richCallLogTypes.clear();
            }
        }
    }

    /**
     * Loads the side table as a map from calls_id to type; on any exception it logs and returns
     * whatever entries were read before the failure.
     */
    private HashMap<String, Integer> getRichCallLogTypes() {
        Cursor callLogsCursor = null;
        HashMap<String, Integer> callLogTypes = new HashMap<>();
        try {
            // No selection, so every side-table row is loaded on each call; readers pay this full
            // scan even when the cursor they parse is small.
            callLogsCursor = context.getContentResolver().query(CallLogUri.CALLLOG_URI, new String[]{"calls_id", "type"}, null, null, null);
            while (callLogsCursor.moveToNext()) {
                String callId = callLogsCursor.getString(callLogsCursor.getColumnIndex("calls_id"));
                // The type is stored as text and parsed here; a non-numeric value throws
                // NumberFormatException, which is caught below and ends the read early.
                Integer type = Integer.valueOf(callLogsCursor.getString(callLogsCursor.getColumnIndex("type")));
                if (callId != null && type != null) {
                    callLogTypes.put(callId, type);
                }
            }
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getRichCallLogTypes: " + ee.getMessage());
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        } catch (Throwable th) {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
            // Errors that are not Exceptions still close the cursor before they propagate.
            throw th;
        }
        return callLogTypes;
    }

    /**
     * Maps each row id in the active call log to its own type column, with no side-table override.
     */
    private HashMap<String, Integer> getOriginalCallLogTypes() {
        HashMap<String, Integer> callLogTypes = new HashMap<>();
        Cursor callLogsCursor = null;
        String[] colums = {"_id", "type"};
        try {
            // The date ordering has no effect on the result because the rows go into a HashMap,
            // which keeps no order.
            callLogsCursor = context.getContentResolver().query(callLogUri, colums, null, null, "date DESC");
            while (callLogsCursor != null) {
                if (!callLogsCursor.moveToNext()) {
                    break;
                }
                String id = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("_id"));
                Integer type = Integer.valueOf(callLogsCursor.getInt(callLogsCursor.getColumnIndexOrThrow("type")));
                if (!(id == null || type == null)) {
                    callLogTypes.put(id, type);
                }
            }
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getOriginalCallLogTypes: get Exception " + ee.getMessage());
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        } catch (Throwable th) {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
            throw th;
        }
        return callLogTypes;
    }

    /**
     * Writes straight to CallLogsProvider with a caller-chosen type, returning the new row's URI
     * or null when the call is refused or the insert throws.
     */
    public final Uri insertCustomCallLog(String number, String contactName, String uri, int callType, int duration, long calltime, String information) {
        LogApi.d("V2OIP", "insertCustomCallLog: number(" + number + ") callType(" + callType + ") duration(" + duration + ") calltime (" + calltime + ")");
        // Custom rows carry columns such as sip_uri and information, so they are refused while the
        // active URI is the system call log.
        if (callLogUri == android.provider.CallLog.Calls.CONTENT_URI) {
            LogApi.e("V2OIP", "insertCustomCallLog now use system database, do not support custom callLog");
            return null;
        } else if (callType <= 32 && callType >= 0) {
            // Reached for callType 0 through 32, which this method keeps for the standard and rich
            // types; for example 33 or -1 pass this check.
            LogApi.e("V2OIP", "insertCustomCallLog callType(" + callType + ") is not for custom callLog.");
            return null;
        } else {
            Uri message = null;
            try {
                ContentValues msgvalues = new ContentValues();
                msgvalues.put("number", number);
                msgvalues.put("date", Long.valueOf(calltime));
                msgvalues.put("duration", Integer.valueOf(duration));
                msgvalues.put("type", Integer.valueOf(callType));
                msgvalues.put("new", Integer.valueOf(1));
                msgvalues.put("name", contactName);
                msgvalues.put("numbertype", 0);
                msgvalues.put("numberlabel", "");
                msgvalues.put("sip_uri", uri);
                msgvalues.put("information", information);
                // Targets CallLogsProvider.CONTENT_URI directly; since the check above has
                // excluded the system URI, this is the active URI at this point.
                return context.getContentResolver().insert(CallLogsProvider.CONTENT_URI, msgvalues);
            } catch (Exception e) {
                LogApi.e("V2OIP", "insertCustomCallLog Exception is: " + e.getMessage());
                return message;
            }
        }
    }

    /**
     * Returns the newest calls up to limit, one entry per row with no grouping; on any exception
     * it logs and returns the entries parsed so far.
     */
    public final List getRecentCallLogs(int limit) {
        Cursor callLogsCursor = null;
        List callLogsList = new ArrayList();
        try {
            callLogsCursor = context.getContentResolver().query(callLogUri, null, null, null, "date DESC");
            // The flag decides the parser at this point, so it must match the URI used in the
            // query just above.
            if (_CallApi.getIsUseSysCallLog()) {
                addSystemCallLogsLimited(callLogsList, callLogsCursor, limit);
            } else {
                addRcsCallLogsLimited(callLogsList, callLogsCursor, limit);
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getAllCallLogsList: getAllCallLogs get Exception" + ee.getMessage());
        } finally {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        }
        return callLogsList;
    }

    /**
     * Returns up to limit rows of one type, or of every type when type is 0, with no grouping; the
     * cap goes into the provider query, not the parser.
     */
    public final List getCallLogsWithLimit(int type, int limit) {
        List callLogsList = new ArrayList();
        String selection = null;
        if (type != 0) {
            // Filters on the row's own type column, so a row whose rich type differs is matched by
            // its stored type, not by the type the parser reports.
            selection = "type = '" + String.valueOf(type) + "'";
        }
        String orderStroge = "date DESC";
        if (limit > 0) {
            // The cap is appended to the sort order, giving for example "date DESC LIMIT 10"; a
            // limit of zero or less leaves the order unbounded.
            orderStroge = orderStroge + " LIMIT " + limit;
        }
        Cursor callLogsCursor = null;
        try {
            callLogsCursor = context.getContentResolver().query(callLogUri, null, selection, null, orderStroge);
            if (_CallApi.getIsUseSysCallLog()) {
                addSystemCallLogs(callLogsList, callLogsCursor);
            } else {
                addRcsCallLogs(callLogsList, callLogsCursor);
            }
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
            return callLogsList;
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getAllCallLogsList: getAllCallLogs get Exception" + ee.getMessage());
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
            return callLogsList;
        } catch (Throwable th) {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
            throw th;
        }
    }

    /**
     * Removes one call by id from both the active call log and the side table, since the side
     * table refers to rows by that id.
     */
    public final void deleteCallLog(String calllogId) {
        try {
            context.getContentResolver().delete(callLogUri, "_id=?", new String[]{calllogId});
            context.getContentResolver().delete(CallLogUri.CALLLOG_URI, "calls_id=?", new String[]{calllogId});
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs deleteCalllog" + ee.getMessage());
        }
    }

    /**
     * Maps the caller's type to the row type and its rich counterpart, which is always three
     * higher, and does nothing for other types or an empty number. For type 2 it deletes call-log
     * rows with type 2 and side-table rows with type 5.
     */
    public final void deleteCallLogsByNumberAndType(String number, int type) {
        String systemCallLogType;
        String rcsCallLogType;
        if (!TextUtils.isEmpty(number)) {
            switch (type) {
                case 1:
                    systemCallLogType = "1";
                    rcsCallLogType = "4";
                    break;
                case 2:
                    systemCallLogType = "2";
                    rcsCallLogType = "5";
                    break;
                case 3:
                    systemCallLogType = "3";
                    rcsCallLogType = "6";
                    break;
                default:
                    return;
            }
            // The type is joined into the clause as text while the number goes in as a bound
            // argument.
            String systemwhereClause = "number=? and type = " + systemCallLogType;
            String rcswhereClause = "contact_number=? and type = " + rcsCallLogType;
            LogApi.d("V2OIP", "CallLogs deleteCalllogByNumberAndType systemWhere:" + systemwhereClause + " rcsWhere:" + rcswhereClause);
            try {
                context.getContentResolver().delete(callLogUri, systemwhereClause, new String[]{number});
                context.getContentResolver().delete(CallLogUri.CALLLOG_URI, rcswhereClause, new String[]{number});
            } catch (Exception ee) {
                LogApi.e("V2OIP", "CallLogs deleteCalllogByNumberAndType" + ee.getMessage());
            }
        }
    }

    /**
     * Adds one call to the active log; types above 3 are stored as type minus 3 in the row and get
     * a side-table entry holding the full type.
     */
    public final void insertCallLogRecord(String number, String contactName, int type, int duration, long calltime) {
        LogApi.d("V2OIP", "CallLogs insertCallLogRecord: number(" + number + ") type(" + type + ") duration(" + duration + ") calltime (" + calltime + ")");
        if (number != null) {
            // Spaces are removed so the stored number matches equality selections such as number=?
            // used by deleteCallLogsByNumberAndType.
            number = number.replaceAll(" ", "");
        }
        int systemType = type;
        // For example type 5 gives a row type of 2 and a side-table type of 5, matching the pairs
        // that deleteCallLogsByNumberAndType uses.
        if (type > 3) {
            systemType = type - 3;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("date", Long.valueOf(calltime));
            values.put("duration", Integer.valueOf(duration));
            values.put("type", Integer.valueOf(systemType));
            values.put("new", Integer.valueOf(1));
            values.put("name", contactName);
            // numbertype keeps the caller's full type, so even the row alone records whether the
            // call was rich.
            values.put("numbertype", Integer.valueOf(type));
            values.put("numberlabel", "");
            Uri insertedUri = context.getContentResolver().insert(callLogUri, values);
            // The side-table row needs the new row's id, so it is written only after the first
            // insert succeeds and returns a URI.
            if (type > 3 && insertedUri != null) {
                ContentValues valuesRcs = new ContentValues();
                valuesRcs.put("contact_number", number);
                // parseId takes the id from the last path segment of the returned URI; it is
                // stored as a string so it matches the _id strings the parsers look up.
                valuesRcs.put("calls_id", String.valueOf(ContentUris.parseId(insertedUri)));
                valuesRcs.put("type", String.valueOf(type));
                context.getContentResolver().insert(CallLogUri.CALLLOG_URI, valuesRcs);
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs insertCallLogRecord: Exception ee is" + ee.getMessage());
        }
    }

    /**
     * Same as insertCallLogRecord but also stores sip_uri; the RCS parsers read that column.
     */
    public final void insertCallLogRecordWithUri(String number, String contactName, String uri, int type, int duration, long calltime) {
        LogApi.d("V2OIP", "CallLogs insertCallLogRecord: number(" + number + ") uri(" + uri + ") type(" + type + ") duration(" + duration + ") calltime (" + calltime + ")");
        if (number != null) {
            number = number.replaceAll(" ", "");
        }
        int systemType = type;
        if (type > 3) {
            systemType = type - 3;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("number", number);
            values.put("date", Long.valueOf(calltime));
            values.put("duration", Integer.valueOf(duration));
            values.put("type", Integer.valueOf(systemType));
            values.put("new", Integer.valueOf(1));
            values.put("name", contactName);
            values.put("numbertype", Integer.valueOf(type));
            values.put("numberlabel", "");
            // A row written here to the system call log carries a sip_uri column the system
            // provider may not accept; any such failure is caught and logged below.
            values.put("sip_uri", uri);
            Uri insertedUri = context.getContentResolver().insert(callLogUri, values);
            if (type > 3 && insertedUri != null) {
                ContentValues valuesRcs = new ContentValues();
                valuesRcs.put("contact_number", number);
                valuesRcs.put("calls_id", String.valueOf(ContentUris.parseId(insertedUri)));
                valuesRcs.put("type", String.valueOf(type));
                context.getContentResolver().insert(CallLogUri.CALLLOG_URI, valuesRcs);
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs insertCallLogRecord: Exception ee is" + ee.getMessage());
        }
    }

    /**
     * Returns row ids as strings: 0 gives every id in the active log, 2 every id that has a
     * side-table type, and 1 the active-log ids without one. Any other value gives an empty list.
     */
    protected final List getCallLogIds(int callType) {
        List ids = new ArrayList();
        if (callType == 0) {
            for (String key : getOriginalCallLogTypes().keySet()) {
                ids.add(key);
            }
        } else if (callType == 2) {
            // These ids come from the side table, so they can include ids whose call-log row is
            // gone.
            for (String key : getRichCallLogTypes().keySet()) {
                ids.add(key);
            }
        } else if (callType == 1) {
            // Two full reads, then a set difference by key.
            HashMap<String, Integer> callLogTypes = getOriginalCallLogTypes();
            HashMap<String, Integer> rcsCallLogTypes = getRichCallLogTypes();
            for (String key : callLogTypes.keySet()) {
                if (!rcsCallLogTypes.containsKey(key)) {
                    ids.add(key);
                }
            }
        }
        return ids;
    }

    /**
     * Returns calls grouped per number, newest group first, filtered on the row type when callType
     * is not 0; a positive limit caps the number of groups.
     */
    public final List getCallLogsByType(int callType, int limit) {
        List callLogsList = new ArrayList();
        // sip_uri is requested only for the RCS provider, because addGroupedRcsCallLogs requires
        // that column and the system projection leaves it out.
        String[] colums = _CallApi.getIsUseSysCallLog() ? new String[]{"number", "name", "date", "type", "new", "duration", "_id"} : new String[]{"number", "name", "date", "type", "new", "duration", "_id", "sip_uri"};
        // As in getCallLogsWithLimit, the filter sees the row's stored type, not any side-table
        // override.
        String selection = callType == 0 ? null : "type = '" + String.valueOf(callType) + "'";
        Cursor callLogsCursor = null;
        try {
            callLogsCursor = context.getContentResolver().query(callLogUri, colums, selection, null, "date DESC");
            if (_CallApi.getIsUseSysCallLog()) {
                addGroupedSystemCallLogs(callLogsList, callLogsCursor, limit);
            } else {
                addGroupedRcsCallLogs(callLogsList, callLogsCursor, limit);
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getCallLogsByType: getCallLogsByType get Exception" + ee.getMessage());
        } finally {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        }
        return callLogsList;
    }

    /**
     * Walks the log newest first and deletes rows whose number matches the given one by suffix in
     * either direction, along with their side-table entries; errors are logged and the walk stops.
     */
    public final void deleteAllCallLogsByContact(String number) {
        Cursor callLogsCursor = null;
        int ccFlag = 0;
        try {
            callLogsCursor = context.getContentResolver().query(callLogUri, null, null, null, "date DESC");
            if (callLogsCursor != null && callLogsCursor.moveToFirst()) {
                while (true) {
                    String num = callLogsCursor.getString(callLogsCursor.getColumnIndexOrThrow("number"));
                    // Two-way suffix match, so "+441234567890" and "1234567890" count as the same
                    // contact whichever one is passed in.
                    if (num.endsWith(number) || number.endsWith(num)) {
                        if (context.getContentResolver().delete(callLogUri, "number=?", new String[]{num}) != 0) {
                            // Deleting invalidates the open cursor, so the position is saved, the
                            // cursor closed, and the log queried again.
                            int lastCursorPosition = callLogsCursor.getPosition();
                            callLogsCursor.close();
                            // re-query after deletion and step back to the previous position
                            callLogsCursor = context.getContentResolver().query(callLogUri, null, null, null, "date DESC");
                            if (callLogsCursor != null) {
                                // Stepping back one lets the moveToNext at the bottom of the loop
                                // land on the index the deleted row had; with lastCursorPosition 0
                                // this moves to -1, before the first row.
                                callLogsCursor.moveToPosition(lastCursorPosition - 1);
                                LogApi.d("V2OIP", "Call CallLogs deleteAllCalllogByContact new cursor is not null.");
                            }
                            LogApi.d("V2OIP", "Call CallLogs deleteAllCalllogByContact lastCursorPosition:" + lastCursorPosition);
                        }
                        context.getContentResolver().delete(CallLogUri.CALLLOG_URI, "contact_number=?", new String[]{num});
                        ccFlag++;
                    }
                    // The walk ends when the cursor runs out, a re-query returns null, or two
                    // matching rows have been handled.
                    if (!(callLogsCursor != null && callLogsCursor.moveToNext() && ccFlag < 2)) {
                        break;
                    }
                }
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs deleteAllCalllogByContact: deleteAllCalllogByContact get Exception" + ee.getMessage());
        } finally {
            if (callLogsCursor != null) {
                callLogsCursor.close();
            }
        }
    }

    /**
     * Returns every call whose number ends with the given number, newest first, as detail entries
     * with any rich type applied, then marks those same calls as read.
     */
    public final List getCallLogDetailByNumber(String number) {
        List callLogDetailList = new ArrayList();
        HashMap<String, Integer> callLogTypes = getRichCallLogTypes();
        String selection = "number LIKE ?";
        Cursor callDetailCursor = null;
        try {
            // The leading % makes LIKE match any number ending with the argument, so "5550100"
            // also matches "+15550100".
            callDetailCursor = context.getContentResolver().query(callLogUri, null, selection, new String[]{"%" + number}, "date DESC");
            if (callDetailCursor != null && callDetailCursor.moveToFirst()) {
                do {
                    String id = callDetailCursor.getString(callDetailCursor.getColumnIndexOrThrow("_id"));
                    String messageStatus = callDetailCursor.getString(callDetailCursor.getColumnIndexOrThrow("date"));
                    String messageType = callDetailCursor.getString(callDetailCursor.getColumnIndexOrThrow("type"));
                    String callLogdration = callDetailCursor.getString(callDetailCursor.getColumnIndexOrThrow("duration"));
                    // The side-table type replaces the row type, kept as a string because
                    // CallLogEntry takes the type as text.
                    if (callLogTypes.get(id) != null) {
                        messageType = callLogTypes.get(id).toString();
                    }
                    callLogDetailList.add(new CallLogEntry(id, messageStatus, messageType, callLogdration));
                } while (callDetailCursor.moveToNext());
            }
        } catch (Exception ee) {
            LogApi.e("V2OIP", "Call CallLogs getCallLogDetailByNumber: getCallLogDetailByNumber get Exception" + ee.getMessage());
        } finally {
            if (callDetailCursor != null) {
                callDetailCursor.close();
            }
        }
        // Runs after the cursor is closed and outside the try, so the entries keep their unread
        // state as read before the update, and an update failure is thrown to the caller.
        ContentValues values = new ContentValues();
        values.put("new", 0);
        context.getContentResolver().update(callLogUri, values, "number like ?", new String[]{"%" + number});
        return callLogDetailList;
    }

    /**
     * Clears the active log and the whole side table; if the first delete throws, the second is
     * skipped.
     */
    public final void deleteAllCallLogs() {
        try {
            context.getContentResolver().delete(callLogUri, null, null);
            context.getContentResolver().delete(CallLogUri.CALLLOG_URI, null, null);
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs deleteAllCalllogs: " + ee.getMessage());
        }
    }

    /**
     * Always asks the system call log, whatever URI is active, so calls stored only in
     * CallLogsProvider are not seen here.
     */
    public final String getLastOutgoingCall() {
        return android.provider.CallLog.Calls.getLastOutgoingCall(context);
    }

    /**
     * Uses the same suffix LIKE match as getCallLogDetailByNumber, so every number ending with the
     * argument is marked read.
     */
    protected final void markCallLogsReadByNumber(String number) {
        ContentValues values = new ContentValues();
        values.put("new", 0);
        try {
            context.getContentResolver().update(callLogUri, values, "number like ?", new String[]{"%" + number});
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs updateUnreadCallLogRecord: Exception ee is" + ee.getMessage());
        }
    }

    /**
     * Sets new to 0 on every row of the active log; the side table has no such column and is left
     * alone.
     */
    protected final void markAllCallLogsRead() {
        ContentValues values = new ContentValues();
        values.put("new", 0);
        try {
            context.getContentResolver().update(callLogUri, values, null, null);
        } catch (Exception ee) {
            LogApi.e("V2OIP", "CallLogs updateUnreadCallLogRecord: Exception ee is" + ee.getMessage());
        }
    }
}
