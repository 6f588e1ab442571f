package com.huawei.rcs.modules.messaging.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogApi;

/** 语音消息播放状态通知器 */
class HearModeReceiver extends BroadcastReceiver
{
    final HearModeUtil owner;
    HearModeReceiver(HearModeUtil hearModeUtil)
    {
        owner = hearModeUtil;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
    	
        // A missing "status" extra reads as -1 and is ignored.
        int playStatus = intent.getIntExtra("status", -1);
        LogApi.d("HearModeUtil", "onReceive() playStatus:" + playStatus);
        if (playStatus == -1)
        {
            return;
        }
        // Status 1 starts the sensor unless keepSpeaker is set. Any other status acts only once
        // after playing, turning speakerphone off outside a call. A stopped clip (2) also stops the
        // sensor and takes route and view back to the speaker; a clip played to the end (3) has
        // that done by the list once no unread clip follows.
        if (playStatus == 1)
        {// 播放
            owner.isPlaying = true;
            if (!owner.keepSpeaker)
            {
                owner.startProximity();
            }
        }
        else if (owner.isPlaying)
        {
            owner.isPlaying = false;
            if (playStatus == 2)
            {
                owner.enableHearMode();
            }
            if (!owner.inCall)
            {
                owner.audioManager.setSpeakerphoneOn(false);
            }
        }
        
    }
    
};
