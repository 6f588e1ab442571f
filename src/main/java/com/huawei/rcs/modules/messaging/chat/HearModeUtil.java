/*
 * Moves voice-clip playback between earpiece and loudspeaker from a proximity sensor, call state
 * and playback broadcasts. phoneListener keeps inCall current; statusReceiver sets isPlaying and
 * starts the sensor when a clip plays. Sensor readings reach onProximityChanged, which goes
 * through updateRoute to applyAudioRoute and setViewVisible, so audio mode, speakerphone and
 * earpiece view change together.
 */
package com.huawei.rcs.modules.messaging.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.message.VoiceMessage;
import com.huawei.xs.widget.base.service.ProximityCallback;
import com.huawei.xs.widget.base.service.ProximitySensor;

public class HearModeUtil implements ProximityCallback
{
    HearModeCallback callback;
    /**语音是否正在播放 –播放 false –未播放*/
    boolean isPlaying = false;
    /** 是否与通话相关 */
    boolean inCall = false;
    /**是否允许外放 true –是 false –否*/
    boolean keepSpeaker = false;
    /** 距离传感器服务 */
    ProximitySensor proximityService;
    /** 听筒视图 */
    View view;
    AudioManager audioManager;
    private Context context;
    private boolean userOff = false;
    private boolean speakerActive = true;
    
    TelephonyManager telephony;
    public HearModeUtil(Activity activity,HearModeCallback callback, View view)
    {
        this.context=activity;
        this.callback=callback;
        proximityService = new ProximitySensor(activity, false, this);
        this.view=view;
        
        audioManager=(AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        telephony=(TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        
        // phoneListener is a field initializer, so it is already set here; Java runs those before
        // the constructor body.
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
    
    // 语音播放状态的广播监听
    public BroadcastReceiver statusReceiver = new HearModeReceiver(this);
    
    PhoneStateListener phoneListener = new HearModeCallListener(this);
    
    /**
     * true routes to the earpiece (in-call mode, speakerphone off) and false to the loudspeaker
     * (normal mode, speakerphone on), each first sending command 3 to callback; during a call
     * nothing changes.
     */
    private void applyAudioRoute(boolean routingDefaultSpeaker)
    {
        if (!inCall)
        {
            if (routingDefaultSpeaker)
            {
                callback.sendCommand(3, 0, 0, null);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                audioManager.setSpeakerphoneOn(false);
            }
            else
            {
                callback.sendCommand(3, 3, 0, null);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
            }
        }
    }
    /** 启动距离传感器检测 */
    final void startProximity()
    {
        if (!inCall)
        {
            proximityService.resume();
            
            // Cleared so the next sensor-driven return to the loudspeaker shows the toast again.
            userOff = false;
        }
    }
    private void updateRoute(boolean defaultSpeaker)
    {
        // Route and view change only when callback.isRoutingAllowed() returns false.
        if (!callback.isRoutingAllowed())
        {
            applyAudioRoute(defaultSpeaker);
            setViewVisible(defaultSpeaker);
        }
    }
    public void enableHearMode()
    {
        proximityService.pause();
        // Set before the route change so setViewVisible shows no loudspeaker toast for this
        // switch.
        userOff = true;
        updateRoute(false);
    }
    @Override
    public void onProximityChanged(int value)
    {

        VoiceMessage.pause();
        
        LogApi.d("HearModeUtil", "onProximityChanged() proximity:" + value);
        // 0 means near, e.g. phone at the ear: earpiece and view shown; any other value returns to
        // loudspeaker. speakerActive is set even when updateRoute skipped the change.
        if (value == 0)
        {
            updateRoute(true);
            speakerActive = false;
           
        }
        else
        {
            updateRoute(false);
            speakerActive = true;
        }
        VoiceMessage.resume();
    }
    public void setViewVisible(boolean visible)
    {
        if (visible)
        {
            callback.sendCommand(4, 1, 0, null);
            view.setVisibility(View.VISIBLE);
            speakerActive = false;
        }
        else
        {
            callback.sendCommand(4, 0, 0, null);
            view.setVisibility(View.GONE);
            // The toast shows only when playback moves from earpiece back to speaker: after a 0
            // reading, a later 1 finds speakerActive and userOff both false; a second 1 finds
            // speakerActive true and stays silent.
            if (!userOff && !speakerActive)
            {
                Toast.makeText(context,
                        R.string.str_messaging_ptt_show_mode_speaker_011_004,
                        Toast.LENGTH_SHORT).show();
            }
            speakerActive = true;
        }
    }
    public void stopProximity()
    {
        proximityService.release();
    }
}
