/*
 * Shows the app's main menu screen: a custom title bar, an optional banner ad, and a seven-entry
 * feature list whose items open a web page, other activities or a share chooser. onCreate builds
 * the layout, places the ad, finds the two title views and starts GCM registration, then sets
 * Language.sAppLanguage, which every later step reads. onResume rebuilds the title and the whole
 * list from those language strings each time the screen returns, so a language change shows
 * without recreating the activity. A click is routed by comparing the clicked label with each
 * reshaped language string, not by its position. The ad view is paused, resumed and destroyed with
 * the activity, and onDestroy cancels a pending GCM server task.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;
import com.ixtevo.android.apps.antitheftlite.gcm.ServerUtilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

// #
// # The Main Activity.
// # Popup the main UI for user to do several thinks
// #

public class MainActivity extends Activity {

	private Context mContext;
	private ListView mMainListView;
	/**
	 * Labels and icon resource ids are index-aligned: entry i of one pairs with entry i of the
	 * other, and MainListAdapter reads both by the same position.
	 */
	private ArrayList<String> mListViewItemStrings = new ArrayList<String>();
	private ArrayList<Integer> mListViewItemIcons = new ArrayList<Integer>();

	/**
	 * Stays null below Gingerbread because onCreate creates no ad there, so each lifecycle method
	 * checks it first.
	 */
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private TextView mLeftTextView;
	private TextView mRightTextView;
	/**
	 * Holds the server-registration task only while it runs: onPostExecute sets it back to null,
	 * and onDestroy cancels it if it is still set.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;

	@Override
	protected void onDestroy() {
		// Cancelling with interrupt first keeps the background registration from running on after
		// the activity is torn down.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		// Any exception from GCMRegistrar.onDestroy is swallowed, so the ad cleanup and
		// super.onDestroy still run.
		try {
			GCMRegistrar.onDestroy(this);
		} catch (Exception ex) {

		}
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Registers the device with GCM, or with the app server if it is already
	 * registered on GCM.
	 * */
	private void setupGCM() {
		String SENDER_ID = "YOUR_GCM_SENDER_ID";
		checkNotNull(SENDER_ID, "YOUR_GCM_SENDER_ID");
		// Both checks throw when the device or the manifest does not support GCM, and nothing in
		// this method catches that.
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		// An empty id means the device has no GCM registration yet, so register starts one
		// asynchronously and its result is handled outside this class.
		final String regId = GCMRegistrar.getRegistrationId(this);
		if (regId.equals("")) {
			// Automatically registers application on startup.
			GCMRegistrar.register(this, SENDER_ID);
		} else {
			// Device is already registered on GCM, check server.
			final Context mContext = this;
			// The server call runs in doInBackground, off the UI thread, and onPostExecute clears
			// the field on the UI thread once it finishes.
			mRegisterTask = new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					boolean registered = ServerUtilities.register(mContext,
							regId);
					// At this point all attempts to register with the app
					// server failed, so we need to unregister the device
					// from GCM.
					if (!registered) {
						try {

							// A failure to unregister is ignored, and the task still ends
							// normally.
							GCMRegistrar.unregister(mContext);

						} catch (Exception ex) {

						}

					}
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					mRegisterTask = null;
				}

			};
			// The three nulls only fill the Void varargs, and doInBackground never reads them.
			mRegisterTask.execute(null, null, null);
		}
	}

	/**
	 * Validates that the value is not null.
	 */
	private void checkNotNull(Object reference, String name) {
		if (reference == null) {
			// The message comes from R.string.error_config with the given name formatted into it.
			throw new NullPointerException(getString(R.string.error_config,
					name));
		}
	}

	/**
	 * Nothing extra is saved or restored here, because onResume rebuilds the title and list from
	 * the language strings.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		// The custom title must be requested before setContentView, and setFeatureInt after it
		// then installs custom_title, which holds left_text and right_text.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.main_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		// Only Gingerbread or newer gets a banner, and it is appended as the last child of
		// linearLayout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {

			// Create an ad.
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(AD_UNIT_ID);

			LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout);
			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad.
			adView.loadAd(adRequest);
		}

		mLeftTextView = (TextView) findViewById(R.id.left_text);
		mRightTextView = (TextView) findViewById(R.id.right_text);

		mContext = this;

		setupGCM();
		// Set here so that onResume, which always runs after onCreate, finds sAppLanguage ready.
		Language.sAppLanguage = Language.getLanguageInstans();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

		// Exactly one title view is shown: Arabic puts the title in the right view and hides the
		// left, and any other language does the opposite.
		if (Language.getLng().equalsIgnoreCase("ar")) {
			mRightTextView.setText(ArabicUtilities
					.reshape(Language.sAppLanguage.appTitle));
			mRightTextView.setVisibility(View.VISIBLE);
			mLeftTextView.setVisibility(View.GONE);
		} else {
			mLeftTextView.setText(ArabicUtilities
					.reshape(Language.sAppLanguage.appTitle));
			mLeftTextView.setVisibility(View.VISIBLE);
			mRightTextView.setVisibility(View.GONE);
		}
		mMainListView = (ListView) findViewById(R.id.id_lv_MainList);

		// Clearing first keeps repeated resumes from stacking duplicate entries. Seven labels and
		// seven icons are then added in the same order, so position 1 is the purchase label with
		// the purchase icon.
		mListViewItemStrings.clear();
		mListViewItemIcons.clear();
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.userportal));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.mPurchase));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.mShare));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.moreApps));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.settings));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.help));
		mListViewItemStrings.add(ArabicUtilities
				.reshape(Language.sAppLanguage.about));
		mListViewItemIcons.add(R.drawable.user_portal);
		mListViewItemIcons.add(R.drawable.purchase);
		mListViewItemIcons.add(R.drawable.share);
		mListViewItemIcons.add(R.drawable.more_app);
		mListViewItemIcons.add(R.drawable.preferences);
		mListViewItemIcons.add(R.drawable.help);
		mListViewItemIcons.add(R.drawable.profilesicon);

		// Both branches build the same adapter, divider and one-pixel height, and they differ only
		// in the row layout (main_list_row_ar for Arabic).
		if (Language.getLng().equalsIgnoreCase("ar")) {
			MainListAdapter la = new MainListAdapter(getApplicationContext(),
					R.layout.main_list_row_ar, R.id.id_tv_MainListText,
					mListViewItemStrings, mListViewItemIcons);
			// Add a one-pixel divider between the list items
			ColorDrawable devider = new ColorDrawable(getResources().getColor(
					R.color.devider));
			mMainListView.setDivider(devider);
			mMainListView.setDividerHeight(1);
			mMainListView.setAdapter(la);
		} else {
			MainListAdapter la = new MainListAdapter(getApplicationContext(),
					R.layout.main_list_row, R.id.id_tv_MainListText,
					mListViewItemStrings, mListViewItemIcons);
			// Add a one-pixel divider between the list items
			ColorDrawable devider = new ColorDrawable(getResources().getColor(
					R.color.devider));
			mMainListView.setDivider(devider);
			mMainListView.setDividerHeight(1);
			mMainListView.setAdapter(la);

		}

		// Labels are matched in a fixed order and the first equal one wins, so two language
		// strings that reshape to the same text would always take the earlier branch.
		mMainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// arg2 is the clicked position, which indexes the label list filled in onResume.
				String txt = mListViewItemStrings.get(arg2);

				if (ArabicUtilities.reshape(txt).compareTo(
						ArabicUtilities
								.reshape(Language.sAppLanguage.userportal)) == 0) {
					String url = "http://203.0.113.5/LockAndWipeLite/Index.aspx";
					if (!url.startsWith("https://")
							&& !url.startsWith("http://")) {
						url = "http://" + url;
					}
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivityForResult(i, 0);
				}

				else if (ArabicUtilities.reshape(txt).compareTo(
						ArabicUtilities
								.reshape(Language.sAppLanguage.mPurchase)) == 0) {
					String url = "http://goo.gl/TFfHp";
					if (!url.startsWith("https://")
							&& !url.startsWith("http://")) {
						url = "http://" + url;
					}
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivityForResult(i, 0);
				}

				else if (txt.compareTo(ArabicUtilities
						.reshape(Language.sAppLanguage.moreApps)) == 0) {

					startActivityForResult(new Intent(
							getApplicationContext(), MoreAppsActivity.class), 0);

				} else if (ArabicUtilities.reshape(txt)
						.equalsIgnoreCase(
								ArabicUtilities
										.reshape(Language.sAppLanguage.about))) {

					startActivityForResult(new Intent(
							getApplicationContext(), AboutActivity.class), 0);

				}

				else if (ArabicUtilities.reshape(txt).compareTo(
						ArabicUtilities.reshape(Language.sAppLanguage.help)) == 0) {
					// Help and settings both receive an int extra named index set to 1.
					Intent intent = new Intent(getApplicationContext(),
							HelpActivity.class);
					intent.putExtra("index", 1);
					startActivityForResult(intent, 0);
				}

				else if (ArabicUtilities.reshape(txt).equalsIgnoreCase(
						ArabicUtilities
								.reshape(Language.sAppLanguage.lock))) {

					// The lock entry has no action here

				} else if (ArabicUtilities.reshape(txt).compareTo(
						ArabicUtilities
								.reshape(Language.sAppLanguage.settings)) == 0) {

					Intent intent = new Intent(getApplicationContext(),
							SettingsActivity.class);
					intent.putExtra("index", 1);
					startActivityForResult(intent, 0);

				} else if (ArabicUtilities.reshape(txt).compareTo(
						ArabicUtilities.reshape(Language.sAppLanguage.mShare)) == 0) {

					share();

				}

			}
		});

	}

	/**
	 * A missing asset throws IOException, and BitmapFactory returns null when the stream cannot be
	 * decoded.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = getAssets();

		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);

		return bitmap;
	}

	private String getshareText() {
		// Layout: reshaped activity title, a blank line, the store line and link, another blank
		// line, then the reshaped shared-via footer.
		String shareText = ArabicUtilities.reshape(getTitle().toString())
				+ "\n" + "\n" + "Get it at Google Play Store: " + "\n"
				+ "https://play.google.com/store/apps/developer?id=Ixtevo+GSM+Solutions"
				+ "\n" + "\n"
				+ ArabicUtilities.reshape(Language.sAppLanguage.sharedViaAntiTheft);
		return shareText;
	}

	private void share() {
		try {
			Bitmap icon = getBitmapFromAsset("anti_theft_lite_logo.png");

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			icon.compress(Bitmap.CompressFormat.PNG, 100, bytes);
			File f = new File(Environment.getExternalStorageDirectory()
					+ File.separator + "anti_theft_lite_logo.png");

			// createNewFile returns false if the file already exists, and the FileOutputStream
			// then truncates it and writes the new bytes.
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();

			Uri uri = Uri.parse("file://" + f.getAbsolutePath());

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");

			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					ArabicUtilities.reshape(getTitle().toString()));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getshareText());
			shareIntent.putExtra(Intent.EXTRA_TITLE,
					ArabicUtilities.reshape(getTitle().toString()));
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

			startActivityForResult(Intent.createChooser(shareIntent,
					ArabicUtilities.reshape(Language.sAppLanguage.sharedVia)), 0);
		} catch (IOException e) {
			// On an IOException the trace is only printed, and no chooser is shown.
			e.printStackTrace();

		}

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		boolean bRc = false;
		// When hosted inside a parent activity such as a tab host, menu creation is left to the
		// parent. Otherwise tabmenu is inflated and true is returned so the menu shows.
		Activity parentActivity = getParent();
		if (parentActivity != null) {
			bRc = parentActivity.onCreateOptionsMenu(menu);
		} else {
			getMenuInflater().inflate(R.menu.tabmenu, menu);
			bRc = true;
		}

		return bRc;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bRc = true;

		switch (item.getItemId()) {

		// This menu entry opens PreferencesActivity, while the list's settings entry opens
		// SettingsActivity.
		case R.id.id_Tabmenu_Settings:
			Intent in = new Intent(getApplicationContext(),
					PreferencesActivity.class);
			startActivity(in);
			break;

		default:
			// Unhandled items fall through to the framework, whose return value is passed back.
			bRc = super.onOptionsItemSelected(item);
			break;
		}

		return bRc;

	}

	@Override
	public void onPause() {
		if (adView != null) {
			// The ad is paused before super.onPause, mirroring onResume, where it resumes after
			// super.
			adView.pause();
		}
		super.onPause();
	}
}
