/*
 * Runs on the UI thread after CallLogLoader and copies the loaded recentList into recentDataList,
 * which the adapter displays.
 */
package com.huawei.rcs.modules.call;

import com.huawei.rcs.modules.call.adapter.XSPDetailCallLogListAdapter;

class CallLogUiUpdater implements Runnable
{
    final CallLogLoader loader;
    
    CallLogUiUpdater(CallLogLoader calllogloader)
    {
        loader = calllogloader;
    }
    
    @Override
    public void run()
    {
        loader.detail.recentDataList.clear();
        loader.detail.recentDataList.addAll(loader.detail.recentList);
        // On the first load the adapter is created and attached. Later loads reuse it: they hand
        // over the list and call notifyDataSetChanged so the ListView redraws.
        if (null == loader.detail.detailAdapter)
        {
            loader.detail.detailAdapter = new XSPDetailCallLogListAdapter(loader.detail, loader.detail.recentDataList);
            loader.detail.callLogListView.setAdapter(loader.detail.detailAdapter);
        }
        else
        {
            loader.detail.detailAdapter.setCallLogs(loader.detail.recentDataList);
            loader.detail.detailAdapter.notifyDataSetChanged();
        }
    }
}
