/*
 * Starts restoring contacts when the restore button is clicked. An IMS connection is required;
 * without one, a not-connected error tip is shown. When invokeSync succeeds, the progress dialog
 * opens in restore mode and uploading is cleared. The sync receivers later read uploading to
 * choose restore messages over backup messages.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;
import com.huawei.rcs.login.LoginApi;

class ContactRestoreClickListener implements View.OnClickListener
{
    final ACT_MoreContactManage contactManage;

    ContactRestoreClickListener(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onClick(View view)
    {
        Log.d("ACT_UCBaseSettings", "onRestoreClickListener enter");
        if (LoginApi.isImsConnected())
        {
            // Any nonzero return means the sync did not start. It is reported as a restore failure
            // tip with empty extra text, and the progress dialog is not opened.
            int ret = ContactSyncApi.invokeSync(0, 201);
            if (ret != 0)
            {
                this.contactManage.showErrorTips(R.drawable.common_tips_error_icon,
                        this.contactManage.activity.getResources()
                                .getString(
                                        R.string.str_more_base_settings_002_contact_012_restore_failed),
                        "");
            } else
            {
                this.contactManage.showUploadDialog(false);
                // Setting uploading to false marks this run as a restore, so ContactSyncOkReceiver
                // and ContactSyncFailedReceiver report restore outcomes.
                this.contactManage.uploading = false;
            }
        } else
        {
            this.contactManage.showErrorTips(R.drawable.common_tips_error_icon,
                    this.contactManage.activity.getResources()
                            .getString(
                                    R.string.str_more_base_settings_002_contact_015_no_contented_server),
                    "");
        }
    }

}
