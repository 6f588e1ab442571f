package com.huawei.rcs.call;

import android.net.Uri;

/**
 * 
 * [Function] Holds the URI of the EAB URI table records[/Function]
 *
 */
public final class EabUri
{
    /**
     * The provider's CONTENT_URI with the path segment "eab" appended.
     */
    final static Uri EAB_URI = Uri.withAppendedPath(RichAddressBookProvider.CONTENT_URI,
                                                                "eab");
}
