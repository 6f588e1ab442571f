/*
 * Starts the contact backup flow from a click. With an IMS connection it asks for confirmation in
 * a two-button dialog; without one it shows a not-connected error tip. No sync is started here,
 * because the work is left to the owner's listeners wired into the dialog. The receivers later
 * tell backup from restore through the owner's uploading flag.
 */
package com.huawei.rcs.modules.more;

import android.util.Log;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.login.LoginApi;

class ContactUploadClickListener implements View.OnClickListener
{
    final ACT_MoreContactManage contactManage;

    ContactUploadClickListener(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void onClick(View view)
    {
        Log.d("ACT_UCBaseSettings", "onUploadClickListener enter");
        if (LoginApi.isImsConnected())
        {
            // In argument order, each button label is followed by its listener: the backup_no text
            // with dialogClickListener, and the backup_yes text with tipsClickListener.
            // dialogKeyListener handles keys while the dialog is shown.
            this.contactManage.progressDialog.showTwoButtonDialog(this.contactManage.activity
                    .getString(R.string.str_more_base_settings_002_contact_001_backup),
                    this.contactManage.activity
                            .getString(R.string.str_more_base_settings_002_contact_006_backuptips),
                    this.contactManage.activity
                            .getString(R.string.str_more_base_settings_002_contact_008_backup_no),
                    this.contactManage.dialogClickListener,
                    this.contactManage.activity
                            .getString(R.string.str_more_base_settings_002_contact_007_backup_yes),
                    this.contactManage.tipsClickListener,
                    this.contactManage.dialogKeyListener);
        } else
        {
            // This is the same not-connected tip the restore button shows, so both actions fail
            // the same way when offline.
            this.contactManage.showErrorTips(R.drawable.common_tips_error_icon,
                    this.contactManage.activity.getResources()
                            .getString(
                                    R.string.str_more_base_settings_002_contact_015_no_contented_server),
                    "");
        }
    }

}
