/*
 * Runs Register, Change password and the main menu against a LockAndWipeLiteServer; replies come
 * from background work and are posted back to the main looper. await polls a condition while
 * idling that looper, and answer uses it to wait for the screen's final alert, skipping the
 * progress dialog shown during a call. The tests depend on shared server state: the account that
 * registration creates is the one whose password is changed afterwards.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gcm.GCMRegistrar;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Authenticator;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import lockandwipelite.LockAndWipeLiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Register, Change password and the main menu's push id, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

	private LockAndWipeLiteServer server;

	@Before
	public void start() throws Exception {
		server = new LockAndWipeLiteServer(0);
		System.setProperty("lockandwipelite.url", server.getUrl());
		Language.setLng("en");
		Language.sAppLanguage = Language.getLanguageInstans();
	}

	@After
	public void stop() {
		server.stop();
		System.clearProperty("lockandwipelite.url");
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 20 ms, about ten seconds; each round idles the main looper so that
		// results posted from background threads can run, and the final assert fails the test if
		// the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits for the screen's answer and returns its message. */
	static String answer() throws InterruptedException {
		// ProgressDialog is itself an AlertDialog, so without the second check the spinner shown
		// during the call would count as the answer.
		await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	static void clickOk() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ResgisterActivity register(String user) {
		// Clears the remembered dialog so answer cannot return one left by an earlier form.
		ShadowDialog.reset();
		return FormsTest.register(user, "secret", "secret", "sara@example.com");
	}

	@Test
	public void registerThenChangePassword() throws Exception {
		ResgisterActivity activity = register("sara");
		assertEquals(Language.sAppLanguage.mUserHasBeenRegisteredSuccessfully, answer());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("Abkhazia", server.users.get("sara").get("country"));
		// Registration saves the session the server issued for the new account.
		String session = Authenticator.read(activity);
		assertEquals("sara", server.sessions.get(session));
		clickOk();
		assertTrue(activity.isFinishing());
		// the saved language stays as it was
		assertEquals("en", activity.getSharedPreferences("MYPREFS", Context.MODE_PRIVATE).getString("tvalue", "en"));

		// the same name again, in Arabic: the server's answer is translated
		Language.setLng("ar");
		Language.sAppLanguage = Language.getLanguageInstans();
		register("sara");
		// Registering the same name again fails, and the server's message is shown in the current
		// language's Arabic text, shaped for display.
		assertEquals(ArabicUtilities.reshape("اسم المستخدم موجود مسبقاً"), answer());
		Language.setLng("en");
		Language.sAppLanguage = Language.getLanguageInstans();

		ShadowDialog.reset();
		PasswordModifierActivity wrong = FormsTest.changePassword("nope", "fresh", "fresh");
		assertEquals("Old password is incorrect", answer());
		// A failed change keeps the screen open for another try.
		assertFalse(wrong.isFinishing());

		ShadowDialog.reset();
		PasswordModifierActivity right = FormsTest.changePassword("secret", "fresh", "fresh");
		assertEquals("Password has been changed successfully", answer());
		assertEquals("fresh", server.users.get("sara").get("psw"));
		clickOk();
		assertTrue(right.isFinishing());
	}

	@Test
	public void changePasswordWithoutNetworkSaysSo() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network the screen answers at once, and the empty received record shows
		// that no request was made.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FormsTest.changePassword("secret", "fresh", "fresh");
		assertEquals("Invalid reply from server or no network", answer());
		assertTrue(server.received.isEmpty());
	}

	@Test
	public void mainMenuSendsThePushIdOnTheNextStart() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// An account with no fields and a saved session s-1 let MainActivity act for a logged-in
		// user.
		server.users.put("sara", new HashMap<String, String>());
		server.sessions.put("s-1", "sara");
		Authenticator.save(context, "s-1");
		Robolectric.buildActivity(MainActivity.class).setup();
		String id = GCMRegistrar.getRegistrationId(context);
		assertFalse(id.isEmpty());
		// The first start only obtains the push id; nothing reaches the server.
		assertTrue(server.received.isEmpty());
		Robolectric.buildActivity(MainActivity.class).setup();
		// The second start sends the id in the background, so the test waits until the server
		// stores it under googleServerId.
		await(() -> id.equals(server.users.get("sara").get("googleServerId")));
	}
}
