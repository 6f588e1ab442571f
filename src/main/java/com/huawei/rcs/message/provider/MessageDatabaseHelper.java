/*
 * Creates and hands out the SQLite database rcs_message.db that the message providers read and
 * write. getInstance keeps one helper bound to the application context, and onCreate builds every
 * table from the TABLES list when the file is first created. The table definitions are plain SQL
 * fragments, so the whole schema lives in that array.
 */
package com.huawei.rcs.message.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database behind MessageProvider and JoynMessageProvider: the SMS-style tables (sms,
 * threads, canonical_addresses), the extension rows of single messages (msg_ext), groups, their
 * members and messages, file transfers and single-chat sessions.
 */
public class MessageDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Shared by every caller of getInstance and guarded by that method's lock.
     */
    private static MessageDatabaseHelper instance;
    /**
     * Always an application context; getInstance compares it by identity to decide whether the
     * helper must be rebuilt.
     */
    private final Context context;

    /**
     * Each entry is a table name followed by its column list, and onCreate turns it into a
     * statement by prefixing "CREATE TABLE ". No entry refers to another, so their order does not
     * matter, and every table has its own autoincrement _id.
     */
    private static final String[] TABLES = {
        "sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT, person INTEGER,"
            + " date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
            + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
            + " service_center TEXT, locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0)",
        "threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0,"
            + " recipient_ids TEXT, snippet TEXT, read INTEGER DEFAULT 1, type INTEGER DEFAULT 0)",
        "canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)",
        "msg_ext (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, thread_id INTEGER, type INTEGER,"
            + " status INTEGER, read INTEGER DEFAULT 0, global_id TEXT, global_date TEXT, address TEXT, body TEXT,"
            + " chat_type INTEGER DEFAULT 1, contribution_id TEXT, reply_to_contribution_id TEXT,"
            + " reply_to TEXT, RefNumber INTEGER, currentNumber INTEGER, totalNumber INTEGER, flag INTEGER DEFAULT 0)",
        "rcs_groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, sc_group_id INTEGER, name TEXT,"
            + " owner_addr TEXT, chair_man TEXT, global_group_id TEXT, chat_uri TEXT, subject TEXT, type INTEGER,"
            + " status INTEGER DEFAULT 0, is_saved_to_contact INTEGER DEFAULT 0, is_disp_in_chat_list INTEGER DEFAULT 1,"
            + " contribution_id TEXT, reply_to_contribution_id TEXT, conversation_id TEXT, chat_type INTEGER,"
            + " reply_to TEXT, date INTEGER, flag INTEGER DEFAULT 0)",
        "rcs_group_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, rcs_id TEXT, nickname TEXT,"
            + " role INTEGER DEFAULT 0, status INTEGER DEFAULT 0)",
        "rcs_group_message (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, type INTEGER, address TEXT,"
            + " date INTEGER, read INTEGER DEFAULT 0, status INTEGER, body TEXT, global_id TEXT, chat_type INTEGER,"
            + " meta_data TEXT, global_date TEXT, file_mode INTEGER, contribution_id TEXT,"
            + " reply_to_contribution_id TEXT, reply_to TEXT, error_code INTEGER, nickname TEXT,"
            + " operate_code INTEGER DEFAULT 0, rcs_id TEXT, role INTEGER)",
        "file_share (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, thread_id INTEGER, chat_type INTEGER,"
            + " type INTEGER, transfer_id INTEGER, transfer_type INTEGER, transfer_status INTEGER,"
            + " transfer_progress INTEGER DEFAULT 0, file_type TEXT, file_name TEXT, file_path TEXT,"
            + " file_size INTEGER, file_duration INTEGER, file_hash TEXT, file_validity INTEGER,"
            + " file_download_url TEXT, compress_path TEXT, global_msg_id TEXT, global_trans_id TEXT,"
            + " global_date TEXT, peer_name TEXT, peer_uri TEXT, contribution_id TEXT,"
            + " reply_to_contribution_id TEXT, reply_to TEXT)",
        "single_chat_conversation (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, chat_uri TEXT,"
            + " conversation_id TEXT, date INTEGER, status INTEGER, subject TEXT)",
    };

    private MessageDatabaseHelper(Context context) {
        // Version 1: SQLiteOpenHelper calls onCreate only when the file does not exist yet, so a
        // database created earlier keeps the tables it was made with, whatever TABLES says now.
        super(context, "rcs_message.db", null, 1);
        this.context = context;
    }

    /**
     * One helper per application.
     */
    public static synchronized MessageDatabaseHelper getInstance(Context context) {
        // A caller with a different application context gets a fresh helper that replaces the
        // stored one; within one application the helper is built once.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new MessageDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // All tables are created in one pass inside the transaction that SQLiteOpenHelper opens
        // around onCreate, so a failing statement leaves no partial schema.
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
