/*
 * Keeps one static wake lock that wakes the screen and keeps it fully on, and reports whether the
 * keyguard is restricting input.
 */
package com.huawei.xs.widget.base.analysis;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtil
{
	private static PowerManager.WakeLock wakeLock = null;
	
	public static void releaseWakeLock()
	{
		if ( wakeLock != null && wakeLock.isHeld() )
		{
			wakeLock.release();
			// Cleared only when a held lock is released; a lock that is not held stays in place
			// until the next acquire replaces it.
			wakeLock = null;
		}
	}
	
	public static void acquireWakeLock( Context context )
	{
		PowerManager pManager = ( PowerManager ) context.getSystemService( Context.POWER_SERVICE );
		// Releasing first means this class holds at most one lock at a time.
		releaseWakeLock();
		wakeLock  = pManager.newWakeLock( PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
				"acquierWakeLock" );
		wakeLock.acquire();
    }

	public static boolean isKeyguardLocked(Context context)
	{
	    KeyguardManager kgm = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
	    if (kgm != null)
	        return kgm.inKeyguardRestrictedInputMode();
	    else
	        return false;
	}
}
