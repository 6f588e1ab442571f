/*
 * Reads a location back out of the message body by parsing it as a URI and taking its query
 * parameters: the coordinates come from "q" and the two labels from "title" and "subTitle". A part
 * that is missing or unreadable yields 0 for a coordinate and null for a label, never an
 * exception.
 */
package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.common.PeerInfo;

/**
 * Location (type 3). The body is the link the sender built, e.g.
 * "http://maps.google.com/?q=48.85,2.35&version=1.0&title=Home&subTitle=Street": latitude then
 * longitude in "q", the place name in "title" and its address in "subTitle".
 */
public class LocationMessage extends Message {

    protected LocationMessage(long msgId, boolean isOutMsg, PeerInfo peer, String globalMsgId, String date, int type,
            int chatType) {
        super(msgId, isOutMsg, peer, globalMsgId, date, type, chatType);
    }

    /**
     * Query values come back URI-decoded; a null body, or a body that Uri cannot parse, gives
     * null.
     */
    private String param(String key) {
        if (body == null) {
            return null;
        }
        try {
            return Uri.parse(body).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Index 0 is latitude and 1 is longitude: q "48.85,2.35" gives 48.85 and 2.35, while "48.85"
     * alone or three parts gives 0, so 0 also stands for no usable value.
     */
    private double coordinate(int index) {
        String q = param("q");
        if (q != null) {
            String[] parts = q.split(",");
            if (parts.length == 2) {
                try {
                    return Double.parseDouble(parts[index].trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public double getLatitude() {
        return coordinate(0);
    }

    public double getLongitude() {
        return coordinate(1);
    }

    public String getTitle() {
        return param("title");
    }

    public String getSubTitle() {
        return param("subTitle");
    }
}
