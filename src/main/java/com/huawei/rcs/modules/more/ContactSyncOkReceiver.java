/*
 * Reacts to the contact-sync success broadcast for the owning screen. Only service type 0 is
 * handled. It closes the progress dialog, then uses the owner's uploading flag to log either
 * UploadSuccess or RestoreSuccess and show the matching completion tip.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class ContactSyncOkReceiver extends BroadcastReceiver
{
    final ACT_MoreContactManage contactManage;

    ContactSyncOkReceiver(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogApi.d("ACT_UCBaseSettings", "nabSyncOKReceiver, entre...");

        // The -1 default keeps intents without the service type extra from matching type 0.
        int serviceType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (serviceType == 0)
        {
            this.contactManage.progressDialog.dismissDialog();
            // uploading is false after a restore started by ContactRestoreClickListener, so that
            // case takes the restore branch. True means the finished run was a backup.
            if (this.contactManage.uploading)
            {

                AnalysisEvents.reportClickCountTwo(this.contactManage,
                        "More_ContactManagement",
                        "UploadSuccess");
                // Success tips use the complete icon instead of the error icon used by the failure
                // receiver. The third argument is left empty, as in every other tip call here.
                this.contactManage.showTips(R.drawable.common_tips_complete,
                        this.contactManage.activity
                                .getString(R.string.str_more_base_settings_002_contact_009_backup_success),
                        "");
            } else
            {
                AnalysisEvents.reportClickCountTwo(this.contactManage,
                        "More_ContactManagement",
                        "RestoreSuccess");
                this.contactManage.showTips(R.drawable.common_tips_complete,
                        this.contactManage.activity
                                .getString(R.string.str_more_base_settings_002_contact_010_restore_success),
                        "");
            }
        }
    }

}
