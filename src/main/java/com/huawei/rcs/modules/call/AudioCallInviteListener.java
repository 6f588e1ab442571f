/*
 * Intent listener that reacts only to the right-image-click event: it invites the number carried
 * in the intent's CONF_PEER_NUM extra into the activity's current call session. Other actions are
 * ignored.
 */
package com.huawei.rcs.modules.call;

import android.content.Intent;

import com.huawei.xs.widget.base.frame.IntentListener;

import java.util.ArrayList;
import java.util.List;

class AudioCallInviteListener implements IntentListener {

    final ACT_CallAudioCall activity;

    AudioCallInviteListener(ACT_CallAudioCall act) {
        this.activity = act;
    }

    @Override
    public void onIntent(Intent it) {
        if ("EVENT_RIGHT_IMG_CLICK".equals(it.getAction())) {
            String peerNum = it.getStringExtra("CONF_PEER_NUM");
            // inviteParticipant takes a list, so the single number is wrapped; a missing extra
            // puts a null entry in it.
            List<String> peerNums = new ArrayList<String>();
            peerNums.add(peerNum);
            activity.sessionManager.getCallSession().inviteParticipant(null, peerNums, null);
        }
    }


}
