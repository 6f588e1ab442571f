/*
 * Builds and drives the bottom control bar of an outgoing or ongoing call. It holds swipeable menu
 * pages of call buttons, an in-call dial keyboard that slides in over them and, in the video
 * activity, an accept/reject panel for an invitation to switch to video. initView looks up the
 * fixed views and calls initMenuViews, which inflates different pages for the video activity and
 * the audio activity. setupListeners then attaches click handlers, and initData picks the visible
 * panel and applies a deferred speaker-off request. Most controls start disabled and are enabled
 * through rejectToIncoming once the session reports connected, while the public setters either
 * wire a listener at once or store it until its button exists.
 */
package com.huawei.rcs.modules.call;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.base.XSWSafeViewPager;
import com.huawei.xs.widget.base.analysis.BitmapUtil;
import com.huawei.xs.widget.base.analysis.DensityUtil;
import com.huawei.xs.widget.call.OnInputTextChangedListener;
import com.huawei.xs.widget.call.XSWCallMuteImageButton;
import com.huawei.xs.widget.call.XSWDialKeyboard;
import com.huawei.xs.widget.call.XSWSwitchSpeakerImageButton;

import java.util.ArrayList;
import java.util.List;

public class FRA_CallOutgoingCallMenu extends FRA_CallBase {
    protected LinearLayout audioBottomFrame;
    protected LinearLayout videoBottomFrame;
    protected ImageButton termCallButton;

    protected XSWSafeViewPager callMenuPager;
    /**
     * Pages of the current menu pager, in swipe order; initMenuViews fills this list before it
     * creates the pager adapter.
     */
    List<View> menuViews;
    protected ImageButton csSwitchButton;
    /**
     * Holds the listener only while csSwitchButton is still null; setupListeners attaches it
     * later.
     */
    private OnClickListener csSwitchListener;
    protected ImageButton keyboardSwitchButton;
    private OnClickListener keyboardSwitchListener;
    /**
     * The text view the dial keyboard writes into. Only showKeyboardPanel sets it, so
     * adjustDigitSize needs that call to have happened first.
     */
    protected TextView keyboardInputView;
    protected ImageView callTabIndicator1;
    protected ImageView callTabIndicator2;
    protected ImageView callTabIndicator3;

    protected XSWSafeViewPager videoMenuPager;
    protected View videoMenuView;
    protected XSWSwitchSpeakerImageButton audioSpeakerButton;
    protected XSWSwitchSpeakerImageButton videoSpeakerButton;
    protected ImageButton videoMuteButton;
    private OnClickListener muteListener;
    protected ImageView videoTabIndicator1;
    protected ImageView videoTabIndicator2;
    protected ImageButton videoHangupButton;
    protected ImageButton videoSwitchToAudioButton;     
    protected LinearLayout keyboardFrame;
    protected XSWDialKeyboard dialKeyboard;
    protected ImageButton keyboardHangupButton;
    protected Button  keyboardHiddenButton;  
    private OnClickListener keyboardHiddenListener;
    protected TextView csSwitchText;
    protected TextView keyboardSwitchText;
    protected ImageButton videoSwitchButton;
    protected TextView videoSwitchText;
    private OnClickListener hiddenSwitchListener;
    private OnClickListener contactAddListener;
    /**
     * Page listeners for the video pager and the audio pager, both built around this fragment;
     * initView registers them on their pagers.
     */
    private OnPageChangeListener videoPageListener = new OutgoingCallMenuTabPageListener(this);
    private OnPageChangeListener callPageListener = new OutgoingCallMenuPageListener(this);
    protected ImageButton hiddenSwitchButton;
    protected ImageButton muteSwitchButton;
    protected TextView muteText;
    protected ImageButton contactAddButton;
    protected TextView contactAddText;
    boolean menuFlag = false;
    protected LinearLayout incomingBottomFrame;
    protected ImageButton incomingHangupButton;
    protected ImageButton incomingAnswerButton;
    /**
     * Registered on dialKeyboard in setupListeners so that changes to the typed text reach this
     * fragment.
     */
    private OnInputTextChangedListener inputTextInputListener = new OutgoingCallMenuDtmfListener(this);
    protected String strInputText = "";

