/*
 * Stores one buddy's presence from either of two SCI callbacks and derives the narrower
 * PresenceInfo that the screens read. The database update copies every presence field. The
 * notification update leaves the auto-discovery flag and both icon etags at their previous values.
 * Neither update touches read, contactId, userType, isContact or userData, which keep whatever the
 * owner set.
 */
package com.huawei.rcs.contact;

import com.huawei.sci.SciCapqCb;

import java.util.HashMap;
import java.util.Map;

/**
 * One buddy's stored presence row (table Presence), keyed in CapabilityApi.presenceInfos by its
 * only number.
 */
public class PresenceRecord {
    public String onlyNumber;
    public String sipNumber;
    public int relation;
    public String group;
    public int deviceType;
    public int autoDiscoveryFlag;
    public String iconPath;
    public String iconEtag;
    public String iconMd5;
    public String hdIconPath;
    public String hdIconEtag;
    public String nickName;
    public String noteName;
    public String homePage;
    public String socialNetwork;
    public String note;
    /**
     * Defaults are read false, contactId and userType 0, isContact true and an empty userData map,
     * until the owner changes them.
     */
    public boolean read;
    public long contactId;
    public long userType;
    public boolean isContact = true;
    public Map<String, Object> userData = new HashMap<String, Object>();

    /**
     * Copies only relation, the text fields and the icon path; group, device type and the icon
     * metadata are left behind. A null record gives null.
     */
    public static PresenceInfo toPresenceInfo(PresenceRecord info) {
        if (info == null) {
            return null;
        }
        PresenceInfo p = new PresenceInfo();
        p.relation = info.relation;
        p.note = info.note;
        p.nickName = info.nickName;
        p.noteName = info.noteName;
        p.homePage = info.homePage;
        p.socialNetwork = info.socialNetwork;
        p.iconPath = info.iconPath;
        return p;
    }

    public void update(String onlyUri, SciCapqCb.BUDDY_PRES_DB_INFO info) {
        this.onlyNumber = onlyUri;
        this.sipNumber = info.pcBuddyURI;
        this.relation = info.iFriendRelation;
        this.group = info.pcGrpName;
        this.deviceType = info.iDeviceType;
        this.autoDiscoveryFlag = info.iAutoDiscoveryFlag;
        this.iconPath = info.pcIconPath;
        this.iconEtag = info.pcEtag;
        this.iconMd5 = info.pcMD5;
        this.hdIconPath = info.pcHDIconPath;
        this.hdIconEtag = info.pcHDEtag;
        this.nickName = info.pcNickName;
        // In both update paths, the local nickname becomes noteName and the self note becomes
        // note.
        this.noteName = info.pcLocalNickName;
        this.homePage = info.pcHomePage;
        this.socialNetwork = info.pcSocialNetwork;
        this.note = info.pcSelfNote;
    }

    /**
     * Same mapping as above, except that the etags and the auto-discovery flag are never assigned
     * on this path.
     */
    public void update(String onlyUri, SciCapqCb.BUDDY_PRES_NTY_INFO info) {
        this.onlyNumber = onlyUri;
        this.sipNumber = info.pcBuddyURI;
        this.relation = info.iFriendRelation;
        this.group = info.pcGrpName;
        this.deviceType = info.iDeviceType;
        this.iconPath = info.pcIconPath;
        this.iconMd5 = info.pcMD5;
        this.hdIconPath = info.pcHDIconPath;
        this.nickName = info.pcNickName;
        this.noteName = info.pcLocalNickName;
        this.homePage = info.pcHomePage;
        this.socialNetwork = info.pcSocialNetwork;
        this.note = info.pcSelfNote;
    }
}
