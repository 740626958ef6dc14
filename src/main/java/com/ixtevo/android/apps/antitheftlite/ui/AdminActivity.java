/*
 * Drives the startup path. If this app's AdminReceiver is not yet an active device administrator,
 * it opens the system's add-admin screen; either way, openNext then starts registration when no
 * session id is saved, or the main menu when one is.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Authenticator;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

/**
 * Asks Android to make the app a device administrator, then opens the
 * registration or, with a saved session, the main menu.
 */
public class AdminActivity extends Activity {

	/**
	 * These request codes tell onActivityResult which screen has returned.
	 */
	private static final int ADMIN_REQUEST_CODE = 1;
	private static final int REGISTER_REQUEST_CODE = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentName admin = new ComponentName(this, AdminReceiver.class);
		DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		if (dpm.isAdminActive(admin)) {
			openNext();
			return;
		}
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin);
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
				ArabicUtilities.reshape(Language.sAppLanguage.addAdminExtraAppText));
		startActivityForResult(intent, ADMIN_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == ADMIN_REQUEST_CODE) {
			// The admin screen's result code is not checked, so declining admin rights still moves
			// on to registration or the main menu.
			openNext();
		} else {
			// a successful registration goes on to the main menu
			if (resultCode == RESULT_OK) {
				startActivity(new Intent(this, MainActivity.class));
			}
			// This activity finishes once registration returns, whether or not it succeeded, so a
			// cancelled registration ends the flow.
			finish();
		}
	}

	private void openNext() {
		// Authenticator.read gives an empty string when nothing is saved, so a length of zero
		// means there is no session yet.
		if (Authenticator.read(this).length() == 0) {
			// Registration is started for a result, so this activity stays open and its non-admin
			// branch in onActivityResult handles the outcome.
			startActivityForResult(new Intent(this, ResgisterActivity.class), REGISTER_REQUEST_CODE);
		} else {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}
}
