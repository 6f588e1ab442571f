/*
 * Reacts to the contact-sync failure broadcast for the owning screen. Only service type 0 is
 * handled; other types are just logged. It closes the progress dialog, then uses the owner's
 * uploading flag to pick an analytics event and the error tip text: backup failed or restore
 * failed.
 */
package com.huawei.rcs.modules.more;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class ContactSyncFailedReceiver extends BroadcastReceiver
{
    final ACT_MoreContactManage contactManage;

    ContactSyncFailedReceiver(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        LogApi.d("ACT_UCBaseSettings", "nabSyncFailedReceiver, entre...");

        // The -1 default means an intent without PARAM_CONTACTSYNC_SERVICE_TYPE never matches type
        // 0 and is ignored.
        int serviceType = intent.getIntExtra("PARAM_CONTACTSYNC_SERVICE_TYPE", -1);
        if (serviceType == 0)
        {
            this.contactManage.progressDialog.dismissDialog();
            // The restore click path sets uploading to false. When it is true, the failed run is
            // treated as a backup and reported as UploadFailed.
            if (this.contactManage.uploading)
            {
                AnalysisEvents.reportClickCountTwo(this.contactManage,
                        "More_ContactManagement",
                        "UploadFailed");

                this.contactManage.showErrorTips(R.drawable.common_tips_error_icon,
                        this.contactManage.activity
                                .getString(R.string.str_more_base_settings_002_contact_011_backup_failed),
                        "");
            } else
            {
                // The restore branch reports RestoreFailed and reuses the same failure string that
                // ContactRestoreClickListener shows when invokeSync fails.
                AnalysisEvents.reportClickCountTwo(this.contactManage,
                        "More_ContactManagement",
                        "RestoreFailed");

                this.contactManage.showErrorTips(R.drawable.common_tips_error_icon,
                        this.contactManage.activity
                                .getString(R.string.str_more_base_settings_002_contact_012_restore_failed),
                        "");
            }
        }
    }

}
