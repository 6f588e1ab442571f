/*
 * Returns the single MessageDatabaseHelper for the application, so every caller shares one helper
 * instead of opening its own.
 */
package com.huawei.rcs.message.provider;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Gives MessageProvider the shared message database.
 */
final class DbHelperFactory {
    private DbHelperFactory() {
    }

    static SQLiteOpenHelper create(Context context) {
        return MessageDatabaseHelper.getInstance(context);
    }
}
