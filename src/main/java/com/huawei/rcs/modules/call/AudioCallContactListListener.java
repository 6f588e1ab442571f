/*
 * Click handler for the audio call screen that refreshes the activity's member count and then
 * opens its contact list, always in that order.
 */
package com.huawei.rcs.modules.call;

import android.view.View;

class AudioCallContactListListener implements View.OnClickListener
{
    final ACT_CallAudioCall callActivity;
    
    AudioCallContactListListener(ACT_CallAudioCall audiocall)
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
