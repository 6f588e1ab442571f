/*
 * Shows the detail screen's infoRecentLayout once the list has scrolled past its first row. It
 * hides the layout again when row zero is the first visible row.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.widget.AbsListView;

class CallLogScrollListener implements AbsListView.OnScrollListener
{
    final ACT_CallLogDetail detail;
    
    CallLogScrollListener(ACT_CallLogDetail calllogdetail)
    {
        detail = calllogdetail;
    }
    
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
    }
    
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    	// Does nothing until the pinned tab bar has been shown (hasRcsContact).
    	if(detail.hasRcsContact){
        // For example, firstVisibleItem 3 shows the layout and 0 hides it. Any value below 1 hides
        // it.
        if (1 <= firstVisibleItem)
        {
            detail.infoRecentLayout.setVisibility(View.VISIBLE);
        }else if (firstVisibleItem <= 0)
        {
            detail.infoRecentLayout.setVisibility(View.GONE);
        }
    	}
    }
}
