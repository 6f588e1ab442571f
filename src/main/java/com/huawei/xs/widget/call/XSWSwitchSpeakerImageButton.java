/*
 * An ImageButton that switches call audio between speakerphone and another route, with its
 * selected state showing whether the speaker is in use. Clicks always go to an internal
 * SpeakerClickListener, which toggles the audio and then calls any listener set through
 * setOnClickListener. speakerOn records the user's last explicit choice; the headset and Bluetooth
 * receivers read it to decide whether to bring the speaker back. The receivers are registered
 * while the button is attached to a window and unregistered when it is detached.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call._CallApi;
import com.huawei.rcs.log.LogApi;

public class XSWSwitchSpeakerImageButton extends ImageButton {
	/**
	 * Called after the internal toggle has run.
	 */
	OnClickListener clickListener = null;
	/**
	 * Changed only by setSpeakerphoneOn and setSpeakerphoneOff; the receivers read it but never
	 * write it.
	 */
	boolean speakerOn = false;

	private BroadcastReceiver headsetReceiver = new HeadsetPlugReceiver(this);
	private BroadcastReceiver scoReceiver = new BluetoothScoReceiver(this);
	private BroadcastReceiver callTypeReceiver = new SpeakerCallTypeReceiver(this);
	
	private Context context;
	AudioManager audioManager;

	public XSWSwitchSpeakerImageButton(Context context) {
		// Passes null attributes, so both constructors end in initSpeaker.
		this(context, null);
	}

	public XSWSwitchSpeakerImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initSpeaker();
	}

	public XSWSwitchSpeakerImageButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initSpeaker();
	}

	/**
	 * audioManager must be set before the first click or attach, because SpeakerClickListener and
	 * refreshSelected both read it.
	 */
	private void initSpeaker() {
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		this.bindClick();
	}

	/**
	 * Syncs only the visual state with the real speakerphone state; speakerOn is left as it was.
	 */
	private void refreshSelected() {
		LogApi.d(" V2OIP OneUIWidgetSwitchSpeaker", "initData isSpeakerphoneOn: "
				+ audioManager.isSpeakerphoneOn());
		setSelected(audioManager.isSpeakerphoneOn());
	}

	private void bindClick() {
		// Calls super, because this class's setOnClickListener override only stores the outside
		// listener.
		super.setOnClickListener(new SpeakerClickListener(this));
	}

	private void registerReceivers() {
		// Headset and SCO changes are system broadcasts, so they go through the context; call-type
		// changes arrive as in-process local broadcasts.
		context.registerReceiver(headsetReceiver, new IntentFilter(
				Intent.ACTION_HEADSET_PLUG));
		context.registerReceiver(scoReceiver, new IntentFilter(
				AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
		LocalBroadcastManager.getInstance(context).registerReceiver(
				callTypeReceiver, new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));

	}

	private void unregisterReceivers() {
		// Mirrors registerReceivers one for one, on the same context and the same local manager.
		context.unregisterReceiver(headsetReceiver);
		context.unregisterReceiver(scoReceiver);
		LocalBroadcastManager.getInstance(context).unregisterReceiver(
				callTypeReceiver);

	}

	@Override
	protected void onAttachedToWindow() {
		// Syncs the selection before registering, so the receivers start from the current audio
		// state.
		refreshSelected();
		registerReceivers();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		unregisterReceivers();
		super.onDetachedFromWindow();
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {
		// Stores the listener instead of replacing the internal one, so toggling keeps working and
		// this listener runs afterwards.
		this.clickListener = listener;
	}

	public void setSpeakerphoneOff() {
		// 如果已经接入蓝牙设备，切换的时候选择蓝牙设备
		if (_CallApi.isBluetoothAvailable()
				&& !audioManager.isBluetoothScoOn()) {
			_CallApi.turnBluetoothSco(true);
		} else {
			CallApi.switchSpeakerTo(3);
		}
		// Both branches record speaker off and deselect the button.
		this.speakerOn = false;
		this.setSelected(false);
	}

	public void setSpeakerphoneOn() {
		// Route 1 is also what the headset and Bluetooth receivers use to bring the speaker back.
		CallApi.switchSpeakerTo(1);
		this.speakerOn = true;
		this.setSelected(true);
	}

}
