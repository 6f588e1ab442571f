package com.huawei.rcs.contact;

import android.content.ContentValues;

import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.system.SysApi$PhoneUtils;
import com.huawei.sci.SciCapqCb$BUDDY_PRES_DB_INFO;

/**
 * Writes a batch of buddy records. For each buddy it queues capability and presence rows and
 * refreshes the cached presence entry.
 */
final class CapabilityApi$2$1 implements Runnable {
    private CapabilityApi$2 owner;
    private SciCapqCb$BUDDY_PRES_DB_INFO[] infos;

    CapabilityApi$2$1(CapabilityApi$2 owner, SciCapqCb$BUDDY_PRES_DB_INFO[] infos) {
        this.owner = owner;
        this.infos = infos;
    }

    @Override
    public final void run() {
        LogApi.d("Contact_CapabilityApi", "sciCapqDbWriteBuddyInfo enter.");
        for (SciCapqCb$BUDDY_PRES_DB_INFO info : this.infos) {
            CapabilityApi.logBuddyInfo(this.owner.api, "sciCapqDbWriteBuddyInfo", info);
            String uri = SysApi$PhoneUtils.getOnlyUri(info.pcBuddyURI);
            // Buddies whose URI normalizes to null or blank are skipped, so nothing is queued or
            // cached for them.
            if (!(uri == null || uri.trim().equals(""))) {
                ContentValues capabilityValues = CapabilityApi.buildBuddyValues(this.owner.api, uri, info);
                if (capabilityValues != null) {
                    CapabilityApi.queueInsert(this.owner.api, CapabilityProvider.capabilityUri, capabilityValues);
                }
                // Keyed by the normalized URI. An existing entry is updated in place rather than
                // replaced.
                PresenceInfo2 presenceInfo = (PresenceInfo2) this.owner.api.presenceInfos.get(uri);
                if (presenceInfo == null) {
                    presenceInfo = new PresenceInfo2();
                }
                presenceInfo.update(uri, info);
                this.owner.api.presenceInfos.put(uri, presenceInfo);
                ContentValues presenceValues = CapabilityApi.buildPresenceValues(this.owner.api, uri, presenceInfo);
                if (presenceValues != null) {
                    CapabilityApi.queueInsert(this.owner.api, CapabilityProvider.presenceUri, presenceValues);
                }
            }
        }
    }
}
