/*
 * Follows a language switch from the preference screen, through a restart, to the screens that
 * show Arabic. The chosen value is written to MYPREFS under tvalue and the static
 * Language.sAppLanguage is replaced at once; SplashScreen later restores the language from the
 * saved value. Expected Arabic texts are built with ArabicUtilities.reshape, and alignment is
 * checked through the gravity bits.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;
import com.ixtevo.android.apps.antitheftlite.framework.LanguageAr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Language: choosing Arabic saves "ar"; the screens then show Arabic texts and the _ar layouts. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

	@SuppressWarnings("deprecation")
	@Test
	public void choosingArabicSavesItAndScreensFollow() {
		Language.setLng("en");
		Language.sAppLanguage = Language.getLanguageInstans();
		PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
		ListPreference list = (ListPreference) prefs.findPreference("listlanguage");
		assertEquals("English", list.getSummary());
		// The listener is called directly with the value a user would pick; it saves the value,
		// switches the static language and finishes the preference screen.
		list.getOnPreferenceChangeListener().onPreferenceChange(list, "ar");
		assertTrue(prefs.isFinishing());
		assertEquals("ar", RuntimeEnvironment.getApplication().getSharedPreferences("MYPREFS", Context.MODE_PRIVATE).getString("tvalue", ""));
		assertTrue(Language.sAppLanguage instanceof LanguageAr);

		// the next start reads the saved language
		Language.setLng("en");
		// With both statics cleared, only the saved value can bring Arabic back when SplashScreen
		// starts.
		Language.sAppLanguage = null;
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertEquals("ar", Language.getLng());
		String title = ArabicUtilities.reshape("مكافح السرقة لايت");

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		TextView change = (TextView) settings.findViewById(R.id.changePasswordTextView);
		assertEquals(ArabicUtilities.reshape("تغيير كلمة المرور"), change.getText().toString());
		// Gravity also holds vertical bits, so only the horizontal part is compared.
		assertEquals(Gravity.RIGHT, change.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(title, ScreensTest.text(settings, R.id.right_text));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView menu = (ListView) main.findViewById(R.id.id_lv_MainList);
		assertEquals(ArabicUtilities.reshape("بوابة المشترك"), menu.getAdapter().getItem(0));
		// getView with no recycled view inflates a fresh row, whose first child holds the label.
		TextView row = (TextView) ((ViewGroup) menu.getAdapter().getView(0, null, menu)).getChildAt(0);
		assertEquals(Gravity.RIGHT, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Position 6 opens About in both languages, so the menu order does not change with the
		// language.
		menu.performItemClick(null, 6, 6);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		ResgisterActivity register = Robolectric.buildActivity(ResgisterActivity.class).setup().get();
		assertEquals(ArabicUtilities.reshape("تسجيل"), ScreensTest.text(register, R.id.btn_Reg));
		ViewGroup buttons = (ViewGroup) register.findViewById(R.id.btn_Reg).getParent();
		// This label is compared without reshape, so it is set on the button as written.
		assertEquals("إلغاء", ((TextView) buttons.getChildAt(0)).getText().toString());

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent().putExtra("index", 2)).setup().get();
		assertEquals(ArabicUtilities.reshape("بوابة المستخدم"), ScreensTest.text(help, R.id.helpHeadingTextView));
		// Only the language code is reset here; the other test classes reset both statics in their
		// own @Before.
		Language.setLng("en");
	}
}
