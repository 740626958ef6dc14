/*
 * Shows the about screen under a custom title bar. The about text comes from the current language,
 * is reshaped for Arabic and is rendered from HTML, and the title sits on the right for Arabic and
 * on the left otherwise.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and its layout is set
		// only after the content exists.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		TextView leftTextView = (TextView) findViewById(R.id.left_text);
		TextView rightTextView = (TextView) findViewById(R.id.right_text);
		TextView aboutTextView = (TextView) findViewById(R.id.aboutTextView);
		// Reshaping runs before HTML parsing, so the markup tags pass through the shaper as
		// non-Arabic text.
		aboutTextView.setText(Html.fromHtml(ArabicUtilities.reshape(Language.sAppLanguage.aboutText)));

		if (Language.getLng().equalsIgnoreCase("ar")) {
			rightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			rightTextView.setVisibility(View.VISIBLE);
			leftTextView.setVisibility(View.GONE);
			// Only the Arabic branch sets gravity, so other languages keep the layout's own
			// alignment.
			aboutTextView.setGravity(Gravity.RIGHT);
		} else {
			leftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			leftTextView.setVisibility(View.VISIBLE);
			rightTextView.setVisibility(View.GONE);
		}
	}
}
