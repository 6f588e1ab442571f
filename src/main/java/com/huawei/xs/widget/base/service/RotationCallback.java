package com.huawei.xs.widget.base.service;

/**
 * Listener of Rotation.
 *
 */
public interface RotationCallback
{
	/**
	 * Rotation.
	 * 
	 * @param rotation rotation
	 */
	public void onRotation(int rotation);
}
