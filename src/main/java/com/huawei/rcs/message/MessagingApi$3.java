package com.huawei.rcs.message;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Turns any change under either observed URI into one local EVENT_DATABASE_CHANGE broadcast.
 */
final class MessagingApi$3
        extends ContentObserver {
    MessagingApi$3(Handler handler) {
        super(handler);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MessagingApi.broadcastDbChanged();
    }
}
