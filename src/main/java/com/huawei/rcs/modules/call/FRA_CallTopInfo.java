/*
 * Shows the top strip of the call screen: the contact or multi-call name, a status text that gives
 * way to a call timer, a contact-list button, and a fade-and-scale animation played when
 * conference participants change. Callback overrides from FRA_CallBase switch between the status
 * text and the timer. Status text set before the views exist is kept in pendingStatusText and
 * applied in initData, which also posts a delayed task for a connected audio call.
 */
package com.huawei.rcs.modules.call;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.rcs.R;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.ConfParticipant;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.XSWCallStatusTextView;
import com.huawei.xs.widget.call.XSWCallTimeTextView;

import java.util.List;

public class FRA_CallTopInfo extends FRA_CallBase {
    /**
     * Created with the fragment, so it posts to the looper of the thread that constructs it.
     */
    private Handler handler = new Handler();

    private Animation fadeScaleAnimation;
    private TextView contactNameText;
    XSWCallTimeTextView callTimeText;
    XSWCallStatusTextView callStatusText;
    private ImageButton contactListButton;
    private OnClickListener contactListListener;
    ImageView animationBackground;
    private String pendingStatusText;

    /**
     * INVISIBLE hides the animation background but keeps its layout space.
     */
    private void resetCallViews() {
        if (contactListButton != null) {
            contactListButton.setVisibility(View.VISIBLE);
        }
        if (animationBackground != null) {
            animationBackground.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The animation and its listener are loaded once and reused on every later call.
     */
    private void playAnimation() {
        if (this.fadeScaleAnimation == null) {
            this.fadeScaleAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.multi_call_alpha_scale);
            this.fadeScaleAnimation.setAnimationListener(new CallTopInfoAnimationListener(this));
        }
        this.animationBackground.startAnimation(this.fadeScaleAnimation);
    }

    public TextView getContactNameView() {
        return this.contactNameText;
    }

    /**
     * Stores the listener until initView has found the button; setupListeners attaches it then.
     */
    public void setContactListListener(OnClickListener contactListClickListener) {
        if (this.contactListButton == null) {
            this.contactListListener = contactListClickListener;
        } else {
            this.contactListButton.setOnClickListener(contactListClickListener);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.contactNameText = ((TextView)view.findViewById(R.id.tv_contact_name));
        this.callStatusText = ((XSWCallStatusTextView)view.findViewById(R.id.tv_call_status));
        this.callTimeText = ((XSWCallTimeTextView)view.findViewById(R.id.tv_call_time));
        this.contactListButton = ((ImageButton)view.findViewById(R.id.imgbtn_contact_list_enter));
        this.animationBackground = ((ImageView)view.findViewById(R.id.img_animation_bg));
    }

    @Override
    protected void onConferenceStatusChanged(CallSession callSession, int status) {
        super.onConferenceStatusChanged(callSession, status);

        // Every handled status shows the timer instead of the status text. Status 1 also restores
        // the contact-list button and refreshes the held session, and status 2 reloads the display
        // name.
        switch(status) {
        case 0:
            this.callTimeText.setVisibility(View.VISIBLE);
            this.callStatusText.setVisibility(View.GONE);
            break;
        case 1:
            this.resetCallViews();
            this.callSessionHolder.updateSession(callSession);
            this.callTimeText.setVisibility(View.VISIBLE);
            this.callStatusText.setVisibility(View.GONE);
            break;
        case 2:
            this.callTimeText.setVisibility(View.VISIBLE);
            this.callStatusText.setVisibility(View.GONE);
            this.contactNameText.setText(this.callSessionHolder.getDisplayName());
            break;
        default:
            break;
        }
    }

    /**
     * Status 0 shows the status text in place of the timer, and 4 does the reverse. Other values
     * leave both as they are.
     */
    @Override
    protected void onCallStatusChanged(CallSession callSession, int newStatus, int oldStatus) {
        super.onCallStatusChanged(callSession, newStatus, oldStatus);
        switch(newStatus) {
        case CallSession.STATUS_IDLE:
            this.callTimeText.setVisibility(View.GONE);
            this.callStatusText.setVisibility(View.VISIBLE);
            break;
        case CallSession.STATUS_CONNECTED:
            this.callTimeText.setVisibility(View.VISIBLE);
            this.callStatusText.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }

    @Override
    protected void onConferenceParticipantResult(ConfParticipant confParticipant, int errorCode) {
        // The animation starts before the base class handles the result, and the same happens for
        // participant changes below.
        playAnimation();
        super.onConferenceParticipantResult(confParticipant, errorCode);
    }

    public void setContactName(String contactName) {
        if (this.contactNameText != null) {
            this.contactNameText.setText(contactName);
        }
    }

    @Override
    protected void onConferenceParticipantsChanged(List confParticipants) {
        playAnimation();
        super.onConferenceParticipantsChanged(confParticipants);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.call_fragment_001_top_frame;
    }

    @Override
    protected void onCallTypeChanged(CallSession session, int newType, int oldType) {
        super.onCallTypeChanged(session, newType, oldType);
        // Any change of call type, in either direction, shows the timer and hides the status text.
        this.callTimeText.setVisibility(View.VISIBLE);
        this.callStatusText.setVisibility(View.GONE);
    }

    public void setCallStatus(String statusText) {
        if (this.callStatusText == null) {
            // Kept until initData when the status view has not been found yet.
            this.pendingStatusText = statusText;
        } else {
            this.callStatusText.setText(statusText);
        }
    }

    @Override
    protected void setupListeners() {
        if (this.contactListListener != null) {
            this.contactListButton.setOnClickListener(this.contactListListener);
        }
    }

    @Override
    protected void initData() {
        // An idle call stops here, leaving the name and any pending status text unset.
        if (isCallIdle()) {
            LogApi.d("XSCallFragment", "initDatas isCallIdle() finish");
            return;
        }

        // With participants the title is the multi-call string instead of a single contact name.
        if (this.callSessionHolder.hasParticipants()) {
            this.contactNameText.setText(R.string.str_multi_call);
            this.resetCallViews();
        } else {
            this.contactNameText.setText(this.callSessionHolder.getDisplayName());
        }

        if (!TextUtils.isEmpty(this.pendingStatusText)) {
            this.callStatusText.setText(pendingStatusText);
        }

        CallSession callSession = this.callSessionHolder.getCallSession();
        // Only a connected call in the audio activity schedules CallTopInfoShowRunnable, which
        // runs 1000 ms later.
        if ((callSession != null) && (CallSession.STATUS_CONNECTED == callSession.getStatus()) && ((getActivity() instanceof ACT_CallAudioCall))) {
            this.handler.postDelayed(new CallTopInfoShowRunnable(this), 1000L);
        }
    }
}
