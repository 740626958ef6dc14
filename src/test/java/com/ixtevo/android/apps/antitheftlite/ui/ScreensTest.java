/*
 * Drives the English screens without a server by clicking views and reading the intents each click
 * starts. Each getNextStartedActivity call takes the next recorded intent off the queue, so a
 * check made right after a click sees that click's intent. Help pages change by starting a new
 * HelpActivity with an index extra and finishing the current one; nextHelpPage reads that index
 * back, and swipe sends raw touch events that lead to the same step.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Main menu, Help, About, More apps and Settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void english() {
		Language.setLng("en");
		Language.sAppLanguage = Language.getLanguageInstans();
	}

	/**
	 * Casts to TextView, so it also reads button labels.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void mainMenuEntriesOpenTheirTargets() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout layout = (LinearLayout) main.findViewById(R.id.linearLayout);
		// The ad view is added as the last child of the main layout.
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);
		assertEquals("Anti Theft Lite", text(main, R.id.left_text));
		ListView list = (ListView) main.findViewById(R.id.id_lv_MainList);
		// What each menu row should open, in list order: the class name when the intent names a
		// component, otherwise its data URI, otherwise its action. Share starts a chooser that has
		// neither, so its action is compared.
		String[] expected = { "http://203.0.113.5/LockAndWipeLite/Index.aspx", "http://goo.gl/TFfHp", Intent.ACTION_CHOOSER,
				MoreAppsActivity.class.getName(), SettingsActivity.class.getName(), HelpActivity.class.getName(),
				AboutActivity.class.getName() };
		String[] labels = { "Subscriber Portal", "Purchase", "Share", "More Apps", "Settings", "Help", "About" };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(labels[i], list.getAdapter().getItem(i));
			list.performItemClick(null, i, i);
			Intent started = shadowOf(main).getNextStartedActivity();
			String target = started.getComponent() != null ? started.getComponent().getClassName()
					: started.getData() != null ? started.getData().toString() : started.getAction();
			assertEquals(expected[i], target);
		}
		// The options menu's Settings opens PreferencesActivity, while the list's Settings row
		// opens SettingsActivity.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.id_Tabmenu_Settings));
		assertEquals(PreferencesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsTheLogoAndText() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ListView) main.findViewById(R.id.id_lv_MainList)).performItemClick(null, 2, 2);
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the shared content is
		// read from there.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Shared via AntiTheftLite"));
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("anti_theft_lite_logo.png"));
	}

	private HelpActivity help(int index) {
		return Robolectric.buildActivity(HelpActivity.class,
				new Intent().putExtra("index", index)).setup().get();
	}

	private static int nextHelpPage(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// A missing index gives 0, which no page uses, so the caller's expected index would not
		// match.
		return next.getIntExtra("index", 0);
	}

	/**
	 * Sends a down event, a move to the midpoint and an up event at a fixed height, 20 ms apart; a
	 * fromX greater than toX is a leftward swipe.
	 */
	private static void swipe(Activity activity, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void helpPagesMoveByIndicatorAndSwipe() {
		HelpActivity first = help(1);
		assertEquals("1/4", text(first, R.id.headerLeftTextView));
		assertEquals("Help", text(first, R.id.headerRightTextView));
		assertEquals(View.VISIBLE, first.findViewById(R.id.userPortalTextView).getVisibility());
		first.findViewById(R.id.pageIndicator3ImageTextView).performClick();
		// A page indicator jumps straight to its page.
		assertEquals(3, nextHelpPage(first));

		HelpActivity fourth = help(4);
		assertEquals(View.VISIBLE, fourth.findViewById(R.id.copyRightTextView).getVisibility());
		assertEquals(View.VISIBLE, fourth.findViewById(R.id.emailTextView).getVisibility());
		// A leftward swipe on the last of the four pages wraps to page 1; the rightward swipe
		// below wraps page 1 back to page 4.
		swipe(fourth, 400, 50);
		assertEquals(1, nextHelpPage(fourth));

		HelpActivity again = help(1);
		swipe(again, 50, 400);
		assertEquals(4, nextHelpPage(again));

		HelpActivity back = help(2);
		assertEquals("Back to Home", text(back, R.id.id_tv_Back));
		back.findViewById(R.id.id_tv_Back).performClick();
		assertTrue(back.isFinishing());
	}

	@Test
	public void aboutMoreAppsAndSettings() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(text(about, R.id.aboutTextView).startsWith("Anti Theft Lite contains proprietary of Acme Mobile."));

		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
		// The button opens a store page through a data URI instead of naming a component.
		more.findViewById(R.id.smartSMSBackup_english).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.ixtevo.backup.mobile.en",
				shadowOf(more).getNextStartedActivity().getDataString());

		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("Change Password", text(settings, R.id.changePasswordTextView));
		settings.findViewById(R.id.changePasswordTextView).performClick();
		assertEquals(PasswordModifierActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		settings.findViewById(R.id.changeLanguageTextView).performClick();
		assertEquals(PreferencesActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
