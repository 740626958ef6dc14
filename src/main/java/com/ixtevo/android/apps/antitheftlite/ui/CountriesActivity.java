/*
 * Builds a searchable country list. Each ISO country code becomes its name in the app's current
 * language, the names are sorted by that language's collation, and the list filters as the user
 * types in the search box. Tapping a row returns that name with RESULT_OK and closes the screen.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Constants;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the countries in the current language; the picked name goes back
 * to the caller as the extra "country_name".
 */
public class CountriesActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.countries_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		// The title goes into the right-hand view for Arabic and into the left-hand view
		// otherwise.
		TextView title = (TextView) findViewById(Language.getLng().equalsIgnoreCase("ar") ? R.id.right_text : R.id.left_text);
		title.setText(ArabicUtilities.reshape(Language.sAppLanguage.searchCountry));

		// A Locale built from only the language code, such as "ar", gives display names in that
		// language.
		Locale language = new Locale(Language.getLng());
		ArrayList<String> countries = new ArrayList<String>();
		for (String code : Locale.getISOCountries()) {
			// An empty language with a country code, such as new Locale("", "DE"), names only the
			// country, which is then rendered in the chosen language.
			countries.add(new Locale("", code).getDisplayCountry(language));
		}
		// The Collator orders names by the language's alphabet rules rather than by raw character
		// codes.
		Collections.sort(countries, Collator.getInstance(language));
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, countries);

		ListView countriesListView = (ListView) findViewById(R.id.countriesListView);
		countriesListView.setAdapter(adapter);
		countriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// getItem reads the adapter's filtered list, so the position matches the row that
				// is shown after a search.
				data.putExtra(Constants.Keys.COUNTRY_NAME, adapter.getItem(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});

		EditText searchEditText = (EditText) findViewById(R.id.searchCountryEditText);
		searchEditText.setHint(ArabicUtilities.reshape(Language.sAppLanguage.searchCountry));
		searchEditText.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				// ArrayAdapter filters in the background and refreshes the list when it is done;
				// an empty query brings back every country.
				adapter.getFilter().filter(s);
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
	}
}
