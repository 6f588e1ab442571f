/*
 * Hides the contact-management tips bar by setting it GONE, then starts the owner's
 * slideOutAnimation on it. The owner's slideOutAnimation must therefore be set before this
 * Runnable runs.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

class ContactManageHideAnimRunnable implements Runnable
{
    final ACT_MoreContactManage contactManage;

    ContactManageHideAnimRunnable(ACT_MoreContactManage manage)
    {
        this.contactManage = manage;
    }

    @Override
    public void run()
    {
        this.contactManage.tipsBar.setVisibility(View.GONE);
        this.contactManage.tipsBar.startAnimation(this.contactManage.slideOutAnimation);
    }

}
