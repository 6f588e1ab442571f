/*
 * Keeps an ImageButton's selected state in step with one static mute flag that every instance
 * shares. Construction and each attach to a window set the selected state from that flag and
 * install the button's own click handler. While attached, the button listens on the app-wide local
 * broadcast manager for call status changes, through a receiver that holds a reference to this
 * button. A listener passed to setOnClickListener is kept in a field and never installed on the
 * view.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.log.LogApi;

/**
 * Call mute image button in call UI, to mute call.
 */
public class XSWCallMuteImageButton extends ImageButton
{
	/**
	 * Static, so every button and isMuted read the same value; nothing in this file writes it.
	 */
	static boolean muted = false;

	/**
	 * A new receiver is built for each button and holds a reference to it.
	 */
	private BroadcastReceiver muteReceiver = new MuteCallStatusReceiver(this);
	/**
	 * Null until setOnClickListener is called; it is package-visible.
	 */
	View.OnClickListener clickListener = null;
	private Context context;

	public XSWCallMuteImageButton(Context context)
	{
		// Every constructor ends in the two-argument one, so initialize runs exactly once per
		// button.
		this(context, null);
	}

	public XSWCallMuteImageButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initialize();
	}

	public XSWCallMuteImageButton(Context context, AttributeSet attrs,
								  int defStyle)
	{
		// defStyle is dropped here, so this form behaves the same as the two-argument constructor.
		this(context, attrs);
	}

	/**
	 * Get mute state, true: muted; false: not muted.
	 * @return true: muted; false: not muted.
	 */
	public static boolean isMuted()
	{
		return muted;
	}

	private void initialize()
	{
		updateMuteState();
		setupClickListener();
	}

	private void updateMuteState()
	{
		LogApi.d(" V2OIP XSWCallMuteImageButton", "initData isMute: " + muted);
		setSelected(muted);
	}

	private void setupClickListener()
	{
		// Calls super because this class's own setOnClickListener only stores the listener; an
		// unqualified call would never install the internal handler.
		super.setOnClickListener(new CallMuteClickListener(this));
	}

	private void registerMuteReceiver()
	{
		IntentFilter intentFilter = new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED");
		// Register and unregister both use the application context, so both go to the same
		// broadcast manager.
		LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(muteReceiver, intentFilter);
	}

	private void unregisterMuteReceiver()
	{
		LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(muteReceiver);
	}

	@Override
	protected void onAttachedToWindow()
	{
		// The flag may have changed while the button was detached, so the selected state is
		// refreshed before listening again.
		updateMuteState();
		registerMuteReceiver();
		super.onAttachedToWindow();
	}
	@Override
	protected void onDetachedFromWindow()
	{
		// Pairs with the registration in onAttachedToWindow, so each attach and detach cycle adds
		// and removes the receiver once.
		unregisterMuteReceiver();
		super.onDetachedFromWindow();
	}

	/**
	 * Stores the listener; the button keeps its own internal click listener.
	 * @param listener OnClickListener
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener)
	{
		this.clickListener = listener;
	}
}
