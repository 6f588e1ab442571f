/*
 * Copies the owner's presence records into one array of buddy database records, joining each one
 * with its capability entry by number, and passes the whole array to SciCapq.batchSetBuddyInfo in
 * a single call. The thread reads the owner's presenceInfos and capabilityInfos maps directly and
 * keeps no state of its own beyond the owner reference.
 */
package com.huawei.rcs.contact;

import com.huawei.rcs.log.LogApi;
import com.huawei.sci.SciCapq;
import com.huawei.sci.SciCapqCb;

import java.util.Iterator;
import java.util.Map;

final class BuddyInfoSyncThread extends Thread {

    private CapabilityApi owner;

    BuddyInfoSyncThread(CapabilityApi capabilityApi) {
        this.owner = capabilityApi;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The array is sized once from the map, and the loop stops at that count even if more
        // entries turn up while it iterates.
        int size = this.owner.presenceInfos.size();
        SciCapqCb.BUDDY_PRES_DB_INFO[] buddyInfos = new SciCapqCb.BUDDY_PRES_DB_INFO[size];
        Iterator it = this.owner.presenceInfos.entrySet().iterator();
        int i = 0;
        while (it.hasNext() && i < size) {
            PresenceRecord presInfo = (PresenceRecord) ((Map.Entry) it.next()).getValue();
            // A null record is logged and skipped without advancing i, so the next record takes
            // its slot.
            if (presInfo == null) {
                LogApi.d("Contact_CapabilityApi", "sciCapqDbReadAllBuddyInfo presInfo is null.");
                continue;
            }
            String key = presInfo.onlyNumber;
            // Capability data is looked up by the record's onlyNumber. When there is no entry, RCS
            // type and active status fall back to 255 and last check time to 0.
            CapabilityInfo capabilityInfo = (CapabilityInfo) this.owner.capabilityInfos.get(key);
            buddyInfos[i] = new SciCapqCb.BUDDY_PRES_DB_INFO();
            buddyInfos[i].iRCSType = capabilityInfo == null ? 255 : capabilityInfo.getRcsType();
            buddyInfos[i].iFriendRelation = presInfo.relation;
            buddyInfos[i].iAutoDiscoveryFlag = presInfo.autoDiscoveryFlag;
            buddyInfos[i].iActiveStatus = capabilityInfo == null ? 255 : capabilityInfo.getActiveStatus();
            buddyInfos[i].iDeviceType = presInfo.deviceType;
            buddyInfos[i].pcBuddyURI = presInfo.sipNumber;
            buddyInfos[i].pcGrpName = presInfo.group;
            buddyInfos[i].pcNickName = presInfo.nickName;
            buddyInfos[i].pcLocalNickName = presInfo.noteName;
            buddyInfos[i].pcHomePage = presInfo.homePage;
            buddyInfos[i].pcSocialNetwork = presInfo.socialNetwork;
            buddyInfos[i].pcSelfNote = presInfo.note;
            buddyInfos[i].pcIconPath = presInfo.iconPath;
            buddyInfos[i].pcEtag = presInfo.iconEtag;
            buddyInfos[i].pcMD5 = presInfo.iconMd5;
            buddyInfos[i].pcHDIconPath = presInfo.hdIconPath;
            buddyInfos[i].pcHDEtag = presInfo.hdIconEtag;
            buddyInfos[i].stCap = this.owner.getCap(capabilityInfo);
            buddyInfos[i].iLastCheckTime = capabilityInfo == null ? 0L : capabilityInfo.getLastCheckTime();
            // Each record is logged through the owner as soon as it is filled, before the index
            // moves on.
            this.owner.logBuddyDbInfo("sciCapqDbReadAllBuddyInfo", buddyInfos[i]);
            i++;
        }
        // The native side gets every built record in one call, only after the loop has finished.
        SciCapq.batchSetBuddyInfo(buddyInfos, true);
    }
}
