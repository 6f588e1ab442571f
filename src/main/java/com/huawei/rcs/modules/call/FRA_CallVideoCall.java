/*
 * Fragment that shows a call's video in an XSPShowVideo view and keeps the video window in step
 * with its own lifecycle. initData picks up the current CallSession unless the call is idle, then
 * prepares the surfaces and shows the window. onStart and onStop show and hide the window for a
 * valid session, and onDestroy releases the surfaces. Each of these skips video work when no
 * session was fetched.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.modules.call.widget.XSPShowVideo;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.frame.IntentListener;

public class FRA_CallVideoCall extends FRA_CallBase
{
    private final String tag;
    
    private XSPShowVideo videoView;
    
    /**
     * Stays null unless initData ran during a non-idle call. The null checks in the lifecycle
     * methods depend on this.
     */
    CallSession callSession;
    
    IntentListener intentListener;
    
    public FRA_CallVideoCall()
    {
        tag = FRA_CallVideoCall.class.getSimpleName();
    }
    
    private void showVideo()
    {
        if (null != callSession)
        {
            // The surfaces are prepared before the session is asked to show its window.
            videoView.ensureSurfaceViews();
            callSession.showVideoWindow();
        }
    }
    
    private void switchSpeakerRoute()
    {
        // Acts only when the speakerphone is already on.
        if (((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn())
        {
            CallApi.switchSpeakerTo(3);
        }
    }
    
    public void setIntentListener(IntentListener listener)
    {
        intentListener = listener;
    }
    
    @Override
    protected void initView(View rootView, Bundle savedInstanceState)
    {
        videoView = (XSPShowVideo)rootView.findViewById(R.id.call_video_frame);
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.call_fragment_003_content_frame_video_outgoing;
    }
    
    @Override
    protected void setupListeners()
    {
        videoView.setOnTouchListener(new CallVideoTouchListener(this));
    }
    
    @Override
    protected void initData()
    {
        // The session is fetched only when isCallIdle() returns false. Otherwise
        // callSession stays null and the lifecycle methods skip all video work.
        if (!isCallIdle())
        {
            callSession = callSessionHolder.getCallSession();
            showVideo();
            // The speaker route is switched only in exhibition mode, which is read from app
            // preferences with false as the default.
            if (PreferencesCache.getPreferences(context, "com.huawei.rcs.common.APP_RCS").getBoolean("is_exhibition_mode", false))
            {
                switchSpeakerRoute();
            }
        }
    }
    
    public void showLocalVideo()
    {
        videoView.showLocalMuteSmall();
    }
    
    public void hideLocalVideo()
    {
        videoView.showLocalMuteBig();
    }
    
    public int getLocalVideoMode()
    {
        // Returns whatever the view's getLocalSmallOrBig reports; the view defines these values.
        return videoView.getLocalSmallOrBig();
    }
    
    public XSPShowVideo getVideoView()
    {
        return videoView;
    }
    
    public void resumeVideoViews()
    {
        // resumeVideoViews shows the camera-switch layout and the local frame, and pauseVideoViews
        // hides both.
        videoView.showCameraSwitchLayout();
        videoView.showLocalViewFrame();
    }
    
    public void pauseVideoViews()
    {
        videoView.hideCameraSwitchLayout();
        videoView.hideLocalViewFrame();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        
        // The surfaces are released only when a session was fetched, because only then were they
        // set up.
        if (null != callSession)
        {
            videoView.releaseSurfaceViews();
        }
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        // A missing session is skipped, and so is one whose id equals CallSession.INVALID_ID.
        if ((null != callSession) && (CallSession.INVALID_ID != callSession.getSessionId()))
        {
            callSession.showVideoWindow();
        }
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        if ((null != callSession) && (CallSession.INVALID_ID != callSession.getSessionId()))
        {
            callSession.hideVideoWindow();
        }
    }
    
    public void hideLocalMute()
    {
        // Hides both local mute displays, the small one and the big one.
        videoView.hideLocalMuteSmall();
        videoView.hideLocalMuteBig();
    }
}
