package com.huawei.xs.widget.base.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Listener of Proximity.
 * 
 *
 */
class ProximityEventListener implements SensorEventListener
{

    /**
     * Owner.
     */
    final ProximitySensor owner;

    /**
     * Constructor.
     * Use ProximitySensor as parent.
     *
     * @param xsproximitysensor	ProximitySensor
     */
    ProximityEventListener(ProximitySensor xsproximitysensor)
    {
        owner = xsproximitysensor;
    }

    /**
     * Invoked while sensor changed.
     *
     * @param sensorevent	SensorEvent
     */
    @Override
    public void onSensorChanged(SensorEvent sensorevent)
    {
        if (sensorevent.sensor.getType() == Sensor.TYPE_PROXIMITY)
        {
            // A skipped event is discarded entirely and near keeps its previous value.
            if (owner.ignoreNextEvent)
            {
                owner.ignoreNextEvent = false;
            }
            else
            {
                float f = sensorevent.values[0];
                // Near means a reading from 0 up to but excluding 5 that is also below the maximum
                // range. With a maximum of 1, a reading of 1 counts as far.
                if (f >= 0.0F && f < 5F && f < owner.maxRange)
                {
                    owner.near = true;
                    // The callback receives 0 for near and 1 for far, and must not be null.
                    owner.callback.onProximityChanged(0);
                }
                else
                {
                    owner.near = false;
                    owner.callback.onProximityChanged(1);
                }
            }
        }
    }

	/**
	 * Invoked while accuracy changed.
	 * 
	 * @param sensor
	 *            Sensor
	 * @param i
	 *            accuracy
	 */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i)
    {
    }

}
