/*
 * Sets up the call module when the application starts and undoes part of it when the application
 * ends. onAppCreate prepares the audio, video and call engines and applies CallApi settings. It
 * then reads the multi-call flag, listens for local invitation broadcasts, adds the keypad tab and
 * sets the status texts and icons. onAppTerminate only unregisters the invitation receiver.
 */
package com.huawei.rcs.modules.call;

import android.app.Application;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.common.AppBase;
import com.huawei.rcs.hme.AudioSetup;
import com.huawei.rcs.hme.VideoSetup;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.biz.CallIncomingReceiver;
import com.huawei.rcs.modules.main.VIEW_MainTabItem;
import com.huawei.xs.widget.base.analysis.PreferencesCache;
import com.huawei.xs.widget.base.frame.AppLifecycleListener;
import com.huawei.xs.widget.call.XSWCallStatusTextView;

/**
 * APP_Call
 */
public class CallModuleInitializer implements AppLifecycleListener
{
    /**
     * Fully qualified name of the runtime class, used as the log tag.
     */
    private final String logTag = getClass().getName();
    
    /**
     * Public and static, so every reader sees the value loaded by the latest onAppCreate. It stays
     * false until then.
     */
    public static boolean multiCallEnabled = false;
    
    /**
     * Set by registerIncomingReceiver and read by unregisterIncomingReceiver so that the same
     * instance is removed.
     */
    private CallIncomingReceiver receiver;
    
    /**
     * Package-private, so only code in this package can construct one; CallModuleHolder does so.
     */
    CallModuleInitializer()
    {
    }
    
    public static CallModuleInitializer getInstance()
    {
        // The holder class is initialised on its first use, so the instance is built lazily. The
        // JVM's class-initialisation rules make that creation happen once.
        return CallModuleHolder.INSTANCE;
    }
    
    // ------------------------------------------------------------------------
    // private
    // ------------------------------------------------------------------------
    private void configureCallApi()
    {
        // These three settings are applied in onAppCreate after CallApi.init has already run in
        // initCallServices.
        CallApi.setConfig(4, 0xffff, "1");
        CallApi.setConfig(5, 0xffff, "2");
        CallApi.setConfig(44, 0xffff, "1");
    }
    
    private void configureStatusText()
    {
        // These are static calls made once at app creation; no view instance is involved.
        XSWCallStatusTextView.setAudioCallTypeIconId(R.drawable.call_calling_icon);
        XSWCallStatusTextView.setVideoCallTypeIconId(R.drawable.call_video_icon);
        XSWCallStatusTextView.setCallOutgoginTextId(R.string.str_call_status_calling_004_002);
        XSWCallStatusTextView.setIncomingVideoCallTextId(R.string.str_call_status_video_incoming_004_003);
        XSWCallStatusTextView.setIncomingAudioCallTextId(R.string.str_call_status_audio_incoming_004_002);
        XSWCallStatusTextView.setCallAlertTextId(R.string.str_call_status_calling_004_001);
        XSWCallStatusTextView.setCallTalkingTextId(R.string.str_call_status_talking_004_010);
        XSWCallStatusTextView.setCallHoldTextId(R.string.str_call_status_holding_004_011);
        XSWCallStatusTextView.setCallHeldTextId(R.string.str_call_status_helding_004_012);
        XSWCallStatusTextView.setCallIdleTextId(R.string.str_call_status_calling_004_003);
        XSWCallStatusTextView.setCallTypeChangeRejectedTextId(R.string.str_call_callinfo_status_002);
    }
    
    private void initCallServices(Application application)
    {
        AudioSetup.setupAudio(application);
        VideoSetup.setupVideo(application);
        // 初始化呼叫模块 (CallApi.init also initialises the conference API)
        CallApi.init(application);
    }
    
    private void loadMultiCallFlag(Application application)
    {
        // Reads is_multi_call_version from the shared app preferences. A missing key leaves the
        // flag false.
        multiCallEnabled = PreferencesCache.getPreferences(application,
                                                           "com.huawei.rcs.common.APP_RCS")
                .getBoolean("is_multi_call_version", false);
    }
    
    /**
     * KEYPAD_TAB_ID is the same string that KeypadTabReceiver compares against when tabs switch.
     * FRA_CallMain is the fragment shown for this tab.
     */
    private void registerKeypadTab(Application application)
    {
        // 添加键盘tab
        AppBase.getInstance().tabFrame.addTab("KEYPAD_TAB_ID",
                                         VIEW_MainTabItem.createTabView(application,
                                                                           "KEYPAD_TAB_ID",
                                                                           R.drawable.common_tab_keypad,
                                                                           R.string.str_keypad),
                                         FRA_CallMain.class);
    }
    
    private void registerIncomingReceiver(Application application)
    {
        receiver = new CallIncomingReceiver();
        // LocalBroadcastManager delivers only broadcasts sent within this app's process, here
        // those with the call invitation action.
        LocalBroadcastManager.getInstance(application).registerReceiver(receiver,
                                                                        new IntentFilter("com.huawei.rcs.call.INVITATION"));
    }
    
    private void unregisterIncomingReceiver(Application application)
    {
        // Must be given the same receiver instance that onAppCreate registered.
        LocalBroadcastManager.getInstance(application).unregisterReceiver(receiver);
    }
    
    // ------------------------------------------------------------------------
    // override methods
    // ------------------------------------------------------------------------
    @Override
    public void onAppCreate(Application application)
    {
        LogApi.d(logTag, "APP_Call onCreate");
        initCallServices(application);
        configureCallApi();
        loadMultiCallFlag(application);
        registerIncomingReceiver(application);
        registerKeypadTab(application);
        configureStatusText();
    }
    
    @Override
    public void onAppTerminate(Application application)
    {
        LogApi.d(logTag, "APP_Call onTerminate");
        // Only the receiver is undone. The tab, the CallApi settings and the status text ids set
        // at creation stay in place.
        unregisterIncomingReceiver(application);
    }
}
