/*
 * Shows the language setting and applies a change at once. Picking a language updates the static
 * Language state, relabels the title bar and the preferences, saves the choice to "MYPREFS" and
 * closes the screen with RESULT_OK. onCreate first sets the list to the current Language value,
 * and onResume relabels the list and category from Language.sAppLanguage. Arabic puts the title in
 * the right-hand view, and other languages use the left one.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class PreferencesActivity extends PreferenceActivity {
	private ListPreference mPrefList;
	private TextView mLeftTextView;
	private TextView mRightTextView;
	private PreferenceCategory mPrefCategory;
	/**
	 * On any preference change, resets the list title, sets its summary from the selected entry
	 * and relabels the category; both arguments are ignored.
	 */
	public class sharedPrefListner implements SharedPreferences.OnSharedPreferenceChangeListener{

		public void onSharedPreferenceChanged(SharedPreferences arg0, String arg1) {
			mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
			String val = mPrefList.getEntry().toString();
			mPrefList.setSummary(val);
			mPrefCategory.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.prefCategoryTitle));
			
		}

	}
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
      // Requested before super.onCreate and before addPreferencesFromResource sets the content, as
      // window features must be.
      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        
       addPreferencesFromResource(R.xml.preferencescreen);
       getWindow().setBackgroundDrawableResource(R.drawable.background);
       getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
       
       mLeftTextView = (TextView) findViewById(R.id.left_text);
       mRightTextView = (TextView) findViewById(R.id.right_text);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mPrefCategory = (PreferenceCategory) findPreference("pref_category");
        	mPrefList = (ListPreference) findPreference("listlanguage");
           mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
        if(Language.getLng().equalsIgnoreCase("ar")){
        	mRightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
        	mRightTextView.setVisibility(View.VISIBLE);
        	mLeftTextView.setVisibility(View.GONE);
        }else{
        	mLeftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
        	mLeftTextView.setVisibility(View.VISIBLE);
        	mRightTextView.setVisibility(View.GONE);
        }
        // Values put here are only staged; they are written when the change listener commits, so
        // leaving without a change saves nothing.
        SharedPreferences  settings =  getSharedPreferences("MYPREFS",  MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // Case-sensitive check: any value other than exactly "en", such as "EN", takes the Arabic
        // branch and is rewritten to "ar".
        if(Language.getLng().equals("en")){
        	mPrefList.setSummary("English");
        	// Selects the list entry by position so the shown selection matches the current
        	// language.
        	mPrefList.setValueIndex(0);
        	mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
        	Language.setLng("en");
        	editor.putString("tvalue","en");
        }else{
        	mPrefList.setSummary("Arabic");
        	mPrefList.setValueIndex(1);
        	Language.setLng("ar");
        	mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
        	editor.putString("tvalue","ar");
        	
        }
        
        mPrefList.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // your code to run when "listlanguage" changes
            	if (newValue.equals("en")) {
            		mPrefList.setSummary("English");
            		Language.setLng("en");
            		// Fetched again after setLng so the titles set below use the new language's
            		// strings.
            		Language.sAppLanguage = Language.getLanguageInstans();
            		editor.putString("tvalue","en");
            		mLeftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
            		mLeftTextView.setVisibility(View.VISIBLE);
            		mRightTextView.setVisibility(View.GONE);
            	}else{
            		mPrefList.setSummary("Arabic");
            		Language.setLng("ar");
            		Language.sAppLanguage = Language.getLanguageInstans();
            		editor.putString("tvalue","ar");
            		mRightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
              		mRightTextView.setVisibility(View.VISIBLE);
            		mLeftTextView.setVisibility(View.GONE);
            	}
            	mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
            	mPrefCategory.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.prefCategoryTitle));
            	// The list value and "tvalue" are written in one commit, and returning true lets
            	// the ListPreference store newValue as well.
            	editor.putString("listlanguage",newValue.toString());
                editor.commit();
                // Closing with RESULT_OK returns to the caller; PasswordModifierActivity, for
                // example, applies the new texts in its onResume.
                setResult(RESULT_OK);
      		  	finish();
                return true;
            }
        });
    }
   
    protected void onResume() {
        super.onResume();
        // Looked up and relabelled on every resume; mPrefCategory is kept from onCreate.
        mPrefList = (ListPreference) findPreference("listlanguage");
        mPrefList.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.selectLanguage));
        mPrefCategory.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.prefCategoryTitle));
    }
  
}