    /**
     * Set when turnOffSpeakerphone runs before the session holder or the matching speaker button
     * exists. applySpeakerState honours it at the end of initData, and nothing here clears it.
     */
    private boolean pendingSpeakerOff;

    /**
     * Runs only while the keyboard is on screen. The menu for the current call type slides in from
     * the left, from -screenWidth to 0, while the keyboard slides out to the right, both over 400
     * ms. Visibility is set straight after each animation starts, so each view ends in its final
     * state. For a type other than audio or video only the keyboard is hidden.
     */
    public void hideKeyboardPanel() {
        if ((this.keyboardFrame != null) && (this.keyboardFrame.isShown())) {
            int screenWidth = DensityUtil.getScreenWidth(this.context);
            TranslateAnimation menuIn = new TranslateAnimation(-screenWidth, 0.0F, 0.0F, 0.0F);

            menuIn.setDuration(400);
            switch(callSessionHolder.getCallSession().getType()) {
                case CallSession.TYPE_AUDIO:
                    this.audioBottomFrame.startAnimation(menuIn);
                    this.audioBottomFrame.setVisibility(View.VISIBLE);
                    break;
                case CallSession.TYPE_VIDEO:
                    this.videoBottomFrame.startAnimation(menuIn);
                    this.videoBottomFrame.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            TranslateAnimation keyboardOut = new TranslateAnimation(0.0F, screenWidth, 0.0F, 0.0F);
            keyboardOut.setDuration(400);
            this.keyboardFrame.startAnimation(keyboardOut);
            this.keyboardFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Decodes a drawable resource and rotates it by the given number of degrees; used for the
     * video control icons when the screen turns.
     */
    private Bitmap loadRotatedBitmap(int resId, int rotation) {
        return BitmapUtil.rotateBitmap(BitmapFactory.decodeResource(this.context.getResources(), resId), rotation);
    }

    /**
     * "phone" is the telephony service name, so this asks TelephonyManager whether the SIM reports
     * the ready state.
     */
    private boolean isSimReady(Context context) {
        TelephonyManager simState = (TelephonyManager) context.getSystemService("phone");
        return TelephonyManager.SIM_STATE_READY == simState.getSimState();
    }

    /**
     * Shrinks the typed digits as the text grows: lengths 1 to 17 get size 30, 18 to 20 get 26,
     * and 21 and up get 22. For example, a length of 18 fails the first test and matches the
     * second, giving 26. A length of 0 or below leaves the size unchanged.
     */
    void adjustDigitSize(int length) {
        if ((length > 0) && (length < 18)) {
            this.keyboardInputView.setTextSize(30.0F);
        } else {
            if ((length >= 18) && (length < 21)) {
                this.keyboardInputView.setTextSize(26.0F);
            } else {
                if (length >= 21) {
                    this.keyboardInputView.setTextSize(22.0F);
                }
            }
        }
    }

    /**
     * Rotates the four video control icons by 90 degrees when orientation is 1 and by -90 for any
     * other value. Nothing happens until all four buttons have been looked up.
     */
    public void setMenuIconsSideways(int orientation) {
        if ((this.videoMuteButton != null) && (this.videoHangupButton != null) && (this.videoSwitchToAudioButton != null) && (this.videoSpeakerButton != null)) {
            if (orientation == 1) {
                this.videoMuteButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_mute, 90));
                this.videoHangupButton.setImageBitmap(loadRotatedBitmap(R.drawable.video_call_contrl_end, 90));
                this.videoSwitchToAudioButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_audio, 90));
                this.videoSpeakerButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_speaker, 90));
            } else {
                this.videoMuteButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_mute, -90));
                this.videoHangupButton.setImageBitmap(loadRotatedBitmap(R.drawable.video_call_contrl_end, -90));
                this.videoSwitchToAudioButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_audio, -90));
                this.videoSpeakerButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_speaker, -90));
            }
        }
    }

    /**
     * Until initMenuViews has found the button, the listener is only stored; setupListeners
     * attaches it afterwards.
     */
    public void setCsSwitchClickListener(OnClickListener csSwitchClickListener) {
        if (this.csSwitchButton == null) {
            this.csSwitchListener = csSwitchClickListener;
        } else {
            this.csSwitchButton.setOnClickListener(csSwitchClickListener);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // With no active call the activity is closed before any view is looked up, so every view
        // field stays null.
        if (isCallIdle()) {
            this.getActivity().finish();
            return;
        }
        this.termCallButton = ((ImageButton) view.findViewById(R.id.ibtn_term_call));
        this.audioBottomFrame = ((LinearLayout) view.findViewById(R.id.ll_audio_call_outgoing_bottom_frame));
        this.keyboardFrame = ((LinearLayout) view.findViewById(R.id.ll_outgoing_bottom_frame_keyboard));
        this.videoBottomFrame = ((LinearLayout) view.findViewById(R.id.ll_video_call_outgoing_bottom_frame));
        // Inflated without a parent because initMenuViews hands it to the video pager as a page.
        this.videoMenuView = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain5, null);
        this.videoMuteButton = ((ImageButton) this.videoMenuView.findViewById(R.id.ibtn_mute_switch_video));
        // Mute and the switch-to-audio button start disabled. rejectToIncoming and
        // onCallTypeChanged enable them.
        this.videoMuteButton.setEnabled(false);
        this.videoHangupButton = ((ImageButton) this.videoMenuView.findViewById(R.id.ibtn_hungup1_switch_video));
        this.videoSwitchToAudioButton = ((ImageButton) this.videoMenuView.findViewById(R.id.ibtn_hungup2_switch_video));
        this.videoSwitchToAudioButton.setEnabled(false);
        this.videoMenuPager = ((XSWSafeViewPager) view.findViewById(R.id.viewPager_video_call_menu));
        this.videoTabIndicator1 = ((ImageView) view.findViewById(R.id.ibtn_tab_selected_video_call_1));
        this.videoTabIndicator2 = ((ImageView) view.findViewById(R.id.ibtn_tab_selected_video_call_2));
        this.videoMenuPager.setOnPageChangeListener(this.videoPageListener);
        this.incomingBottomFrame = ((LinearLayout) view.findViewById(R.id.ll_audio_2_video_incoming_bottom_frame));
        this.incomingHangupButton = ((ImageButton) view.findViewById(R.id.ibtn_incoming_hungup_switch_video));
        this.incomingAnswerButton = ((ImageButton) view.findViewById(R.id.ibtn_incoming_answer_switch_video));
        // The dial keyboard inflates its own layout into this container.
        ViewGroup keyboardPanel = (ViewGroup) view.findViewById(R.id.keyboard_frame);
        this.dialKeyboard = new XSWDialKeyboard(this.context, R.layout.call_xsp_005_dtmf_keyboard, keyboardPanel);
        // Twelve tags: the digits zero to nine, then star and sharp.
        String[] KeyList = { "dial_button_zero", "dial_button_one", "dial_button_two", "dial_button_three", "dial_button_four", "dial_button_five", "dial_button_six", "dial_button_seven", "dial_button_eight", "dial_button_nine", "dial_button_star", "dial_button_sharp" };
        this.dialKeyboard.setKeyTags(KeyList);
        this.keyboardHangupButton = ((ImageButton) view.findViewById(R.id.btn_keyboard_frame_hungup));
        this.keyboardHiddenButton = ((Button) view.findViewById(R.id.btn_keyboard_frame_hidden));
        this.callTabIndicator1 = ((ImageView) view.findViewById(R.id.ibtn_tab_selected_call_1));
        this.callTabIndicator2 = ((ImageView) view.findViewById(R.id.ibtn_tab_selected_call_2));
        this.callTabIndicator3 = ((ImageView) view.findViewById(R.id.ibtn_tab_selected_call_3));
        // Without multi-call the audio pager has only two pages, so the third tab indicator is
        // hidden.
        if (!CallModuleInitializer.multiCallEnabled) {
            this.callTabIndicator3.setVisibility(View.GONE);
        }

        this.callMenuPager = ((XSWSafeViewPager) view.findViewById(R.id.viewPager_call_menu));
        this.callMenuPager.setOnPageChangeListener(this.callPageListener);
        // Must come after both pagers are found above, because it installs their adapters.
        initMenuViews();
    }

    /**
     * The reverse of hideKeyboardPanel, and it runs only while the keyboard is hidden. The
     * call-type menu slides out to the left and the keyboard slides in from the right over 400 ms.
     * The view passed in becomes the keyboard's display and the target of adjustDigitSize.
     */
    public void showKeyboardPanel(TextView displayKeyboardInputTextView) {
        if ((this.keyboardFrame != null) && (!this.keyboardFrame.isShown())) {
            int screenWidth = DensityUtil.getScreenWidth(this.context);
            TranslateAnimation menuOut = new TranslateAnimation(0.0F, -screenWidth, 0.0F, 0.0F);
            menuOut.setDuration(400);

            switch(callSessionHolder.getCallSession().getType()) {
                case CallSession.TYPE_AUDIO:
                    this.audioBottomFrame.startAnimation(menuOut);
                    this.audioBottomFrame.setVisibility(View.GONE);
                    break;
                case CallSession.TYPE_VIDEO:
                    this.videoBottomFrame.startAnimation(menuOut);
                    this.videoBottomFrame.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            TranslateAnimation keyboardIn = new TranslateAnimation(screenWidth, 0.0F, 0.0F, 0.0F);
            keyboardIn.setDuration(400);
            this.keyboardFrame.startAnimation(keyboardIn);
            this.keyboardFrame.setVisibility(View.VISIBLE);
            this.dialKeyboard.setDisplayKeyboardInputTextView(displayKeyboardInputTextView);
            this.keyboardInputView = displayKeyboardInputTextView;
        }
    }

    /**
     * Enables the controls that start disabled once the call connects, and always enables the
     * keyboard switch. An audio session in the video activity gets only the video mute button,
     * while in the audio activity it gets the video switch, contact add and mute. A video session
     * gets switch-to-audio and video mute, and other types get nothing more.
     */
    void rejectToIncoming(CallSession callSession) {
        showKeyboardSwitch();
        switch (callSession.getType()) {
        case CallSession.TYPE_AUDIO:
            if (getActivity() instanceof ACT_CallVideoCall) {
                showVideoMuteButton();
            } else {
                showVideoSwitchTip();
                showContactAddButton();
                showMuteButton();
            }
            break;
        case CallSession.TYPE_VIDEO:
            showVideoSwitchToAudioButton();
            showVideoMuteButton();
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCallStatusChanged(CallSession session, int newStatus, int oldStatus) {
        super.onCallStatusChanged(session, newStatus, oldStatus);
        switch (newStatus) {
        // Reaching the connected state is what unlocks the in-call controls.
        case CallSession.STATUS_CONNECTED:
            rejectToIncoming(session);
            break;
        default:
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_004_bottom_frame_outgoing;
    }

    /**
     * Rotation 0 restores the selector drawables; any other value shows the icons turned by 180
     * degrees. Nothing happens until all four buttons exist.
     */
    public void setMenuIconsFlipped(int rotation) {
        if ((this.videoMuteButton != null) && (this.videoHangupButton != null) && (this.videoSwitchToAudioButton != null) && (this.videoSpeakerButton != null))
            if (rotation == 0) {
                this.videoMuteButton.setImageResource(R.drawable.call_contrl_mute_selector);
                this.videoHangupButton.setImageResource(R.drawable.video_call_contrl_end_selector);
                this.videoSwitchToAudioButton.setImageResource(R.drawable.call_contrl_audio_selector);
                this.videoSpeakerButton.setImageResource(R.drawable.call_contrl_speaker_selector);
            } else {
                this.videoMuteButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_mute, 180));
                this.videoHangupButton.setImageBitmap(loadRotatedBitmap(R.drawable.video_call_contrl_end, 180));
                this.videoSwitchToAudioButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_audio, 180));
                this.videoSpeakerButton.setImageBitmap(loadRotatedBitmap(R.drawable.call_contrl_speaker, 180));
            }
    }

    /**
     * Stores the listener until the keyboard switch button is found; otherwise it attaches the
     * listener at once.
     */
    public void setKeyboardSwitchListener(OnClickListener keyboardSwitchClickListener) {
        if (this.keyboardSwitchButton == null) {
            this.keyboardSwitchListener = keyboardSwitchClickListener;
        } else {
            this.keyboardSwitchButton.setOnClickListener(keyboardSwitchClickListener);
        }
    }

    @Override
    protected void onCallTypeChanged(CallSession session, int newType, int oldType) {
        super.onCallTypeChanged(session, newType, oldType);

        // Only an upgrade to video changes the bar: the video menu replaces the other panels and
        // its controls are enabled. A change to any other type leaves the bar as it is.
        switch (newType) {
            case CallSession.TYPE_VIDEO:
                showVideoMenu();
                showKeyboardSwitch();
                showVideoSwitchToAudioButton();
                showVideoMuteButton();
                break;
            default:
                break;
        }

    }

    /**
     * Attaches the listeners that the setters stored before the buttons existed. The term,
     * keyboard-hangup and video-hangup buttons all share termClickListener.
     */
    @Override
    protected void setupListeners() {
        this.termCallButton.setOnClickListener(this.termClickListener);
        if (this.csSwitchListener != null) {
            this.csSwitchButton.setOnClickListener(csSwitchListener);
        }

        if (this.keyboardSwitchListener != null) {
            this.keyboardSwitchButton.setOnClickListener(keyboardSwitchListener);
        }

        // The video switch button is found only on the audio activity's main page, so it is
        // checked for null before being wired.
        if (this.videoSwitchButton != null) {
            this.videoSwitchButton.setOnClickListener(this.switchToVideoClickListener);
        }
        if ((this.contactAddListener != null) && (this.contactAddButton != null)) {
            this.contactAddButton.setOnClickListener(this.contactAddListener);
        }
        this.keyboardHangupButton.setOnClickListener(this.termClickListener);
        if (this.keyboardHiddenListener != null) {
            this.keyboardHiddenButton.setOnClickListener(this.keyboardHiddenListener);
        }
        if (this.hiddenSwitchListener != null) {
            this.hiddenSwitchButton.setOnClickListener(this.hiddenSwitchListener);
        }
        // A stored mute listener is attached to the video mute button.
        if (this.muteListener != null) {
            this.videoMuteButton.setOnClickListener(this.muteListener);
        }
        this.videoHangupButton.setOnClickListener(this.termClickListener);
        // The switch-to-audio, reject and accept listeners are inherited, not declared in this
        // class.
        this.videoSwitchToAudioButton.setOnClickListener(this.switchToAudioClickListener);
        this.incomingHangupButton.setOnClickListener(this.rejectVideoClickListener);
        this.incomingAnswerButton.setOnClickListener(this.acceptVideoClickListener);
        
        this.dialKeyboard.setOnInputTextChangedListener(this.inputTextInputListener);
    }

    public void setKeyboardHiddenListener(OnClickListener keyboardHideClickListener) {
        if (this.keyboardHiddenButton == null) {
            this.keyboardHiddenListener = keyboardHideClickListener;
        } else {
            this.keyboardHiddenButton.setOnClickListener(keyboardHideClickListener);
        }
    }

    @Override
    protected void initData() {
        boolean isVideoSwitch = false;
        Bundle data = getArguments();
        if (data != null) {
            // This flag marks an invitation to upgrade to video. In the video activity it selects
            // the accept/reject panel instead of the video menu.
            isVideoSwitch = data.getBoolean("com.huawei.rcs.modules.call.biz.BIZ_Call.EXTRAS_IS_UP_TO_VIDEO_INVITATION", false);
        }

        CallSession callSession = callSessionHolder.getCallSession();

        // Controls are enabled here for a call that is already connected, unless it is a
        // conference.
        if ((CallSession.STATUS_CONNECTED == callSession.getStatus()) && !callSessionHolder.getCallSession().isConf()) {
            rejectToIncoming(callSession);
        }

        if ((getActivity() instanceof ACT_CallVideoCall)) {
            if (isVideoSwitch) {
                showIncomingMenu();
            } else {
                showVideoMenu();
            }
        }

        // Applied last, after the menu pages and their speaker buttons exist.
        applySpeakerState();
    }

    /**
     * If a speaker-off request was deferred, turns the speaker off on whichever of the two speaker
     * buttons exist.
     */
    private void applySpeakerState() {
        if (this.pendingSpeakerOff) {
            if (this.audioSpeakerButton != null) {
                this.audioSpeakerButton.setSpeakerphoneOff();
            }
            if (this.videoSpeakerButton != null) {
                this.videoSpeakerButton.setSpeakerphoneOff();
            }
        }
    }

    private void showVideoSwitchTip() {
        enableButton(this.videoSwitchButton, this.videoSwitchText);
    }

    private void showVideoSwitchToAudioButton() {
        enableButton(this.videoSwitchToAudioButton, null);
    }

    private void showVideoMuteButton() {
        enableButton(this.videoMuteButton, null);
    }

    /**
     * Shows only the video bar. The mute button's selected state is taken from the mute flag
     * shared through XSWCallMuteImageButton, so it matches the current mute.
     */
    private void showVideoMenu() {
        this.videoBottomFrame.setVisibility(View.VISIBLE);
        this.videoMuteButton.setSelected(XSWCallMuteImageButton.isMuted());
        this.incomingBottomFrame.setVisibility(View.GONE);
        this.audioBottomFrame.setVisibility(View.GONE);
    }

    /**
     * Shows only the accept/reject panel for a video invitation.
     */
    private void showIncomingMenu() {
        this.videoBottomFrame.setVisibility(View.GONE);
        this.incomingBottomFrame.setVisibility(View.VISIBLE);
        this.audioBottomFrame.setVisibility(View.GONE);
    }

    public void setContactAddListener(OnClickListener contactAddClickListener) {
        if (this.contactAddButton == null) {
            this.contactAddListener = contactAddClickListener;
        } else {
            this.contactAddButton.setOnClickListener(contactAddClickListener);
        }
    }

    public void setHiddenSwitchListener(OnClickListener hiddenSwitchClickListener) {
        if (this.hiddenSwitchButton == null) {
            this.hiddenSwitchListener = hiddenSwitchClickListener;
        } else {
            this.hiddenSwitchButton.setOnClickListener(hiddenSwitchClickListener);
        }
    }

    /**
     * Acts at once on the speaker button for the current call type, or records pendingSpeakerOff
     * when the session holder or that button is not there yet. Types other than audio and video
     * are ignored.
     */
    public void turnOffSpeakerphone() {
        if (callSessionHolder == null) {
            this.pendingSpeakerOff = true;
        } else {
            switch (callSessionHolder.getCallSession().getType()) {
            case CallSession.TYPE_AUDIO:
                if (audioSpeakerButton == null) {
                    this.pendingSpeakerOff = true;
                } else {
                    audioSpeakerButton.setSpeakerphoneOff();
                }
                break;
            case CallSession.TYPE_VIDEO:
                if (videoSpeakerButton == null) {
                    this.pendingSpeakerOff = true;
                } else {
                    videoSpeakerButton.setSpeakerphoneOff();
                }
                break;
            default:
                break;
            }
        }
    }

    /**
     * Stores the listener while muteSwitchButton is null; setupListeners later attaches a stored
     * listener to videoMuteButton.
     */
    public void setMuteListener(OnClickListener muteClickListener) {
        if (this.muteSwitchButton == null) {
            this.muteListener = muteClickListener;
        } else {
            this.muteSwitchButton.setOnClickListener(muteClickListener);
        }
    }

    /**
     * Returns false while the keyboard has not been created.
     */
    public boolean isDialKeyboardShown() {
        boolean isDialShow = false;
        if (this.dialKeyboard != null) {
            isDialShow = this.dialKeyboard.isShown();
        }
        return isDialShow;
    }

    /**
     * The video activity gets two pages: the video control page from initView, then a page with
     * the speaker and keyboard switch. The audio activity gets a main page and a module page, plus
     * a third page when multi-call is enabled. Buttons are then looked up on those pages, and the
     * keyboard and mute switches start disabled.
     */
    protected void initMenuViews() {
        this.menuViews = new ArrayList<View>();
        View videoSpeaker;
        if (getActivity() instanceof ACT_CallVideoCall) {
            menuViews.add(videoMenuView);
            videoSpeaker = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain4, null);
            videoSpeakerButton = (XSWSwitchSpeakerImageButton) videoSpeaker.findViewById(R.id.ibtn_loudspeaker_switch);
            // The speaker's click listener is a CallClickTracker tagged with the video-call
            // operation name and "Speaker".
            videoSpeakerButton.setOnClickListener(new CallClickTracker(this, "Call_VideoCalling_Operation", "Speaker"));
            keyboardSwitchButton = (ImageButton) videoSpeaker.findViewById(R.id.ibtn_video_keyboard_switch);
            keyboardSwitchButton.setEnabled(false);
            menuViews.add(videoSpeaker);
            videoMenuPager.setAdapter(new OutgoingCallMenuPagerAdapter(this));
        } else {
            View audioMainMenu = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain1, null);
            menuViews.add(audioMainMenu);
            // Stays null when multi-call is off, because no third page is inflated.
            videoSpeaker = null;
            View audioModuleMenu;
            if (!CallModuleInitializer.multiCallEnabled) {
                audioModuleMenu = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain2_no_add_friend, null);
                menuViews.add(audioModuleMenu);
            } else {
                audioModuleMenu = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain2, null);
                videoSpeaker = LayoutInflater.from(this.context).inflate(R.layout.call_fragment_007_bottom_frame_menu_layout_contain3, null);
                menuViews.add(audioModuleMenu);
                menuViews.add(videoSpeaker);
            }

            audioSpeakerButton = (XSWSwitchSpeakerImageButton) audioMainMenu.findViewById(R.id.ibtn_loudspeaker_switch);
            videoSwitchButton = (ImageButton) audioMainMenu.findViewById(R.id.ibtn_video_switch);
            videoSwitchText = (TextView) audioMainMenu.findViewById(R.id.ibtn_video_switch_tv);
            csSwitchButton = (ImageButton) audioMainMenu.findViewById(R.id.ibtn_cs_switch);
            csSwitchText = (TextView) audioMainMenu.findViewById(R.id.cs_text_view);
            muteSwitchButton = (ImageButton) audioModuleMenu.findViewById(R.id.ibtn_mute_switch);
            muteSwitchButton.setEnabled(false);
            muteSwitchButton.setOnClickListener(new CallClickTracker(this, "Call_AudioCalling_Operation", "Mute"));
            muteText = (TextView) audioModuleMenu.findViewById(R.id.ibtn_mute_switch_tv);
            keyboardSwitchButton = (ImageButton) audioModuleMenu.findViewById(R.id.ibtn_keyboard_switch);
            keyboardSwitchButton.setEnabled(false);
            keyboardSwitchText = (TextView) audioModuleMenu.findViewById(R.id.ibtn_keyboard_switch_tv);
            audioSpeakerButton.setOnClickListener(new CallClickTracker(this, "Call_AudioCalling_Operation", "Speaker"));

            // csSwitchButton is enabled only when the SIM is ready.
            if (this.isSimReady(getActivity())) {
                enableButton(this.csSwitchButton, this.csSwitchText);
            } else {
                disableButton(this.csSwitchButton, this.csSwitchText);
            }

            // The hidden switch sits on the module page without multi-call, and on the third page
            // with it.
            if (!CallModuleInitializer.multiCallEnabled) {
                hiddenSwitchButton = (ImageButton) audioModuleMenu.findViewById(R.id.ibtn_hidden_switch);
            } else {
                contactAddButton = (ImageButton) audioModuleMenu.findViewById(R.id.ibtn_contact_add);
                contactAddText = (TextView) audioModuleMenu.findViewById(R.id.ibtn_contact_add_tv);
                hiddenSwitchButton = (ImageButton) videoSpeaker.findViewById(R.id.ibtn_hidden_switch);
            }
            callMenuPager.setAdapter(new OutgoingCallMenuSecondPagerAdapter(this));
        }
    }

    /**
     * These helpers go through the base class's enableButton, passing each button with its label,
     * or null where there is no label.
     */
    protected void showKeyboardSwitch() {
        enableButton(this.keyboardSwitchButton, this.keyboardSwitchText);
    }
    
    protected void showContactAddButton() {
        enableButton(this.contactAddButton, this.contactAddText);
    }

    protected void showMuteButton() {
        enableButton(this.muteSwitchButton, this.muteText);
    }
}
