package com.huawei.xs.widget.base.service;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Listener of Orientation.
 * 
 *
 */
public class XSOrientationSensor extends OrientationEventListener
{

    /**
     * Rotation callback.
     */
    private RotationCallback listener;

    /**
     * Last angle.
     */
    private int lastAngle = 0;

    /**
     * Constructor.
     * 
     * @param context Context
     */
    public XSOrientationSensor(Context context)
    {
        super(context);
    }

    /**
     * Set the callback.
     * 
     * @param cb Callback
     */
    public void setListener(RotationCallback cb)
    {
        this.listener = cb;
    }

    @Override
    public void onOrientationChanged(int orientation)
    {
        // Readings within 20 degrees of the last accepted angle are dropped, so small jitter never
        // reaches the callback.
        if (orientation == ORIENTATION_UNKNOWN
                || Math.abs(orientation - lastAngle) < 20)
        {
            return;
        }

        // The last angle is updated even when no listener is set or the angle falls between snap
        // ranges.
        this.lastAngle = orientation;

        if (listener != null)
        {
            // Map the angle to a rotation value; angles between the snap ranges are ignored
            if (orientation < 20 || 360 - orientation < 20)
            {
                listener.onRotation(0);
            }
            else if (Math.abs(orientation - 90) <= 20)
            {
                // Near 90 degrees reports 3 and near 270 reports 1, so the values run opposite to
                // the angle.
                listener.onRotation(3);
            }
            else if (Math.abs(orientation - 180) <= 20)
            {
                listener.onRotation(2);
            }
            else if (Math.abs(orientation - 270) <= 20)
            {
                listener.onRotation(1);
            }
        }
    }
}
