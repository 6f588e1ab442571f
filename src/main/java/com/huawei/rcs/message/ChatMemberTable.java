/*
 * Static helpers that read and write chat-member rows through a ContentResolver, using the
 * "chatmember" path under MessageProvider's content URI. Each row links a thread id to a member's
 * rcs_id, nickname, role and status. Deletes are scoped by a "thread/<id>" path, updates by
 * appending the row id, and queries filter by thread_id in a where clause using the shared column
 * projection. The encode methods map incoming role and status codes to the values stored here.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.system.SysApi;

public final class ChatMemberTable {
    /**
     * Shared projection for both query methods, so returned cursors always expose these six
     * columns in this order.
     */
    private static String[] columns = {"_id", "thread_id", "rcs_id", "nickname", "role", "status"};
    public static final Uri chatMemberUri = Uri.withAppendedPath(MessageProvider.contentUri, "chatmember");

    /**
     * The thread id goes in the path with no selection, so the provider decides which rows match;
     * for thread 42 the URI ends in "chatmember/thread/42". Returns the provider's deleted-row
     * count.
     */
    public static int deleteByThread(ContentResolver resolver, long threadId) {
        Uri uri = Uri.withAppendedPath(chatMemberUri, "thread/" + threadId);
        return resolver.delete(uri, null, null);
    }

    /**
     * Same thread path as deleteByThread, narrowed to one row by its _id; the long is concatenated
     * directly, so the clause can only hold a number.
     */
    public static int deleteMember(ContentResolver resolver, long threadId, long chatMemberId) {
        Uri uri = Uri.withAppendedPath(chatMemberUri, "thread/" + threadId);
        String where = "_id = " + chatMemberId;
        return resolver.delete(uri, where, null);
    }

    public static Cursor queryByThread(ContentResolver resolver, long threadId) {
        // The thread id is written inside single quotes, e.g. "thread_id='42'".
        String where = "thread_id='" + threadId + "'";
        return resolver.query(chatMemberUri, columns, where, null, null);
    }

    public static Uri insertMember(ContentResolver resolver, long threadId, String nickname, String address, int role, int status) {
        // Capacity 5 matches the five puts below; _id is left for the provider to assign.
        ContentValues values = new ContentValues(5);
        values.put("thread_id", Long.valueOf(threadId));
        values.put("nickname", nickname);
        // The address parameter is stored in the rcs_id column.
        values.put("rcs_id", address);
        values.put("role", Integer.valueOf(role));
        values.put("status", Integer.valueOf(status));
        return resolver.insert(chatMemberUri, values);
    }

    public static int updateRole(ContentResolver resolver, long id, int role) {
        // The row id is the last path segment and no selection is passed, e.g. id 7 gives
        // ".../chatmember/7"; returns the updated-row count.
        Uri updateUri = Uri.withAppendedPath(chatMemberUri, String.valueOf(id));
        ContentValues values = new ContentValues(1);
        values.put("role", Integer.valueOf(role));
        return resolver.update(updateUri, values, null, null);
    }

    public static int updateStatus(ContentResolver resolver, long id, int status) {
        // Targets a single row the same way as updateRole, changing only status.
        Uri updateUri = Uri.withAppendedPath(chatMemberUri, String.valueOf(id));
        ContentValues values = new ContentValues(1);
        values.put("status", Integer.valueOf(status));
        return resolver.update(updateUri, values, null, null);
    }

    /**
     * Codes 1 and 2 pass through unchanged; every other input, including 0 and negatives, becomes
     * 0.
     */
    public static int encodeRole(int role) {
        int localRole = 0;
        switch (role) {
            case 1:
                localRole = 1;
                break;
            case 2:
                localRole = 2;
                break;
        }
        return localRole;
    }

    /**
     * Inputs 0 to 5 are shifted up by one to 1 to 6, so 3 becomes 4; any value outside that range,
     * such as 9, becomes 0.
     */
    public static int encodeStatus(int status) {
        int localStatus = 0;
        switch (status) {
            case 0:
                localStatus = 1;
                break;
            case 1:
                localStatus = 2;
                break;
            case 2:
                localStatus = 3;
                break;
            case 3:
                localStatus = 4;
                break;
            case 4:
                localStatus = 5;
                break;
            case 5:
                localStatus = 6;
                break;
        }
        return localStatus;
    }

    public static Cursor queryByThreadAndAddress(ContentResolver resolver, long threadId, String rcsId) {
        // The thread clause ends in " and " so that the address clause built below can be appended
        // directly.
        String where = "thread_id='" + threadId + "' and ";
        String addr = null;
        if (!TextUtils.isEmpty(rcsId)) {
            // Addresses longer than this platform limit take the suffix branch; addresses at or
            // under it must match exactly.
            int maxUriLen = SysApi.PhoneUtils.getMaxUriLenForCmp();
            StringBuilder sb;
            if (rcsId.length() > maxUriLen) {
                // long addresses are matched on their URI suffix only
                sb = new StringBuilder();
                sb.append("rcs_id LIKE ");
                // sqlEscapeString wraps the pattern in single quotes and doubles any embedded
                // quote; the leading % lets any prefix come before the extracted URI.
                sb.append(DatabaseUtils.sqlEscapeString("%" + SysApi.PhoneUtils.getOnlyUri(rcsId)));
                addr = sb.toString();
            } else {
                sb = new StringBuilder();
                sb.append("rcs_id = ");
                // Exact equality on the escaped, quoted address.
                sb.append(DatabaseUtils.sqlEscapeString(rcsId));
                addr = sb.toString();
            }
            LogApi.d("ChatMemberTable", "getWhereByAddress where = " + addr);
        }
        // The final clause reads like "thread_id='5' and rcs_id = '...'", queried with the same
        // projection as queryByThread.
        StringBuilder sb2 = new StringBuilder();
        sb2.append(where);
        sb2.append(addr);
        return resolver.query(chatMemberUri, columns, sb2.toString(), null, null);
    }
}
