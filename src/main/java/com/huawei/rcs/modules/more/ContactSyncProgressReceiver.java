/*
 * Passes contact-sync progress broadcasts for service type 0 to the owner's showProgress. Other
 * service types, and intents without the type extra, are ignored.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class ContactSyncProgressReceiver extends BroadcastReceiver
{
    final ACT_MoreContactManage contactManage;

    ContactSyncProgressReceiver(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int serviceType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (serviceType == 0)
        {
            // A missing progress extra gives -1, and that value is still passed to showProgress
            // unchanged.
            int progress = intent.getIntExtra("PARAM_CONTACTSYNC_PROGRESS", -1);
            LogApi.d("ACT_UCBaseSettings",
                    "nabSyncProgressReceiver, progress: " + progress);
            this.contactManage.showProgress(progress);
        }
    }

}
