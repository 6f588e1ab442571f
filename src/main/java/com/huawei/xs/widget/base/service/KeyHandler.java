package com.huawei.xs.widget.base.service;

import android.view.KeyEvent;

/**
 * KeyHandler.
 * 
 *
 */
public interface KeyHandler
{

	/**
	 * Handle key event.
	 * 
	 * @param keyCode	Key code
	 * @param event	Key event
	 * @return true if processed, otherwise false
	 */
    boolean onKey(int keyCode, KeyEvent event);
}
