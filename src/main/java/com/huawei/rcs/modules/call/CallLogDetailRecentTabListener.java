/*
 * Click handler for the recent-calls tab of the call-log detail screen. It selects the recent
 * indicators and swaps the scroll view for the call-log list. It also enters clear mode with a
 * delete icon and reports the click.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.R;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

class CallLogDetailRecentTabListener implements View.OnClickListener {

    final ACT_CallLogDetail detail;

    CallLogDetailRecentTabListener(ACT_CallLogDetail act) {
        this.detail = act;
    }

    @Override
    public void onClick(View v) {
        // Scrolling to the top before hiding the scroll view means it reappears at the top when
        // the info tab is chosen.
        detail.detailScroll.scrollTo(0, 0);
        detail.infoIcon.setSelected(false);
        detail.recentIcon.setSelected(true);
        detail.recentIconTop.setSelected(true);
        detail.infoIconTop.setSelected(false);
        detail.headContactInfo.setSelected(false);
        detail.headContactRecent.setSelected(true);

        detail.infoSelectedTop.setVisibility(View.INVISIBLE);
        detail.recentSelectedIcon.setVisibility(View.VISIBLE);
        detail.showCallLogList();
        detail.detailScroll.setVisibility(View.GONE);
        detail.infoSelected.setVisibility(View.INVISIBLE);
        detail.recentSelectedTop.setVisibility(View.VISIBLE);

        detail.headInfoSelected.setVisibility(View.INVISIBLE);
        detail.headRecentSelected.setVisibility(View.VISIBLE);

        detail.clearMode = true;
        detail.titleBar.setRightIcon(R.drawable.common_delete_call_log_selector);
        // The delete button is enabled only when recentList is non-null and non-empty, so an empty
        // history leaves it disabled.
        detail.titleBar.setRightEnable(detail.recentList != null && !detail.recentList.isEmpty());

        // The pinned tab bar is hidden; only CallLogDetailScrollHandler shows it again, while the
        // scroll view moves.
        detail.infoRecentLayout.setVisibility(View.GONE);
        AnalysisEvents.reportClickCountTwo(detail.activity, "Contact_Detail_Operation", "RecentCallLog");
    }


}
