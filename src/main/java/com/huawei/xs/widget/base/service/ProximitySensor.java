package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Proximity sensor wrapper.
 * 
 *
 */
public class ProximitySensor
{
    // Sensor state.
    private static final int STATE_NONE = 0;
    /**
     * NONE means no sensor or released, INIT means available but not listening, and OPEN means
     * registered. Pause acts only from OPEN and resume only from INIT.
     */
    private static final int STATE_INIT = 1;
    private static final int STATE_OPEN = 2;

    // Sensor state.
    private int state = STATE_NONE;
    // Proximity callback.
    ProximityCallback callback;
    // SensorEventListener.
    SensorEventListener listener = new ProximityEventListener(this);
    // Maximum range of proximity sensor.
    float maxRange;
    // Proximity sensor.
    private Sensor proximitySensor;
    // Sensor manager.
    private SensorManager sensorManager;
    // Whether the first event after resuming is ignored.
    private boolean enabled;
    // Flag of near or not.
    boolean near;
    // Flag of ignore sensor event of proximity.
    boolean ignoreNextEvent;

    /**
     * Constructor.
     * 
     * @param context Context
     * @param lock Ignore the first event after resuming or not
     * @param cb Proximity callback
     */
    public ProximitySensor(Context context, boolean lock, ProximityCallback cb)
    {
        this.callback = cb;
        this.enabled = lock;
        this.near = false;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no proximity sensor the state stays NONE, so pause and resume do nothing.
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximitySensor != null)
        {
            maxRange = proximitySensor.getMaximumRange();
            state = STATE_INIT;
        }
    }

    /**
     * Pause.
     */
    public void pause()
    {
        if (state != STATE_OPEN || proximitySensor == null)
        {
            return;
        }
        // Returning to INIT lets a later resume register again.
        sensorManager.unregisterListener(listener);
        state = STATE_INIT;
    }

    /**
     * Resume.
     */
    public void resume()
    {
        if (state != STATE_INIT || proximitySensor == null)
        {
            return;
        }
        sensorManager.registerListener(listener, proximitySensor,
                SensorManager.SENSOR_DELAY_UI);
        state = STATE_OPEN;
        // With lock set, the first event after every resume is skipped, not only the first one
        // overall.
        if (enabled)
        {
            ignoreNextEvent = true;
        }
    }

    /**
     * Release.
     */
    public void release()
    {
        if (proximitySensor != null)
        {
            sensorManager.unregisterListener(listener);
            // After release, resume can never register again; a new instance is needed.
            proximitySensor = null;
            state = STATE_NONE;
        }
    }
}
