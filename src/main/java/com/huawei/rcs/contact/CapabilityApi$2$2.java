package com.huawei.rcs.contact;

import com.huawei.rcs.system.SysApi$PhoneUtils;
import com.huawei.sci.SciCapqCb$BUDDY_PRES_NTY_INFO;

/**
 * Applies presence notifications. For each buddy it refreshes the cached capability and presence
 * entries, then updates the stored presence record.
 */
final class CapabilityApi$2$2 implements Runnable {
    private CapabilityApi$2 owner;
    private SciCapqCb$BUDDY_PRES_NTY_INFO[] infos;

    CapabilityApi$2$2(CapabilityApi$2 owner, SciCapqCb$BUDDY_PRES_NTY_INFO[] infos) {
        this.owner = owner;
        this.infos = infos;
    }

    @Override
    public final void run() {
        for (SciCapqCb$BUDDY_PRES_NTY_INFO info : this.infos) {
            String uri = SysApi$PhoneUtils.getOnlyUri(info.pcBuddyURI);
            // Null or blank normalized URIs are skipped, leaving both caches untouched.
            if (!(uri == null || uri.trim().equals(""))) {
                CapabilityInfo capabilityInfo = (CapabilityInfo) this.owner.api.capabilityInfos.get(uri);
                if (capabilityInfo == null) {
                    capabilityInfo = new CapabilityInfo();
                }
                capabilityInfo.update(uri, info);
                this.owner.api.capabilityInfos.put(uri, capabilityInfo);
                PresenceInfo2 presenceInfo = (PresenceInfo2) this.owner.api.presenceInfos.get(uri);
                if (presenceInfo == null) {
                    presenceInfo = new PresenceInfo2();
                }
                // Value held before this notification is applied
                String oldUri = presenceInfo.previousUri;
                // Must follow the read above, because the record update needs the value from
                // before this notification.
                presenceInfo.update(uri, info);
                this.owner.api.presenceInfos.put(uri, presenceInfo);
                CapabilityApi.updatePresenceRecord(this.owner.api, uri, oldUri, capabilityInfo.getValue(), presenceInfo);
            }
        }
    }
}
