/*
 * Shows the status text and the call-type icon for one call session, which it tracks by id.
 * Construction takes the primary session from CallStateHelper, sets the icon from its type and
 * sets the text from its status. The text for each status comes from static resource ids shared by
 * every instance; an id of zero or less falls back to a built-in English string. While the view is
 * attached, three receivers are registered with the local broadcast manager for status changes,
 * type changes and rejected type changes. Each receiver holds this view, and setFocusSession
 * points the view at another session.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.state.CallStateHelper;

/**
 * TextView to display call status in call UI.
 */
public class XSWCallStatusTextView extends TextView {
    /**
     * Starts invalid and is replaced in the constructor by the primary session's id.
     */
    long focusSessionId = CallSession.INVALID_ID;

    /**
     * Icon resource ids are static and shared by every instance; until a setter runs they stay 0,
     * and a 0 id given to setCompoundDrawablesWithIntrinsicBounds shows no drawable.
     */
    private static int audioCallIconId;
    private BroadcastReceiver rejectReceiver;
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver typeReceiver;
    private Context context;

    /**
     * Text resource ids stay 0 until their static setter runs, and then the matching show method
     * uses its literal fallback.
     */
    private static int incomingAudioTextId;
    private static int incomingVideoTextId;
    private static int outgoingTextId;
    private static int alertTextId;
    private static int talkingTextId;
    private static int holdTextId;
    private static int heldTextId;
    private static int idleTextId;
    private static int typeChangeRejectedTextId;
    private static int videoCallIconId;

    public XSWCallStatusTextView(Context context) {
        this(context, null);
    }

    public XSWCallStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.statusReceiver = new TextViewCallStatusReceiver(this);
        this.typeReceiver = new TextViewCallTypeReceiver(this);
        this.rejectReceiver = new CallTypeRejectedReceiver(this);

