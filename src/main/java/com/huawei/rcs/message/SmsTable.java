/*
 * Decides which content URIs the single-chat code talks to and keeps them in mutable static
 * fields. useSysSms, read from preferences by loadUseSysSms, selects the system SMS and thread
 * providers; otherwise the URIs are built from the authority given to setAuthority. Both setters
 * rebuild every URI through updateUris, so they can be called in either order, but until one of
 * them runs the fields hold URIs with an empty authority. The is and need queries all derive from
 * the same flag.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Where single-chat messages live: the system SMS store (content://sms, when useSysSms) or the
 * "sms" tables that MessageProvider serves under its own authority. Column names follow the
 * system store: type 1 inbox, 2 sent, 3 draft, 4 outbox, 5 failed.
 */
public final class SmsTable {
    public static boolean useSysSms = false;
    /**
     * Empty until setAuthority runs; with useSysSms off, URIs built before then carry no
     * authority.
     */
    private static String authority = "";

    private SmsTable() {
    }

    public static void loadUseSysSms() {
        useSysSms = PrefsHelper.getBoolean("TYPE_USE_SYS_SMS", false);
        updateUris();
    }

    public static boolean isUseSysSms() {
        return useSysSms;
    }

    /**
     * MessageProvider leaves SMS URIs to the system store while useSysSms is on.
     */
    public static boolean isSmsDisabled() {
        return useSysSms;
    }

    /**
     * With the system store the own database holds only msg_ext, with no sms table to join.
     */
    public static boolean isMsgExtOnly() {
        return useSysSms;
    }

    /**
     * Messages are kept in the own store, so there is nothing to copy from the system one.
     */
    public static boolean needRcsIm() {
        return !useSysSms;
    }

    /**
     * Called with MessageProvider's authority whenever it is set.
     */
    public static void setAuthority(String auth) {
        authority = auth;
        updateUris();
    }

    private static void updateUris() {
        // Every nested URI is derived from this one base, so they always point at the same store;
        // the thread id URI has its own path in each mode.
        Uri base = useSysSms ? Uri.parse("content://sms") : Uri.parse("content://" + authority + "/sms");
        Sms.CONTENT_URI = base;
        Sms.Inbox.CONTENT_URI = Uri.withAppendedPath(base, "inbox");
        Sms.Outbox.CONTENT_URI = Uri.withAppendedPath(base, "outbox");
        Sms.Draft.CONTENT_URI = Uri.withAppendedPath(base, "draft");
        Sms.Conversations.CONTENT_URI = Uri.withAppendedPath(base, "conversations");
        Threads.THREAD_ID_CONTENT_URI = useSysSms ? Uri.parse("content://mms-sms/threadID")
                : Uri.parse("content://" + authority + "/threadID");
    }

    public static final class Sms {
        /**
         * Value held before updateUris runs; the nested classes build their first URIs from it
         * when they load.
         */
        public static Uri CONTENT_URI = Uri.parse("content:///sms");

        public static final class Inbox {
            public static Uri CONTENT_URI = Uri.withAppendedPath(Sms.CONTENT_URI, "inbox");
        }

        public static final class Outbox {
            public static Uri CONTENT_URI = Uri.withAppendedPath(Sms.CONTENT_URI, "outbox");
        }

        public static final class Conversations {
            public static Uri CONTENT_URI = Uri.withAppendedPath(Sms.CONTENT_URI, "conversations");
        }

        public static final class Draft {
            public static Uri CONTENT_URI = Uri.withAppendedPath(Sms.CONTENT_URI, "draft");

            /**
             * Returns the new row's URI, or null when the store refused it.
             */
            public static Uri addMessage(ContentResolver resolver, String address, String body, String subject,
                    Long date, long threadId) {
                // Six slots match the most values put below.
                ContentValues values = new ContentValues(6);
                values.put("address", address);
                // A null date or a threadId of -1 leaves that column out of the insert.
                if (date != null) {
                    values.put("date", date);
                }
                // Drafts are inserted already marked read.
                values.put("read", Integer.valueOf(1));
                values.put("subject", subject);
                values.put("body", body);
                if (threadId != -1L) {
                    values.put("thread_id", Long.valueOf(threadId));
                }
                return resolver.insert(CONTENT_URI, values);
            }

            /**
             * Deletes the row only while it is still a draft (type 3) and returns the number of
             * rows removed, which is 0 when the id is not a draft.
             */
            public static int deleteMessageById(ContentResolver resolver, long id) {
                return resolver.delete(Uri.withAppendedPath(Sms.CONTENT_URI, String.valueOf(id)), "type=?",
                        new String[] { "3" });
            }
        }
    }

    public static final class Threads {
        static Uri THREAD_ID_CONTENT_URI = Uri.parse("content:///threadID");

        /**
         * The thread of the recipient, created on first use; -1 when the store gives none.
         */
        public static long getOrCreateThreadId(Context context, String recipient) {
            // The recipient travels as a query parameter; the first column of the first row is the
            // thread id.
            Uri uri = THREAD_ID_CONTENT_URI.buildUpon().appendQueryParameter("recipient", recipient).build();
            Cursor cursor = context.getContentResolver().query(uri, new String[] { "_id" }, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                // This finally block also closes the cursor on the early return path.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return -1L;
        }
    }
}
