package com.huawei.rcs.contact;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb$BUDDY_PRES_DB_INFO;

import java.util.Iterator;
import java.util.Map;

final class BuddyInfoSyncThread extends Thread {

    private CapabilityApi owner;

    BuddyInfoSyncThread(CapabilityApi capabilityApi) {
        this.owner = capabilityApi;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The array is sized before iterating. i advances only for non-null entries, so each null
        // value leaves one trailing slot null in the batch.
        int size = this.owner.presenceInfos.size();
        SciCapqCb$BUDDY_PRES_DB_INFO[] buddyInfos = new SciCapqCb$BUDDY_PRES_DB_INFO[size];
        Iterator it = this.owner.presenceInfos.entrySet().iterator();
        int i = 0;
        while (it.hasNext() && i < size) {
            PresenceInfo2 presInfo = (PresenceInfo2) ((Map.Entry) it.next()).getValue();
            if (presInfo == null) {
                LogApi.d("Contact_CapabilityApi", "sciCapqDbReadAllBuddyInfo presInfo is null.");
                continue;
            }
            String key = presInfo.key;
            CapabilityInfo capabilityInfo = (CapabilityInfo) this.owner.capabilityInfos.get(key);
            buddyInfos[i] = new SciCapqCb$BUDDY_PRES_DB_INFO();
            // A key with no CapabilityInfo is sent as 255 for RCS type and active status, and as 0
            // for last check time.
            buddyInfos[i].iRCSType = capabilityInfo == null ? 255 : capabilityInfo.getRcsType();
            buddyInfos[i].iFriendRelation = presInfo.friendRelation;
            buddyInfos[i].iAutoDiscoveryFlag = presInfo.autoDiscoveryFlag;
            buddyInfos[i].iActiveStatus = capabilityInfo == null ? 255 : capabilityInfo.getActiveStatus();
            buddyInfos[i].iDeviceType = presInfo.deviceType;
            buddyInfos[i].pcBuddyURI = presInfo.buddyUri;
            buddyInfos[i].pcGrpName = presInfo.groupName;
            buddyInfos[i].pcNickName = presInfo.nickName;
            buddyInfos[i].pcLocalNickName = presInfo.localNickName;
            buddyInfos[i].pcHomePage = presInfo.homePage;
            buddyInfos[i].pcSocialNetwork = presInfo.socialNetwork;
            buddyInfos[i].pcSelfNote = presInfo.selfNote;
            buddyInfos[i].pcIconPath = presInfo.iconPath;
            buddyInfos[i].pcEtag = presInfo.etag;
            buddyInfos[i].pcMD5 = presInfo.md5;
            buddyInfos[i].pcHDIconPath = presInfo.hdIconPath;
            buddyInfos[i].pcHDEtag = presInfo.hdEtag;
            // buildCapInfo receives null when presenceInfos has a key that capabilityInfos lacks.
            buddyInfos[i].stCap = this.owner.buildCapInfo(capabilityInfo);
            buddyInfos[i].iLastCheckTime = capabilityInfo == null ? 0L : capabilityInfo.getLastCheckTime();
            this.owner.printBuddyInfo("sciCapqDbReadAllBuddyInfo", buddyInfos[i]);
            i++;
        }
        // The whole batch is passed in one call, only after every entry has been converted.
        SciCapq.batchSetBuddyInfo(buddyInfos, true);
    }
}