        this.context = context;
        initialize();
    }

    private void initialize() {
        loadFocusSession();
    }

    // Status codes: 0 idle, 1 outgoing, 2 incoming, 3 alerting, 4 talking, 5 hold, 6 held
    final void updateStatus(int status, int callType) {
        // Maps a session status to text; callType matters only for incoming calls, and a status
        // not listed leaves the current text unchanged.
        switch (status) {
        case CallSession.STATUS_IDLE:
            // An idle session shows the idle text and also removes the icon.
            showInvitationRejectedText();
            break;
        case CallSession.STATUS_OUTGOING:
            showConnectingText();
            break;
        case CallSession.STATUS_INCOMING:
            setTextOnCallIncoming(callType);
            break;
        case CallSession.STATUS_ALERTING:
            showDialingText();
            break;
        case CallSession.STATUS_CONNECTED:
            // Talking removes the type icon along with setting the text.
            showTalkingText();
            break;
        case CallSession.STATUS_HOLD:
            showHoldText();
            break;
        case CallSession.STATUS_HELD:
            showHeldText();
            break;
        default:
            break;
        }
    }

    /**
     * The id must be loaded first, because refreshCallTypeIcon looks the session up by it.
     */
    private void loadFocusSession() {
        loadFocusSessionId();
        refreshCallTypeIcon();
    }

    private void loadFocusSessionId() {
        // Whatever session CallStateHelper reports as primary at construction becomes the focus.
        CallSession callSession = CallStateHelper.getPrimaryCallSession();
        focusSessionId = callSession.getSessionId();
    }

    private void refreshCallTypeIcon() {
        // If no session matches the id, the icon and text are left as they are.
        CallSession session = CallApi.getCallSessionById(focusSessionId);
        if (session != null) {
            int type = session.getType();
            setCallTypeIcon(type);
            updateStatus(session.getStatus(), type);
        }
    }

    /**
     * Every show method follows the same rule: a positive resource id wins; otherwise the literal
     * string is shown.
     */
    private void showConnectingText() {
        if (outgoingTextId > 0)
        {
            setText(outgoingTextId);
        }
        else
        {
            setText("Connecting...");
        }
    }

    private void showDialingText() {
        if (alertTextId > 0)
        {
            setText(alertTextId);
        }
        else
        {
            setText("Dialing...");
        }
    }

    private void showTalkingText() {
        if (talkingTextId > 0)
        {
            setText(talkingTextId);
        }
        else
        {
            setText("Talking...");
        }
        // Passing four nulls clears the left icon that setCallTypeIcon placed.
        setCompoundDrawables(null, null, null, null);
    }

    private void showHoldText() {
        if (holdTextId > 0)
        {
            setText(holdTextId);
        }
        else
        {
            setText("Hold");
        }
    }

    private void showHeldText() {
        if (heldTextId > 0)
        {
            setText(heldTextId);
        }
        else
        {
            setText("Held");
        }
    }

    private void showInvitationRejectedText() {
        if (idleTextId > 0)
        {
            setText(idleTextId);
        }
        else
        {
            setText("You invitation is rejected");
        }
        setCompoundDrawables(null, null, null, null);
    }

    /**
     * Unlike the other show methods, it is not reached from updateStatus; it uses the
     * type-change-rejected text id, or "Call End" when that id is not positive.
     */
    final void showCallEndText() {
        if (typeChangeRejectedTextId > 0)
        {
            setText(typeChangeRejectedTextId);
        } else {
            setText("Call End");
        }


        setCompoundDrawables(null, null, null, null);
    }

    private void registerReceivers() {
        IntentFilter statusIntentFilter = new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED");
        // Each receiver listens for a single action, and all three are removed together in
        // unregisterReceivers.
        LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver, statusIntentFilter);

        IntentFilter typeIntfilter = new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED");
        LocalBroadcastManager.getInstance(context).registerReceiver(typeReceiver, typeIntfilter);

        IntentFilter typeRejectedFilter = new IntentFilter("com.huawei.rcs.call.TYPE_CHANGE_REJECTED");
        LocalBroadcastManager.getInstance(context).registerReceiver(rejectReceiver, typeRejectedFilter);
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(typeReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(rejectReceiver);
    }

    /**
     * Static setters change the ids for every instance; a view picks up a new id only at its next
     * status or icon update.
     */
    public static void setAudioCallTypeIconId(int id) {
        audioCallIconId = id;
    }

    public static void setCallAlertTextId(int id) {
        alertTextId = id;
    }

    public static void setCallHeldTextId(int id) {
        heldTextId = id;
    }

    public static void setCallHoldTextId(int id) {
        holdTextId = id;
    }

    public static void setCallIdleTextId(int id) {
        idleTextId = id;
    }

    public static void setCallOutgoginTextId(int id) {
        outgoingTextId = id;
    }

    public static void setCallTalkingTextId(int id) {
        talkingTextId = id;
    }

    public static void setCallTypeChangeRejectedTextId(int id) {
        typeChangeRejectedTextId = id;
    }

    /**
     * The icon goes on the left; for example, a video-type session with videoCallIconId still 0
     * ends up with no icon.
     */
    final void setCallTypeIcon(int type) {
        int drawable;
        // Type 1 is a video call
        if (type == CallSession.TYPE_VIDEO)
            drawable = videoCallIconId;
        else
            drawable = audioCallIconId;

        setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    public static void setIncomingAudioCallTextId(int id) {
        incomingAudioTextId = id;
    }

    public static void setIncomingVideoCallTextId(int id) {
        incomingVideoTextId = id;
    }

    /**
     * For example, a video call with incomingVideoTextId 0 shows "Incoming video call"; any
     * non-video type takes the audio branch.
     */
    private void setTextOnCallIncoming(int callType) {
        if (callType == CallSession.TYPE_VIDEO) {
            if (incomingVideoTextId > 0)
                setText(incomingVideoTextId);
            else
                setText("Incoming video call");
        } else {
            if (incomingAudioTextId > 0)
                setText(incomingAudioTextId);
            else
                setText("Incoming audio call");
        }
    }

    public static void setVideoCallTypeIconId(int id) {
        videoCallIconId = id;
    }

    /**
     * Looks the session up on every call, so it can return null once the session is gone.
     */
    public CallSession getFocusSession() {
        return CallApi.getCallSessionById(focusSessionId);
    }

    public long getFocusSessionId() {
        return focusSessionId;
    }

    @Override
    protected void onAttachedToWindow() {
        // Broadcast updates reach the view only between attach and detach.
        registerReceivers();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterReceivers();
        super.onDetachedFromWindow();
    }

    public void setFocusSession(long sessionId) {
        // An id that matches no session reaches the null branch below, which logs and keeps the
        // old focus.
        setFocusSession(CallApi.getCallSessionById(sessionId));
    }

    public void setFocusSession(CallSession session) {
        if (session == null)
        {
            LogApi.d("OneUIWidgetCallStatusTextView", "setFocusSession invalid session");
        }
        else
        {
            // Only the id and text change here; the icon keeps whatever setCallTypeIcon set last.
            focusSessionId = session.getSessionId();
            updateStatus(session.getStatus(), session.getType());
        }
    }
}
