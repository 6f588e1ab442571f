/*
 * Starts a contact backup from ACT_MoreContactManage when clicked. It closes the progress dialog
 * and asks ContactSyncApi to start a sync, then shows either a backup-failed error tip or the
 * upload dialog, marking the screen as uploading.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactBackupClickListener implements View.OnClickListener {
    final ACT_MoreContactManage contactManage;
    
    ContactBackupClickListener(ACT_MoreContactManage act_morecontactmanage) {
        this.contactManage = act_morecontactmanage;
    }
    
    @Override
    public void onClick(View v) {
        this.contactManage.progressDialog.dismissDialog();
        // Only a return of 0 opens the upload dialog; any other value shows the failure tip and
        // leaves uploading unchanged.
        int ret = ContactSyncApi.invokeSync(0, 203);
        if(ret != 0) {
            this.contactManage.showErrorTips(R.drawable.common_tips_error_icon, this.contactManage.activity.getString(R.string.str_more_base_settings_002_contact_001_backup), this.contactManage.activity.getString(R.string.str_more_base_settings_002_contact_011_backup_failed));
        }
        else {
            this.contactManage.showUploadDialog(true);
            this.contactManage.uploading = true;
        }
    }
}
