/*
 * Stops a running contact sync for service type 0, the same type the restore path starts and the
 * sync receivers filter on. It then closes the owning screen's progress dialog.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.contact_sync.ContactSyncApi;

class ContactCancelSyncClickListener implements View.OnClickListener
{
    final ACT_MoreContactManage contactManage;
    ContactCancelSyncClickListener(ACT_MoreContactManage manage)
    {
        contactManage = manage;
    }

	@Override
	public void onClick(View v)
	{
		ContactSyncApi.terminateSync(0);
		contactManage.progressDialog.dismissDialog();
	}
}
