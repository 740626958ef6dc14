/*
 * Checks the Register and Change password forms without a server. The helpers fill fields by id,
 * press submit and return the activity, so tests can read field errors, toasts and dialogs. A bad
 * field gets an error on its EditText, and since no dialog appears, the form stops before any
 * server step; ServerScreensTest reuses register and changePassword for the server path. The
 * country test follows the pick from the button into CountriesActivity and back through its
 * result.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register and Change password: the form checks, and the country pick. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

	/**
	 * Language.sAppLanguage is static and other tests switch it, so each test starts from English
	 * to get the English messages asserted below.
	 */
	@Before
	public void english() {
		Language.setLng("en");
		Language.sAppLanguage = Language.getLanguageInstans();
	}

	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Null when no error is set on the field.
	 */
	static CharSequence error(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getError();
	}

	/**
	 * First and last names are fixed, so only the fields under test vary; the activity is returned
	 * after the click so callers can inspect what it did.
	 */
	static ResgisterActivity register(String user, String password, String confirm, String email) {
		ResgisterActivity activity = Robolectric.buildActivity(ResgisterActivity.class).setup().get();
		type(activity, R.id.edt_Reg_userName, user);
		type(activity, R.id.passwordEditText, password);
		type(activity, R.id.confirmPasswordEditText, confirm);
		type(activity, R.id.edt_Reg_Fname, "Sara");
		type(activity, R.id.edt_Reg_Lname, "Ali");
		type(activity, R.id.edt_email, email);
		activity.findViewById(R.id.btn_Reg).performClick();
		return activity;
	}

	@Test
	public void registerMarksEachBadFieldAndDoesNotSend() {
		// Each case has exactly one bad field, so the null error on another field shows that only
		// failing fields are marked.
		ResgisterActivity empty = register("", "pw", "pw", "sara@example.com");
		assertEquals("User name", error(empty, R.id.edt_Reg_userName).toString());
		assertNull(error(empty, R.id.confirmPasswordEditText));
		// Robolectric keeps the latest dialog for the whole test, so checking after each case also
		// proves that no earlier case opened one.
		assertNull(ShadowDialog.getLatestDialog());

		ResgisterActivity mismatch = register("sara", "pw", "other", "sara@example.com");
		assertEquals("Confirm", error(mismatch, R.id.confirmPasswordEditText).toString());
		assertNull(error(mismatch, R.id.edt_Reg_userName));
		assertNull(ShadowDialog.getLatestDialog());

		// An address without @ is rejected.
		ResgisterActivity badMail = register("sara", "pw", "pw", "sara.example.com");
		assertEquals("Enter valid E-mail", error(badMail, R.id.edt_email).toString());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pickedCountryShowsOnTheButton() {
		ResgisterActivity activity = Robolectric.buildActivity(ResgisterActivity.class).setup().get();
		Button country = (Button) activity.findViewById(R.id.countrybutton);
		// Before any pick the button shows this default, which ServerScreensTest sees reach the
		// server on registration.
		assertEquals("Abkhazia", country.getText().toString());
		country.performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(CountriesActivity.class.getName(), pick.getComponent().getClassName());

		CountriesActivity countries = Robolectric.buildActivity(CountriesActivity.class, pick).setup().get();
		EditText search = (EditText) countries.findViewById(R.id.searchCountryEditText);
		assertEquals("Search Country", search.getHint().toString());
		search.setText("Fra");
		// Filtering may finish on the main looper after the text change, so the looper is idled
		// before the list is read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) countries.findViewById(R.id.countriesListView);
		assertEquals("France", list.getAdapter().getItem(0));
		// Clicking the first filtered row sets RESULT_OK on the pick screen; its result intent is
		// then handed back to the register screen, which puts the country on the button.
		list.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());

		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
		assertEquals("France", country.getText().toString());
	}

	static PasswordModifierActivity changePassword(String old, String fresh, String confirm) {
		PasswordModifierActivity activity = Robolectric.buildActivity(PasswordModifierActivity.class).setup().get();
		type(activity, R.id.et_oldpassword, old);
		type(activity, R.id.et_newpassword, fresh);
		type(activity, R.id.et_confirmnewpassword, confirm);
		activity.findViewById(R.id.id_btn_ChangePassword).performClick();
		return activity;
	}

	@Test
	public void changePasswordChecksTheFields() {
		PasswordModifierActivity empty = changePassword("", "new", "new");
		assertEquals("Old Password", error(empty, R.id.et_oldpassword).toString());
		assertNull(error(empty, R.id.et_newpassword));
		assertNull(ShadowDialog.getLatestDialog());

		PasswordModifierActivity noConfirm = changePassword("old", "new", "");
		assertEquals("Confirm New Password", error(noConfirm, R.id.et_confirmnewpassword).toString());

		// New passwords that do not match give a toast instead of a field error.
		changePassword("old", "new", "other");
		assertEquals("New entered passwords do not match", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}
}
