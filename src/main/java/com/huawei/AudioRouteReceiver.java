/*
 * Handles broadcast intents for three kinds of audio route change: Bluetooth SCO audio state,
 * Bluetooth headset connection (the platform action and the device's own BT_STAT_CHANGED action),
 * and wired headset plug. For each, it updates the static status flags that AudioDeviceAndroid
 * shares through the static import, and switches Bluetooth routing, speakerphone and audio mode
 * through the device object. It then hands the computed route status to updateRouteStatusNow once
 * Java is initialized. Before that point only a plug-in is recorded.
 */
package com.huawei;

import static com.huawei.AudioDeviceAndroid.*;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

/**
 * Bound to one AudioDeviceAndroid; it reads and writes that object's audio manager and calls its
 * routing methods.
 */
class AudioRouteReceiver extends BroadcastReceiver {

	final AudioDeviceAndroid audioDevice;

	AudioRouteReceiver(AudioDeviceAndroid audioDevice) {
		this.audioDevice = audioDevice;

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(logTag, "into BroadcastReceiver!");
		// Default status when no branch matches, so an unrecognised action still reaches the final
		// route update with this value.
		int routeStatusNow = audioDevice.Type_JustUpdateRoute;
		String action = intent.getAction();

		// The audio manager is created lazily from the broadcast context; if the context is null
		// as well, the intent is only logged as an error.
		if (audioDevice._audioManager == null) {
			if (context != null) {
				audioDevice._audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			}
		}

		// sanity check
		if (null == audioDevice._audioManager) {
			audioDevice.DoLogErr("Could not  Receiver BroadcastReceiver - no audio manager");

		} else {
			//action蓝牙 bluetooth相关广播;
			//action耳机 state为 0时拔出, state为1时插入;
			if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED) && _blueToothStatus) {

				// A missing extra yields -1, which is not DISCONNECTED, so it falls into the else
				// branch and is judged by isBluetoothAvailable.
				int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
				if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
					routeStatusNow = audioDevice.Type_BlueToothUnUse;
					_BlueToothInuseStatus = false;
					Log.i(logTag, "BroadcastReceiver BlueTooth is Unuse 1");

				} else {
					if (1 == audioDevice.isBluetoothAvailable()) {

						_BlueToothInuseStatus = true;
						_BlueToothConnectStatus = true;

						routeStatusNow = audioDevice.Type_BlueToothInUse;
						Log.i(logTag, "BroadcastReceiver BlueTooth is Inuse");

					} else {
						routeStatusNow = audioDevice.Type_BlueToothUnUse;
						_BlueToothInuseStatus = false;
						// SCO reported active but no Bluetooth device is usable, so Bluetooth
						// routing is switched off and the route marked unused.
						audioDevice.enableBluetooth(0);
						Log.i(logTag, "BroadcastReceiver BlueTooth is Unuse 2");

					}
				}

			} else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED") && _blueToothStatus) {
				// Compared with literals 2 (connected) and 0 (disconnected); any other state
				// leaves routeStatusNow at Type_JustUpdateRoute.
				int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, AudioDeviceAndroid.STATE_DISCONNECTED);
				if (state == 2) {//BluetoothProfile.STATE_CONNECTED
					_BlueToothConnectStatus = true;
					// Routing is reset to off on every connect and only turned back on below when
					// a device is available and playback is running.
					audioDevice.enableBluetooth(0);
					//判断是否是蓝牙设备,decives有耳机又有蓝牙的时候蓝牙优先
					if (1 == audioDevice.isBluetoothAvailable() && _isPlaying) {
						if (_APILEVEL >= 14) {
							if (!audioDevice.checkDevice_MODE_IN_COMMUNICATION()) {
								audioDevice._audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
							}
						}
						// These pauses run on the broadcast thread: 1000 ms each above API 14 and
						// 500 ms otherwise, so this path waits up to 2000 ms in total.
						try {
							if (_APILEVEL > 14) {
								Thread.sleep(1000);
							} else {
								Thread.sleep(500);
							}
						} catch (InterruptedException e) {
							audioDevice.DoLog(e.getMessage());
						}
						audioDevice._audioManager.setSpeakerphoneOn(false);
						try {
							if (_APILEVEL > 14) {
								Thread.sleep(1000);
							} else {
								Thread.sleep(500);
							}
						} catch (InterruptedException e) {
							audioDevice.DoLog(e.getMessage());
						}
						audioDevice.enableBluetooth(1);
					}
					routeStatusNow = audioDevice.Type_BlueToothConnect;
					Log.i(logTag, "BroadcastReceiver OS 3.0 BlueTooth is connected");
				} else if (state == 0) {//BluetoothProfile.STATE_DISCONNECTED
					// Routing is switched off if a device still reports available or SCO was
					// started; the flags below are cleared either way.
					if (1 == audioDevice.isBluetoothAvailable() || _startSco) {

						audioDevice.enableBluetooth(0);

					}
					_BlueToothConnectStatus = false;
					_BlueToothInuseStatus = false;
					routeStatusNow = audioDevice.Type_BlueToothDisconnect;
					Log.i(logTag, "BroadcastReceiver OS 3.0 BlueTooth is disconnected");
				}

			} else if (action.equals(audioDevice.BT_STAT_CHANGED) && _blueToothStatus) {
				int state = intent.getIntExtra(audioDevice.BT_EXTRA, AudioDeviceAndroid.STATE_DISCONNECTED);
				if (state == audioDevice.STATE_CONNECTED) {
					_BlueToothConnectStatus = true;
					audioDevice.enableBluetooth(0);
					//判断是否是蓝牙设备,decives有耳机又有蓝牙的时候蓝牙优先
					if (1 == audioDevice.isBluetoothAvailable() && _isPlaying) {
						if (_APILEVEL >= 14) {
							if (!audioDevice.checkDevice_MODE_IN_COMMUNICATION()) {
								audioDevice._audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
							}
						}
						audioDevice._audioManager.setSpeakerphoneOn(false);
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							audioDevice.DoLog(e.getMessage());
						}
						audioDevice.enableBluetooth(1);
					}

					routeStatusNow = audioDevice.Type_BlueToothConnect;
					Log.i(logTag, "BroadcastReceiver BlueTooth is connected");
				} else if (state == audioDevice.STATE_DISCONNECTED) {
					if (1 == audioDevice.isBluetoothAvailable() || _startSco) {

						audioDevice.enableBluetooth(0);

					}

					_BlueToothConnectStatus = false;
					_BlueToothInuseStatus = false;
					routeStatusNow = audioDevice.Type_BlueToothDisconnect;
					Log.i(logTag, "BroadcastReceiver BlueTooth is Disconnected ");
				}

			} else if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
				//判断是否接入耳机

				if (1 == intent.getIntExtra("state", 0)) {
					// Marks that a plug-in was seen; an unplug that arrives before any plug-in
					// returns early below.
					notifyFlag = 1;
					if (_APILEVEL >= 14) {
						if (!audioDevice.checkDevice_MODE_IN_COMMUNICATION()) {
							// The mode is changed only when both playback and recording are
							// active.
							if (_isPlaying && _isRecording) {
								audioDevice._audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
							}
						}
					}
					if (_isPlaying) {
						if (_blueToothStatus) {
							if (1 == audioDevice.isBluetoothAvailable()) {
								if (_APILEVEL < 14) {
									try {
										Thread.sleep(500);
									} catch (InterruptedException e) {
										audioDevice.DoLog(e.getMessage());
									}
								}
								audioDevice.enableBluetooth(0);
							}

						}
					}

					// Speakerphone is turned off so that output goes to the wired headset.
					audioDevice._audioManager.setSpeakerphoneOn(false);

					_HeadSetConnectStatus = true;
					routeStatusNow = audioDevice.Type_HeadSetPlugIn;
					Log.i(logTag, "BroadcastReceiver headset plugged in!");
				} else {

					// This return skips the route update at the end.
					if (notifyFlag == 0) {
						return;
					}
					// When the headset is removed while Bluetooth is still connected, Bluetooth
					// routing is restored after a 500 ms pause.
					if (_BlueToothConnectStatus && _blueToothStatus) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							audioDevice.DoLog(e.getMessage());
						}
						audioDevice.enableBluetooth(1);

					}
					_HeadSetConnectStatus = false;
					routeStatusNow = audioDevice.Type_HeadSetPlugOut;
					Log.i(logTag, "BroadcastReceiver headset plugged out!");
				}

			}

			if (_JavaInitialized) {
				audioDevice.updateRouteStatusNow(routeStatusNow);
			} else {
				// Before Java init only a plug-in is kept, by caching GetJavaRouteStatus in
				// _RouteStatusNow; every other status is dropped.
				if (routeStatusNow == audioDevice.Type_HeadSetPlugIn) {
					_RouteStatusNow = audioDevice.GetJavaRouteStatus();
				}
			}

		}
	}
}
