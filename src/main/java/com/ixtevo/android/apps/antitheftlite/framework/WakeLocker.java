package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one process-wide screen wake lock in a static field.
 */
public class WakeLocker {
	
	/**
	 * The wake lock acquired by sereenDimLock and released by sereenDimUnlock.
	 */
	public static PowerManager.WakeLock WAKE_UP_LOCK;
	
	/**
	 * Keeps the screen on at a dim level until sereenDimUnlock is called.
	 */
	public static void sereenDimLock(Context context) {
		try{   
			// Each call replaces the field, so sereenDimUnlock can release only the lock from the
			// latest call.
			WAKE_UP_LOCK = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG");
			WAKE_UP_LOCK.acquire();	    
	    } catch(Exception ex) { }
	  }
	/**
	 * When you have an object that holds the WakeLock, call release() when you are done with it.
	 */
	  public static void sereenDimUnlock() {
		   // Exceptions from release are ignored, such as releasing a lock that is no longer held.
		   try{  if(WAKE_UP_LOCK != null) WAKE_UP_LOCK.release(); } catch(Exception ex) { }
		}
}
