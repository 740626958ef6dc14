package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session id that the server hands out at login and registration.
 */
public class Authenticator {

	private static final String PREFS = "Authenticator";

	/**
	 * Saves the session id.
	 * @param context application context
	 * @param sessionId the session id from the server's reply
	 */
	public static void save(Context context, String sessionId) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(Constants.Keys.SESSION_ID, sessionId);
		editor.commit();
	}

	/**
	 * Reads the saved session id.
	 * @param context application context
	 * @return the session id, or an empty string when none is saved
	 */
	public static String read(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
				.getString(Constants.Keys.SESSION_ID, Constants.Text.EMPTY);
	}
}
