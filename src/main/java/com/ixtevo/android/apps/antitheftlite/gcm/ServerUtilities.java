package com.ixtevo.android.apps.antitheftlite.gcm;

import android.content.Context;
import android.os.Bundle;

import com.ixtevo.android.apps.antitheftlite.framework.NetworkCommunicator;

/**
 * Hands the push registration id to the app server.
 */
public final class ServerUtilities {

	/**
	 * Sends the registration id to the server.
	 * @return false when there is no network to send it
	 */
	public static boolean register(Context context, String regId) {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		if (!communicator.isConnected()) {
			return false;
		}
		Bundle b = new Bundle();
		b.putString("GOOGLE_SERVER_ID", regId);
		communicator.updateGoogleServerId(b);
		return true;
	}
}
