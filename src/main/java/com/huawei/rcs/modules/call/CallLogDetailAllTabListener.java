/*
 * Click handler for the info tab of the call-log detail screen: it selects the info indicators in
 * the header, top bar and pinned bar, hides the recent ones, and brings back the detail scroll
 * view.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class CallLogDetailAllTabListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailAllTabListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View v) {
        // Resets the call-log list to its first row before the scroll view replaces it.
        detail.callLogListView.setSelection(0);
        detail.infoIcon.setSelected(true);
        detail.recentIcon.setSelected(false);
        detail.recentIconTop.setSelected(false);
        detail.infoIconTop.setSelected(true);
        detail.infoRecentLayout.setVisibility(View.GONE);

        detail.headContactInfo.setSelected(true);
        detail.headContactRecent.setSelected(false);

        detail.headInfoSelected.setVisibility(View.VISIBLE);
        detail.headRecentSelected.setVisibility(View.INVISIBLE);

        detail.infoSelectedTop.setVisibility(View.VISIBLE);
        detail.recentSelectedIcon.setVisibility(View.INVISIBLE);
        detail.detailScroll.setVisibility(View.VISIBLE);
        detail.infoSelected.setVisibility(View.VISIBLE);
        detail.recentSelectedTop.setVisibility(View.INVISIBLE);

        // Leaving clear mode restores the original right icon and enables it again, which undoes
        // the delete icon that CallLogDetailRecentTabListener sets.
        detail.clearMode = false;
        detail.titleBar.setRightIcon(detail.rightIconRes);
        detail.titleBar.setRightEnable(true);
    }


}
