package com.huawei.xs.widget.base.service;

/**
 * Proximity callback.
 * 
 *
 */
public interface ProximityCallback
{

	/**
	 * Invoked while Proximity changed.
	 * 
	 * @param i
	 *            Proximity (0 near, 1 far)
	 */
	void onProximityChanged(int i);
}
