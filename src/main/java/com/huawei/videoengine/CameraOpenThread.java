/*
 * Opens the camera with the given id on its own thread and stores it in the public camera field,
 * which stays null if Camera.open throws, since the failure is only logged.
 */
package com.huawei.videoengine;

import android.hardware.Camera;
import android.util.Log;

class CameraOpenThread extends Thread{
	final VideoCaptureDeviceInfoAndroid deviceInfo;
	int cameraId = 0;
	public Camera camera = null;

	public CameraOpenThread(VideoCaptureDeviceInfoAndroid deviceInfo, int cameraId) {
		super();
		this.deviceInfo = deviceInfo;
		this.cameraId = cameraId;
	}


	@Override
	public void run() {
		try {
			camera = Camera.open(cameraId);
		} catch (Exception e) {
			Log.e("hme-video",
					"Failed to open camera" + e.getLocalizedMessage());
		}
	}

}
