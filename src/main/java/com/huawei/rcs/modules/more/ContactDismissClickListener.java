/*
 * Closes the contact-management progress dialog when its button is clicked. It does not call into
 * the sync API, so any running sync continues.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ContactDismissClickListener implements View.OnClickListener
{
    final ACT_MoreContactManage contactManage;
    ContactDismissClickListener(ACT_MoreContactManage manage)
    {
        contactManage = manage;
    }

    @Override
    public void onClick(View v)
    {
        contactManage.progressDialog.dismissDialog();
    }

}
