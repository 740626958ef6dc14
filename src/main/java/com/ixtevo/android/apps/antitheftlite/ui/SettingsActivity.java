/*
 * Shows a settings screen with two links: one opens PasswordModifierActivity and one opens
 * PreferencesActivity, with labels from Language.sAppLanguage passed through
 * ArabicUtilities.reshape. The layout comes from Language.getLng(): the Arabic variant or the
 * default. onCreate installs the custom title and binds its left and right text views. onResume
 * sets the content view again and rebinds the labels and click handlers, so a language changed in
 * PreferencesActivity appears when the user returns.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class SettingsActivity extends Activity {

	/**
	 * Set to this in onCreate and used as the Intent context by the click listeners.
	 */
	private Context mContext;
	/**
	 * Title views from R.layout.custom_title, bound once in onCreate and reused by onResume.
	 */
	private TextView mLeftTextView;
	private TextView mRightTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView, which comes next.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        if (Language.getLng().equalsIgnoreCase("ar")) {
            setContentView(R.layout.settings_activity_ar);
        } else {
            setContentView(R.layout.settings_activity);
        }
        
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
        
        mLeftTextView = (TextView) findViewById(R.id.left_text);
        mRightTextView= (TextView) findViewById(R.id.right_text);
	
        
        mContext = this;
        
        TextView tv = (TextView) findViewById(R.id.passwordSettingsTextView);
        tv.setText(ArabicUtilities.reshape(Language.sAppLanguage.passwordSettings));
        
        TextView tv1 = (TextView) findViewById(R.id.changePasswordTextView);
        tv1.setText(ArabicUtilities.reshape(Language.sAppLanguage.changePassword));
        tv1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both launched screens use request code 0, and their results are not read;
				// onResume does the refresh.
				startActivityForResult(new Intent(mContext,
				PasswordModifierActivity.class), 0);
				
			}
		});
        
        TextView tv2 = (TextView) findViewById(R.id.languageSettingsTextView);
        tv2.setText(ArabicUtilities.reshape(Language.sAppLanguage.languageSettings));
        
        TextView tv3 = (TextView) findViewById(R.id.changeLanguageTextView);
        tv3.setText(ArabicUtilities.reshape(Language.sAppLanguage.changeLanguage));
        tv3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(mContext,
						PreferencesActivity.class), 0);
				
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The content view is set again on each resume so the layout follows the current language.
		// This replaces the views bound in onCreate, which is why the labels and listeners are
		// attached again below.
		if (Language.getLng().equalsIgnoreCase("ar")) {
            setContentView(R.layout.settings_activity_ar);
        } else {
            setContentView(R.layout.settings_activity);
        }
		
		//Left and right title
		if (Language.getLng().equalsIgnoreCase("ar")) {
			mRightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			mRightTextView.setVisibility(View.VISIBLE);
			mLeftTextView.setVisibility(View.GONE);
			
		} else {
			mLeftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			mLeftTextView.setVisibility(View.VISIBLE);
			mRightTextView.setVisibility(View.GONE);

		}
		
		// The activity title is also set to the reshaped app title.
		setTitle(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
		
		TextView tv = (TextView) findViewById(R.id.passwordSettingsTextView);
        tv.setText(ArabicUtilities.reshape(Language.sAppLanguage.passwordSettings));
        
        TextView tv1 = (TextView) findViewById(R.id.changePasswordTextView);
        tv1.setText(ArabicUtilities.reshape(Language.sAppLanguage.changePassword));
        tv1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(mContext,
				PasswordModifierActivity.class), 0);
				
			}
		});
        
        TextView tv2 = (TextView) findViewById(R.id.languageSettingsTextView);
        tv2.setText(ArabicUtilities.reshape(Language.sAppLanguage.languageSettings));
        
        TextView tv3 = (TextView) findViewById(R.id.changeLanguageTextView);
        tv3.setText(ArabicUtilities.reshape(Language.sAppLanguage.changeLanguage));
        tv3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(mContext,
						PreferencesActivity.class), 0);
				
			}
		});
	}
}
