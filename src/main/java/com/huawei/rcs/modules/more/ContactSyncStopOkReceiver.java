/*
 * Closes the contact-management progress dialog when the sync service confirms a stop for service
 * type 0. That is the type ContactCancelSyncClickListener terminates. Broadcasts of other types
 * are only logged on entry.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

class ContactSyncStopOkReceiver extends BroadcastReceiver
{
    final ACT_MoreContactManage contactManage;

    ContactSyncStopOkReceiver(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogApi.d("ACT_UCBaseSettings", "nabSyncStopOkReceiver, enter..");
        // The -1 default keeps intents without the service type extra from matching type 0, so
        // they only produce the entry log line.
        int serviceType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (serviceType == 0)
        {
            LogApi.d("ACT_UCBaseSettings",
                    "nabSyncStopOkReceiver, nab stop ok");
            this.contactManage.progressDialog.dismissDialog();
        }
    }

}
