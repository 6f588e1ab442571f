package com.huawei.xs.widget.base.service;

/**
 * Listener of Orientation.
 *
 */
public interface OrientationListener
{
	/**
	 * Invoked while orientation is changed.
	 *
	 * @param orientation	new orientation
	 */
    void onOrientation(int orientation);
}
