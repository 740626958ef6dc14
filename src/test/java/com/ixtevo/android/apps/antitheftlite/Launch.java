/*
 * Walks the app screen by screen under Robolectric with native graphics, so each screen can be
 * read as text and also drawn to a bitmap. start seeds the server URL property and the saved
 * language, builds SplashScreen, then takes started intents one at a time. An intent for another
 * package gets an OK result fed back to the current activity; an intent for this package becomes
 * the next activity. show numbers each screen through the shared screen counter, lays out the
 * window at a fixed size, prints it through print and saves the picture.
 */
package com.ixtevo.android.apps.antitheftlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheftlite.ui.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import lockandwipelite.LockAndWipeLiteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric: starts the LockAndWipeLite stand-in on 127.0.0.1 and
 * points the setting lockandwipelite.url at it, launches SplashScreen, lets its timer run and opens
 * each of the app's screens that the one before started, printing each screen's texts and
 * writing a PNG of it into target/screens. -Dlang=ar starts with Arabic saved as the language.
 * Run: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	/**
	 * Count of screens shown so far; show increments it before use, so the first screen is number
	 * 1 and file names such as 1-SplashScreen.png sort in the order the screens were visited.
	 */
	private int screen;

	@Test
	public void start() throws Exception {
		LockAndWipeLiteServer server = new LockAndWipeLiteServer(0);
		System.setProperty("lockandwipelite.url", server.getUrl());
		System.out.println("== LockAndWipeLite stand-in at " + server.getUrl());
		Context app = RuntimeEnvironment.getApplication();
		// SplashScreen reads this saved value when it starts, as LanguageTest checks, so it must
		// be written before SplashScreen is built; without -Dlang the value is "en".
		app.getSharedPreferences("MYPREFS", Context.MODE_PRIVATE).edit().putString("tvalue", System.getProperty("lang", "en")).commit();
		Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
		show(activity);
		// Robolectric's main looper does not advance time by itself, so the clock is moved three
		// seconds forward to let the splash timer's delayed work run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
			// An intent with no component yields null here, so it also counts as another package's
			// screen.
			if (!app.getPackageName().equals(next.getComponent() == null ? null : next.getComponent().getPackageName())) {
				// Android's own screen: the host answers it as a user who agrees
				System.out.println("== Android: " + next.getAction() + " " + next.getExtras());
				// Returning RESULT_OK with no data lets the waiting activity carry on; continue
				// then picks up whatever it starts in reply.
				shadowOf(activity).receiveResult(next, Activity.RESULT_OK, null);
				continue;
			}
			activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			show(activity);
		}
	}

	private void show(Activity activity) throws Exception {
		String name = activity.getClass().getSimpleName();
		System.out.println("== Screen " + (++screen) + ": " + name);
		View root = activity.getWindow().getDecorView();
		// A Robolectric window has no real screen size, so the decor view is measured and laid out
		// at exactly 480 by 800 to give it something to draw into, matching the bitmap.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		print(root);
		// The latest dialog may belong to an earlier screen, so it is printed only while it is
		// showing; it is printed but never drawn into the PNG.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			print(dialog.getWindow().getDecorView());
		}
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File png = new File(dir, screen + "-" + name + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   (picture: " + png + ")");
	}

	/**
	 * Walks the tree depth first in child order; a view that is not VISIBLE is skipped together
	 * with its whole subtree, because the return comes before the recursion.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Buttons are TextViews too, so their labels print; an empty field prints its hint in
			// brackets, and one with neither prints nothing.
			if (text.getText().length() > 0) {
				System.out.println("   " + text.getText());
			} else if (text.getHint() != null) {
				System.out.println("   [" + text.getHint() + "]");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
