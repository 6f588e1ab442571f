package com.huawei.rcs.modules.call;

import android.view.View;

class AudioCallClickListener implements View.OnClickListener
{
    final ACT_CallAudioCall callActivity;
    
    AudioCallClickListener(ACT_CallAudioCall audiocall)
    {
        callActivity = audiocall;
    }
    
    @Override
    public void onClick(View view)
    {
        // The member count is updated before the contact list is shown.
        callActivity.updateMemberCount();
        callActivity.showContactList();
    }
}
