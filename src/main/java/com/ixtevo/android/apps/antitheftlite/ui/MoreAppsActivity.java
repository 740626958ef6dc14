/*
 * Shows a screen of related apps, each in an English and an Arabic edition, and opens the chosen
 * edition's store listing. onCreate sets the custom title layout, fills four labels with reshaped
 * Language strings and registers this activity as the click listener of eight image buttons.
 * onResume places the app title in the left or right title view by language. onClick maps the
 * clicked button's view id to a store URL and starts an ACTION_VIEW intent for it.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class MoreAppsActivity extends Activity implements View.OnClickListener {
	/**
	 * One field is reused for all eight buttons and ends up holding only the last, but each button
	 * keeps its own listener.
	 */
	private ImageButton mImageButton;
	private TextView mMobiTickerTextView;
	private TextView mSmartContactsBackupTextView;
	private TextView mSmartSMSBackupTextView;
	private TextView mSmartImageVideoBackupTextView;
	private TextView mLeftTextView;
	private TextView mRightTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title is requested before setContentView and applied after it, the same order
		// MainActivity uses.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.more_apps);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		mLeftTextView = (TextView) findViewById(R.id.left_text);
		mRightTextView = (TextView) findViewById(R.id.right_text);

		mMobiTickerTextView = (TextView) findViewById(R.id.textView);
		// Labels go through ArabicUtilities.reshape like every other displayed language string, so
		// Arabic text renders with joined letter forms.
		mMobiTickerTextView.setText(ArabicUtilities
				.reshape(Language.sAppLanguage.mMobiTicker));

		mSmartContactsBackupTextView = (TextView) findViewById(R.id.smartContactsBackupTextView_ar);
		mSmartContactsBackupTextView.setText(ArabicUtilities
				.reshape(Language.sAppLanguage.mSmartContactsBackup));

		mSmartSMSBackupTextView = (TextView) findViewById(R.id.smartSMSBackupTextView_ar);
		mSmartSMSBackupTextView.setText(ArabicUtilities
				.reshape(Language.sAppLanguage.mSmartSMSBackup));

		mSmartImageVideoBackupTextView = (TextView) findViewById(R.id.smartImageBackupTextView_ar);
		mSmartImageVideoBackupTextView.setText(ArabicUtilities
				.reshape(Language.sAppLanguage.mSmartImageVideoBackup));

		mImageButton = (ImageButton) findViewById(R.id.mobiticker_arabic);
		// Every button shares this activity as its listener, and onClick tells them apart only by
		// view id.
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.mobiticker_english);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartContactsBackup_arabic);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartContactsBackup_english);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartSMSBackup_arabic);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartSMSBackup_english);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartImageBackup_arabic);
		mImageButton.setOnClickListener(this);

		mImageButton = (ImageButton) findViewById(R.id.smartImageBackup_english);
		mImageButton.setOnClickListener(this);

	}

	protected void onResume() {
		super.onResume();

		// For Arabic the title goes in the right view and the left is hidden, and otherwise the
		// reverse, so one title view is visible. This runs on every resume.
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

	}

	@Override
	public void onClick(View v) {

		// Each case picks the English or Arabic edition's listing for the button's app, and the
		// switch relies on every button id being a distinct constant.
		String strURL = "";
		switch (v.getId()) {
		case R.id.mobiticker_english:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.mobiticker.mkt&feature=search_result";
			break;
		case R.id.mobiticker_arabic:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.mobiticker.mkt.ar&feature=more_from_developer#?t=W251bGwsMSwxLDEwMiwiY29tLmhpdGVjLm1vYml0aWNrZXIubWt0LmFyIl0.";
			break;
		case R.id.smartContactsBackup_english:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.mobile.contacts.en";
			break;
		case R.id.smartContactsBackup_arabic:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.mobile.contacts.ar";
			break;

		case R.id.smartSMSBackup_english:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.mobile.en";
			break;

		case R.id.smartSMSBackup_arabic:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.mobile.ar";
			break;

		case R.id.smartImageBackup_english:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.imagevideo.en";
			break;

		case R.id.smartImageBackup_arabic:
			strURL = "https://play.google.com/store/apps/details?id=com.ixtevo.backup.imagevideo.ar";
			break;
		default:
			break;
		}

		// The parsed URL goes into ACTION_VIEW, and the system chooses the app that opens it.
		// startActivity throws ActivityNotFoundException if no app can handle the URI.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(strURL));
		startActivity(browserIntent);
	}

}
