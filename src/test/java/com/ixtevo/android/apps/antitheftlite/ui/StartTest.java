/*
 * Robolectric tests of the launch flow. SplashScreen opens AdminActivity either when its
 * three-second timer fires or at once on a touch, and then finishes. AdminActivity asks for device
 * admin with the current language's explanation, then routes on whether a session is saved: with
 * no session it opens registration and then the main menu, and with a session it goes straight to
 * the main menu. Each test starts from English with no cached language.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ixtevo.android.apps.antitheftlite.framework.Authenticator;
import com.ixtevo.android.apps.antitheftlite.framework.Language;
import com.ixtevo.android.apps.antitheftlite.framework.LanguageEn;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start and Device admin. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void english() {
		Language.setLng("en");
		// Clearing the static language keeps a value left by an earlier test from passing the
		// LanguageEn check in the splash test.
		Language.sAppLanguage = null;
	}

	static String next(Activity activity) {
		// Robolectric removes the returned intent from the shadow's queue, so calling this twice
		// gives the next started activity or null; with none started, getComponent() throws.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void splashTimerOpensAdmin() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		assertTrue(Language.sAppLanguage instanceof LanguageEn);
		// After 2900 ms nothing has started, but one more 100 ms tick does, so the timer fires
		// between 2900 and 3000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(AdminActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashTouchOpensAdminOnce() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		long now = SystemClock.uptimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(AdminActivity.class.getName(), next(splash));
		// Idling past the three-second timer starts nothing further, so a touch does not also let
		// the timer open AdminActivity a second time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	private Intent askAdmin(Activity admin) {
		// The same intent must be handed back to receiveResult so Robolectric routes the result to
		// the request that asked for it.
		Intent ask = shadowOf(admin).getNextStartedActivityForResult().intent;
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
		assertEquals(Language.sAppLanguage.addAdminExtraAppText, ask.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));
		return ask;
	}

	@Test
	public void adminThenRegistrationWithoutSession() {
		// askAdmin reads addAdminExtraAppText from sAppLanguage, so it must be set before the
		// admin request is checked.
		Language.sAppLanguage = Language.getLanguageInstans();
		AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
		shadowOf(admin).receiveResult(askAdmin(admin), Activity.RESULT_OK, null);
		Intent register = shadowOf(admin).getNextStartedActivityForResult().intent;
		assertEquals(ResgisterActivity.class.getName(), register.getComponent().getClassName());
		// a successful registration goes on to the main menu
		shadowOf(admin).receiveResult(register, Activity.RESULT_OK, null);
		assertEquals(MainActivity.class.getName(), next(admin));
	}

	@Test
	public void adminThenMainMenuWithSession() {
		Language.sAppLanguage = Language.getLanguageInstans();
		AdminActivity admin = Robolectric.buildActivity(AdminActivity.class).setup().get();
		// Once a session is saved, even a canceled admin request leads to the main menu.
		Authenticator.save(admin, "session-1");
		shadowOf(admin).receiveResult(askAdmin(admin), Activity.RESULT_CANCELED, null);
		assertEquals(MainActivity.class.getName(), next(admin));
		assertTrue(admin.isFinishing());
	}
}
