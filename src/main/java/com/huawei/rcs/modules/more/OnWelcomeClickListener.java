/*
 * Starts the welcome screens again from the about screen through WelcomeNavigator, passing true as
 * its flag.
 */
package com.huawei.rcs.modules.more;

import android.view.View;

import com.huawei.rcs.log.LogApi;

class OnWelcomeClickListener implements View.OnClickListener {
    
    final private ACT_MoreAboutRcs activity;
    
    OnWelcomeClickListener(ACT_MoreAboutRcs aboutRcs) {
        activity = aboutRcs;
    }

    @Override
    public void onClick(View arg0) {
        String TAG="ACT_MoreAboutRcs";
        LogApi.d(TAG, "onWelcomeClickListener enter");
         WelcomeNavigator.startWelcomeFromSettings(activity.activity, true);
    }

}
