/*
 * Shows a splash screen whose background follows the saved language preference, then opens
 * AdminActivity after three seconds or on the first touch, whichever comes first; the delayed task
 * checks isFinishing so a touch-driven exit is not followed by a second launch.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class SplashScreen extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash_screen);

		LinearLayout splashLayout = (LinearLayout) findViewById(R.id.splashLayout);

		// Shared preference section
		SharedPreferences settings = getSharedPreferences("MYPREFS",
				Context.MODE_PRIVATE);
		// The stored "tvalue" defaults to "en" when absent; any value other than "en" or "ar"
		// leaves Language unset here and keeps the layout's own background.
		if (settings.getString("tvalue", "en").compareTo("en") == 0) {
			Language.setLng(settings.getString("tvalue", "en"));
			splashLayout.setBackgroundResource(R.drawable.splash);
		} else if (settings.getString("tvalue", "en").compareTo("ar") == 0) {

			Language.setLng(settings.getString("tvalue", "en"));
			splashLayout.setBackgroundResource(R.drawable.splash_ar);
		}

		// Language.sAppLanguage is filled only if it is still null, so an existing instance is
		// kept.
		if (Language.sAppLanguage == null) {
			Language.sAppLanguage = Language.getLanguageInstans();
		}

		Handler hl_StartLogin = new Handler();
		hl_StartLogin.postDelayed(new Runnable() {
			public void run() {
				// a touch may already have closed the splash and opened the next screen
				if (SplashScreen.this.isFinishing()) {
					return;
				}
				SplashScreen.this.finish();
				SplashScreen.this.overridePendingTransition(R.anim.fade_in,
						R.anim.fade_out);
				startActivity(new Intent(getApplicationContext(),
						AdminActivity.class));

			}

		}, 3000L);
	}

	/** Skips the splash on touch and opens the admin screen. */
	@Override
	public boolean onTouchEvent(MotionEvent evt) {

		// Only the press starts navigation; later move and up events are consumed by returning
		// true without acting again.
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			synchronized (this) {
				this.notifyAll();
				finish();
				startActivity(new Intent(getApplicationContext(),
						AdminActivity.class));
			}
		}

		return true;
	}

}
