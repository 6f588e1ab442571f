/*
 * Handles the three title-bar buttons of FRA_CallMain. The title opens the filter popup, the left
 * button opens the delete-all popup, and the right button starts contact selection for a
 * multi-party call.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.contacts.util.ContactSelectLauncher;
import com.huawei.rcs.widget.base.TitlebarClickListener;
import com.huawei.xs.widget.base.analysis.AnalysisEvents;

/**
 * 主界面按钮点击监听器
 */
class CallMainButtonListener implements TitlebarClickListener
{
    final FRA_CallMain fragment;
    
    CallMainButtonListener(FRA_CallMain callmain)
    {
        fragment = callmain;
    }
    
    @Override
    public void onTitleClick(View view)
    {
        fragment.showFilterPopup();
    }
    
    @Override
    public void onRightButtonClick(View view)
    {
        // When the network type is 4 and IMS is not connected, the action is blocked. The
        // no-network tip is shown and contact selection never starts.
        if (fragment.getNetworkTypeOrDefault() == 4 && !LoginApi.isImsConnected())
        {
            fragment.showNoNetworkTips();
            return;
        }
        
        // The page-switch event is recorded before the selection screen opens.
        AnalysisEvents.startPageSwitchSecond("Enter_Select_CreatMultiCall");
        ContactSelectLauncher.startSelectWithMembers(fragment.getActivity(),
                                                     3,
                                                     1,
                                                     11,
                                                     5,
                                                     null);
    }
    
    @Override
    public void onLeftButtonClick(View view)
    {
        fragment.showDeleteAllPopup();
    }
}
