/*
 * Tracks one call session by id and runs a once-per-second Timer while that session is connected.
 * getDuration gives the whole seconds since the session's occur date. On attach, the view
 * registers receivers for call status and conference status with the local broadcast manager, and
 * it starts the timer if the session is already connected. Detaching removes both receivers and
 * stops the timer, and setVisibility can restart the timer.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.call.state.CallStateHelper;

import java.util.Timer;

/**
 * TextView to display call time in call UI.
 */
public class XSWCallTimeTextView extends TextView
{
	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * view.
	 */
	Handler uiHandler = new Handler();
	/**
	 * Null means no timer is running; startTimer and stopTimer decide what to do from this field
	 * alone.
	 */
	private Timer timer = null;
	long focusSessionId = CallSession.INVALID_ID;
    private BroadcastReceiver statusReceiver = new TimeViewCallStatusReceiver(this);
	private BroadcastReceiver confStatusReceiver = new ConferenceStatusReceiver(this);

    private Context context;

    public XSWCallTimeTextView(Context context)
    {
        this(context, (AttributeSet)null);
    }

    public XSWCallTimeTextView(Context context, AttributeSet attrs)
    {
		super(context, attrs);
		this.context = context;
        loadFocusSessionId();
    }

	final void startTimer()
	{
		// Because of this guard, repeated calls from onAttachedToWindow and setVisibility do
		// nothing while a timer is running.
		if (timer == null)
		{
			timer = new Timer();
			DurationTimerTask task = new DurationTimerTask(this);
			// A delay of 0 and a period of 1000 ms run the task at once and then every second on
			// the Timer's own thread.
			timer.schedule(task, 0, 1000);
		}
	}

    private void loadFocusSessionId()
    {
        CallSession callSession = CallStateHelper.getPrimaryCallSession();
        focusSessionId = callSession.getSessionId();
    }

	final void stopTimer()
	{
		if (timer != null)
		{
			// A cancelled Timer cannot schedule again, so the field is cleared and the next
			// startTimer builds a fresh one.
			timer.cancel();
		}
		timer = null;
	}

	final int getDuration()
	{
		// An unknown session id gives 0 seconds.
		CallSession session = CallApi.getCallSessionById(focusSessionId);
		if (session != null)
		{
			long occurDate = session.getOccurDate();
			long timeSpan = System.currentTimeMillis() - occurDate;
			// Integer division truncates; for example, an occur date 12,500 ms ago gives 12.
			return (int) (timeSpan / 1000);
		}
		return 0;
	}

    public CallSession getFocusSession()
    {
        return CallApi.getCallSessionById(focusSessionId);
    }

    public long getFocusSessionId()
    {
        return focusSessionId;
    }

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		IntentFilter intentFilter = new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED");
		LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(statusReceiver, intentFilter);

		intentFilter = new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED");
		LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(confStatusReceiver, intentFilter);

		// Status 4 means the call is talking
		CallSession session = CallApi.getCallSessionById(focusSessionId);
		// The timer starts here only if the session is already connected at attach time.
		if (session != null && CallSession.STATUS_CONNECTED == session.getStatus())
		{
			startTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(statusReceiver);

		LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(confStatusReceiver);

		// Stopping on detach keeps the timer thread from running after the view leaves the window.
		stopTimer();
	}

    public void setFocusSession(long sessionId)
    {
        // The id is stored as given, without checking that a session exists.
        this.focusSessionId = sessionId;
    }

    public void setFocusSession(CallSession session)
    {
        // A null session leaves the current focus id unchanged.
        if (session != null)
        {
            focusSessionId = session.getSessionId();
        }
    }


    @Override
	public void setVisibility(int visibility)
	{
		// The timer starts whenever the session is connected, whatever visibility is requested;
		// only detaching stops it.
		CallSession session = CallApi.getCallSessionById(focusSessionId);
		if (session != null && CallSession.STATUS_CONNECTED == session.getStatus())
		{
			startTimer();
		}
		super.setVisibility(visibility);
	}
}
