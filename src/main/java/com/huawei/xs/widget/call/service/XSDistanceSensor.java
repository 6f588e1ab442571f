/*
 * Shows a full-screen, non-cancelable black dialog while the proximity sensor reports an object
 * near, and hides it when the object moves away. startSensing creates the dialog and registers for
 * proximity events. stopSensing dismisses and drops the dialog and unregisters.
 */
package com.huawei.xs.widget.call.service;

import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class XSDistanceSensor implements SensorEventListener {
    /**
     * Only the first proximity event after construction is ignored. The flag is never set back, so
     * a second startSensing does not skip again.
     */
    private boolean ignoreFirstReading = true;
    private SensorManager sensorManager;
    private Dialog dialog;
    private Context context;

    public XSDistanceSensor(Context context) {
        this.context = context;
    }

    public void startSensing() {
        // Full-screen dialog that covers the screen while something is near the proximity sensor
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        sensorManager =(SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopSensing() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        // sensorManager is set only in startSensing, so stopSensing must follow a startSensing
        // call.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    	if (event.sensor.getType() != Sensor.TYPE_PROXIMITY) {
    		return;
    	}
    	
    	if (ignoreFirstReading) {
    		ignoreFirstReading = false;
    		return;
    	}
    	
    	if (dialog == null) {
            return;
        }
    	
    	// A distance of 0 or less counts as near and shows the dialog, and any larger value
    	// dismisses it.
    	if (event.values[0] <= 0.0) {
    		if (! dialog.isShowing()) {
    			dialog.show();
    		} 
    	} else {
    		if (dialog.isShowing()) {
    			dialog.dismiss();
    		}
    	}

    }
}
