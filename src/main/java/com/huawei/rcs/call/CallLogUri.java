package com.huawei.rcs.call;

import android.net.Uri;

/**
 * [Function] Holds the URI of the CallLog table records[/Function]
 *
 */
public final class CallLogUri
{
    /**
     * Same provider base as EabUri, with the segment "calllog" appended.
     */
    public static final Uri CALLLOG_URI = Uri.withAppendedPath(RichAddressBookProvider.CONTENT_URI,
                                                                "calllog");
}
