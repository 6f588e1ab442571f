/*
 * Wraps a Recommend with its only number and nickname, and stamps the time it was created. It can
 * convert itself into a BuddyPhone so that it fits in the phone lists.
 */
package com.huawei.rcs.contact;

import java.util.Date;

/**
 * A recommended number (an RCS user outside the address book), keyed in
 * CapabilityApi.recommendInfos by its only number under a temporary negative id.
 */
public class RecommendInfo extends Recommend {
    private String onlyNumber;
    private String nickName;
    private final Date detail = new Date();

    public RecommendInfo(long id, String onlyNumber, String displayName, String nickName, boolean read) {
        // The only number is also passed to the superclass as the number.
        super(id, onlyNumber, displayName, read);
        this.onlyNumber = onlyNumber;
        this.nickName = nickName;
    }

    public String getOnlyNumber() { return onlyNumber; }
    public String getNickName() { return nickName; }
    public void setNickName(String v) { nickName = v; }
    /** The name shown: the nickname, which falls back to the number when the network gives none. */
    @Override
    public String getDisplayname() { return nickName; }
    public void setRead(boolean v) { readFlag = v; }

    /** When this entry was found; the recommend list is ordered by it. */
    public Date getDetail() { return detail; }

    public static BuddyPhone toBuddyPhone(RecommendInfo r) {
        // The one id fills id, contact id and raw contact id. Type and photo are 0, the sort key
        // is empty, and a null nickname becomes an empty display name.
        return new BuddyPhone(r.getId(), r.getId(), r.getId(), r.onlyNumber, r.nickName, 0, "", 0L);
    }
}
