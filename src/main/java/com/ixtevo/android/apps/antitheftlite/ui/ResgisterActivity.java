/*
 * Collects a new user's username, password twice, first and last name, email and country, checks
 * them locally, and submits them to NetworkCommunicator on a background thread. initComponents
 * builds the views only when needed and chooses the layout from Language.getLng(): a right-aligned
 * Arabic layout or a left-aligned default, with all labels taken from Language.sAppLanguage
 * through ArabicUtilities.reshape. The worker thread stores the outcome in mErrorCode and
 * mErrorDescription, then posts message 0 to hHandler, which shows a success or failure dialog on
 * the UI thread. mIntitialized keeps onResume from rebuilding the views after the country picker
 * returns, while a settings result forces a rebuild.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;
import com.ixtevo.android.apps.antitheftlite.framework.NetworkCommunicator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResgisterActivity extends Activity {

	/**
	 * Created in onCreate; its parser holds the last server reply, which the worker thread reads
	 * after registerNewUser.
	 */
	private NetworkCommunicator mNetworkCommunicator;
	/**
	 * Written by the worker thread and read by hHandler: "0" means success, and "-1" is set when
	 * the request or its reply failed.
	 */
	private String mErrorCode = "";
	private String mErrorDescription = "";
	/**
	 * Shown when a valid form is submitted and cancelled by hHandler when message 0 arrives.
	 */
	private ProgressDialog mProgressDialog;

	private EditText mUsernameEditText;
	private EditText mFirstNameEditText;
	private EditText mLastNameEditText;
	private EditText mPasswordEditText;
	private EditText mConfirmPasswordEditText;
	private EditText mEmailEditText;

	private Button mRegisterButton;

	private TextView mLeftTitleTextView;
	private TextView mRightTitleTextView;
	private TextView mTitleTextView;
	private Button mCountryButton;
	private TextView mUserIdTextView;
	private TextView mPasswordTextView;
	private TextView mConfPasswordTextView;
	private TextView mFirstNameTextView;
	private TextView mLastNameTextView;
	private TextView mEmailTextView;
	
	/**
	 * Request code for PreferencesActivity; request code 0 is used for CountriesActivity.
	 */
	private final int PREF_ACTIVITY_REQUEST_CODE = 10;
	/**
	 * Country sent with the registration. Each initComponents run resets it to the language's
	 * default, and a picker result replaces it.
	 */
	private String mCountry = "";
	/**
	 * True once the views are built; onResume builds them only while this is false.
	 */
	private boolean mIntitialized = false;
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result from CountriesActivity. The flag is set even on cancel so that onResume, which
		// runs after this callback, does not rebuild the layout and clear the typed fields.
		if (requestCode == 0) {
		mIntitialized = true;
		if (resultCode == RESULT_OK) {
			// Extras are read only on RESULT_OK, and the picker returns the name under
			// "country_name".
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				mCountry = bundle.getString("country_name");
				mCountryButton.setText(mCountry);
			}
		}
		}else if(requestCode == PREF_ACTIVITY_REQUEST_CODE){
			// Returning from settings with RESULT_OK, the language may have changed, so the views
			// are rebuilt in the current language. The default country is then set again for that
			// language.
			if (resultCode == RESULT_OK) {
				mIntitialized = false;
				initComponents();
				if(Language.getLng().compareTo("ar") == 0){
					// The same fixed Arabic default that initComponents uses.
					mCountry = ArabicUtilities.reshape("النظام العالمي لاتصالات الأقمار المنتقلة");	
					
					mCountryButton.setText(ArabicUtilities.reshape(mCountry));
				}else{
					mCountry = "Abkhazia";	
					 mCountryButton.setText(mCountry);
				}
				
			}	
		}
	} //onActivityResult

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A custom title must be requested before any content view is set; initComponents later
		// installs R.layout.custom_title into it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		// Views are not built here; the first onResume calls initComponents because mIntitialized
		// starts false.
		mNetworkCommunicator = new NetworkCommunicator(this);
	} // onCreate

	/**
	 * Runs from the register button. Every field is checked and each failing one gets its own
	 * error, so the user sees all problems at once; the network request starts only if fillFields
	 * is still true.
	 */
	public void btn_Reg_onClick(View view) {
		Boolean fillFields = true;
		if (mUsernameEditText.getText().toString().trim().length() == 0) {
			mUsernameEditText.setError(ArabicUtilities.reshape(Language
					.sAppLanguage.userName));
			fillFields = false;
		}
		if (mPasswordEditText.getText().toString().trim().length() == 0) {
			mPasswordEditText.setError(ArabicUtilities.reshape(Language
					.sAppLanguage.password));
			fillFields = false;
		}
		
		// The match check runs only when a password was entered, so an empty password gets only
		// the password-field error and no mismatch error. Both sides are trimmed, so "abc " and
		// "abc" count as equal.
		if(mPasswordEditText.getText().toString().trim().length() > 0){
			if (!mPasswordEditText
					.getText()
					.toString()
					.trim()
					.equals(mConfirmPasswordEditText.getText().toString().trim())) {
				mConfirmPasswordEditText.setError(ArabicUtilities.reshape(Language
						.sAppLanguage.confirmPassword));
				fillFields = false;
			}
		}
		
		if (mFirstNameEditText.getText().toString().trim().length() == 0) {
			mFirstNameEditText.setError(ArabicUtilities.reshape(Language
					.sAppLanguage.firstName));
			fillFields = false;
		}
		if (mLastNameEditText.getText().toString().trim().length() == 0) {
			mLastNameEditText.setError(ArabicUtilities.reshape(Language
					.sAppLanguage.lastName));
			fillFields = false;
		}

		if (mEmailEditText.getText().toString().trim().length() == 0) {
			mEmailEditText.setError(ArabicUtilities.reshape(Language
					.sAppLanguage.e_mail));
			fillFields = false;
		} else {
			// The format is checked only for a non-empty email, so an empty field shows the
			// required-field error instead.
			if (!validateEmail(mEmailEditText.getText().toString().trim())) {
				mEmailEditText.setError(ArabicUtilities.reshape(Language
						.sAppLanguage.enterValidE_mail));
				fillFields = false;
			}

		}
		if (fillFields) {
			mProgressDialog = ProgressDialog
					.show(this, "", ArabicUtilities.reshape(Language
							.sAppLanguage.registringUser));
			// The network call runs off the UI thread; results return through the shared fields
			// and hHandler.
			Thread th = new Thread() {
				public void run() {
					Bundle b = new Bundle();
					b.putString("userName", mUsernameEditText.getText()
							.toString());
					// The password is read from the confirm field, which the check above matched
					// to the password field after trimming.
					b.putString("psw", mConfirmPasswordEditText.getText()
							.toString());
					b.putString("fName", mFirstNameEditText.getText().toString());
					b.putString("lName", mLastNameEditText.getText().toString());
					b.putString("email", mEmailEditText.getText().toString());
					b.putString("country", mCountry);
					// Register user
					if (mNetworkCommunicator.registerNewUser(b)) {
						mErrorCode = mNetworkCommunicator.parser.GetErrorCode();
						String serverReply = mNetworkCommunicator.parser.GetErrorDescription();
						
						// Known English server messages are mapped by substring to localized text;
						// any other reply is shown unchanged.
						if(serverReply.contains("User has been registered successfully")){
							serverReply = ArabicUtilities.reshape
									(Language.sAppLanguage.mUserHasBeenRegisteredSuccessfully);
						}else if(serverReply.contains("User is not registere successfully")){
							serverReply = ArabicUtilities.reshape
									(Language.sAppLanguage.mUserIsNotRegistereSuccessfully);
						}else if(serverReply.contains("Invalid Email or Email does not exist")){
							serverReply = ArabicUtilities.reshape
									(Language.sAppLanguage.mInvalidEmailOrEmailDoesNotExist);
						}else if(serverReply.contains("User name already exists")){
							serverReply = ArabicUtilities.reshape
									(Language.sAppLanguage.mUserNameAlreadyExists);
						}
						mErrorDescription = serverReply;
					} else {
						// "-1" never equals "0", so hHandler shows the failure dialog.
						mErrorCode = "-1";
						mErrorDescription = ArabicUtilities
								.reshape(Language
										.sAppLanguage.invalidReplyFromServerOrNoNetwork);
					}
					// Message 0 is the only one hHandler acts on, and it is sent on both paths.
					hHandler.sendEmptyMessage(0);
				}
			};
			th.start();
		}
	} // btn_Reg_onClick

	public void btn_Cancel_onClick(View view) {
		finish();
	} // btn_Cancel_onClick

	public boolean validateEmail(String emailstring) {
		Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
		Matcher emailMatcher = emailPattern.matcher(emailstring);
		return emailMatcher.matches();
	}

	public void onBackPressed(){
		   finish();
		   setResult(RESULT_CANCELED);
		  } 

	
	@Override
	protected void onResume() {
		super.onResume();
		// Builds the views on the first resume and after a settings result has cleared the flag.
		// The build is skipped after the country picker so typed text survives.
		if(!mIntitialized ){
			initComponents();
		}
		
	}
	
	/**
	 * Sets the content view for the current language and rebinds every view field, so it must run
	 * before btn_Reg_onClick reads them. Each call resets mCountry to the language's default.
	 */
	private void initComponents() {
		mIntitialized = true;
		// Arabic uses the right title view, right gravity and end ellipsizing; the other branch
		// mirrors this with the left title and left gravity.
		if (Language.getLng().equalsIgnoreCase("ar")) {
			setContentView(R.layout.register_user_ar);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.custom_title);

			mLeftTitleTextView = (TextView) findViewById(R.id.left_text);
			mRightTitleTextView = (TextView) findViewById(R.id.right_text);

			mUsernameEditText = (EditText) findViewById(R.id.edt_Reg_userName);
			mFirstNameEditText = (EditText) findViewById(R.id.edt_Reg_Fname);
			mLastNameEditText = (EditText) findViewById(R.id.edt_Reg_Lname);
			mPasswordEditText = (EditText) findViewById(R.id.passwordEditText);
			mConfirmPasswordEditText = (EditText) findViewById(R.id.confirmPasswordEditText);
			mEmailEditText = (EditText) findViewById(R.id.edt_email);
			mRegisterButton = (Button) findViewById(R.id.btn_Reg);
			mTitleTextView = (TextView) findViewById(R.id.tv_Reg_Heading);
			mUserIdTextView = (TextView) findViewById(R.id.userIdTextView);
			mPasswordTextView = (TextView) findViewById(R.id.passwordTextView);
			mConfPasswordTextView = (TextView) findViewById(R.id.confPasswordTextView);
			mFirstNameTextView = (TextView) findViewById(R.id.firstNameTextView);
			mLastNameTextView = (TextView) findViewById(R.id.lastNameTextView);
			mEmailTextView = (TextView) findViewById(R.id.emailTextView);
			mCountryButton = (Button) findViewById(R.id.countrybutton);
			
			mRightTitleTextView.setText(ArabicUtilities.reshape(Language
					.sAppLanguage.appTitle));
			mRightTitleTextView.setVisibility(View.VISIBLE);
			mLeftTitleTextView.setVisibility(View.GONE);

			mUsernameEditText.setGravity(Gravity.RIGHT);
			mUsernameEditText.setEllipsize(TruncateAt.END);
			
			mPasswordEditText.setGravity(Gravity.RIGHT);
			mPasswordEditText.setEllipsize(TruncateAt.END);
			
			mConfirmPasswordEditText.setGravity(Gravity.RIGHT);
			mConfirmPasswordEditText.setEllipsize(TruncateAt.END);
			
			mFirstNameEditText.setGravity(Gravity.RIGHT);
			mFirstNameEditText.setEllipsize(TruncateAt.END);
			
			mLastNameEditText.setGravity(Gravity.RIGHT);
			mLastNameEditText.setEllipsize(TruncateAt.END);
			
			mEmailEditText.setGravity(Gravity.RIGHT);
			mEmailEditText.setEllipsize(TruncateAt.END);  
			
			mUserIdTextView.setGravity(Gravity.RIGHT);
			mPasswordTextView.setGravity(Gravity.RIGHT);
			mConfPasswordTextView.setGravity(Gravity.RIGHT);
			mFirstNameTextView.setGravity(Gravity.RIGHT);
			mLastNameTextView.setGravity(Gravity.RIGHT);
			mEmailTextView.setGravity(Gravity.RIGHT);
			
			mCountry = ArabicUtilities.reshape("النظام العالمي لاتصالات الأقمار المنتقلة");	
			mCountryButton.setText(ArabicUtilities.reshape(mCountry));
		}else{
			setContentView(R.layout.register_user);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.custom_title);
			mLeftTitleTextView = (TextView) findViewById(R.id.left_text);
			mRightTitleTextView = (TextView) findViewById(R.id.right_text);
			
			mUsernameEditText = (EditText) findViewById(R.id.edt_Reg_userName);
			mFirstNameEditText = (EditText) findViewById(R.id.edt_Reg_Fname);
			mLastNameEditText = (EditText) findViewById(R.id.edt_Reg_Lname);
			mPasswordEditText = (EditText) findViewById(R.id.passwordEditText);
			mConfirmPasswordEditText = (EditText) findViewById(R.id.confirmPasswordEditText);
			mEmailEditText = (EditText) findViewById(R.id.edt_email);
			mRegisterButton = (Button) findViewById(R.id.btn_Reg);
			mTitleTextView = (TextView) findViewById(R.id.tv_Reg_Heading);
			mUserIdTextView = (TextView) findViewById(R.id.userIdTextView);
			mPasswordTextView = (TextView) findViewById(R.id.passwordTextView);
			mConfPasswordTextView = (TextView) findViewById(R.id.confPasswordTextView);
			mFirstNameTextView = (TextView) findViewById(R.id.firstNameTextView);
			mLastNameTextView = (TextView) findViewById(R.id.lastNameTextView);
			mEmailTextView = (TextView) findViewById(R.id.emailTextView);
			mCountryButton = (Button) findViewById(R.id.countrybutton);
			
			mLeftTitleTextView.setText(ArabicUtilities.reshape(Language
					.sAppLanguage.appTitle));
			mLeftTitleTextView.setVisibility(View.VISIBLE);
			mRightTitleTextView.setVisibility(View.GONE);
			
			mUsernameEditText.setGravity(Gravity.LEFT);
			mPasswordEditText.setGravity(Gravity.LEFT);
			mConfirmPasswordEditText.setGravity(Gravity.LEFT);
			mFirstNameEditText.setGravity(Gravity.LEFT);
			mLastNameEditText.setGravity(Gravity.LEFT);
			mEmailEditText.setGravity(Gravity.LEFT);
			
			mUserIdTextView.setGravity(Gravity.LEFT);
			mPasswordTextView.setGravity(Gravity.LEFT);
			mConfPasswordTextView.setGravity(Gravity.LEFT);
			mFirstNameTextView.setGravity(Gravity.LEFT);
			mLastNameTextView.setGravity(Gravity.LEFT);
			mEmailTextView.setGravity(Gravity.LEFT);
			
			mCountry = "Abkhazia";	
			mCountryButton.setText(mCountry);
			
			
		}
		// Label, hint and button texts are shared by both layouts, so they are set after the
		// branch.
		mUserIdTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.userId));
		
		
		mPasswordTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.password));
		
		
		mConfPasswordTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.confirmPassword));
		
		
		mFirstNameTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.firstName));
		
		
		mLastNameTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.lastName));
		
		
		mEmailTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.e_mail));
		
		
		mUsernameEditText.setHint(ArabicUtilities.reshape(Language
				.sAppLanguage.userId));
		mPasswordEditText.setHint(ArabicUtilities.reshape(Language
				.sAppLanguage.password));
		mConfirmPasswordEditText.setHint(ArabicUtilities.reshape(Language
				.sAppLanguage.confirmPassword));
		mFirstNameEditText.setHint(ArabicUtilities.reshape(Language
				.sAppLanguage.firstName));
		mLastNameEditText.setHint(ArabicUtilities.reshape(Language
				.sAppLanguage.lastName));
		mEmailEditText.setHint(ArabicUtilities.reshape(Language.sAppLanguage.e_mail));
		
		mTitleTextView.setText(ArabicUtilities.reshape(Language
				.sAppLanguage.register));
		
		mRegisterButton.setText(ArabicUtilities.reshape(Language
				.sAppLanguage.register));
		
		// Opens the country list with request code 0, which onActivityResult reads back into
		// mCountry.
		mCountryButton.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),CountriesActivity.class);
			
				startActivityForResult(intent,0);
			}
		});
	}
	/**
	 * When the activity has a parent, the parent builds the menu; otherwise tabmenu is inflated
	 * here.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {		
		if (getParent() != null) {
			return getParent().onCreateOptionsMenu(menu);
		} else {
			MenuInflater mi = getMenuInflater();
			mi.inflate(R.menu.tabmenu, menu);
			return true;
		}
	}

	/* Handles item selections */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here, and its result triggers the rebuild in
		// onActivityResult.
		switch (item.getItemId()) {

		case R.id.id_Tabmenu_Settings:
			Intent in = new Intent(getApplicationContext(),PreferencesActivity.class);
			startActivityForResult(in,PREF_ACTIVITY_REQUEST_CODE);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	
	
	/**
	 * Created on the UI thread, so handleMessage runs there and can show dialogs; the worker
	 * thread only sends message 0.
	 */
	private Handler hHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Cancel progress dialog
				mProgressDialog.cancel();
				// A code of "0" is success; any other value, including "-1", takes the failure
				// branch.
				if (mErrorCode.compareTo("0") == 0) {
					// The result is set before the dialog, so the caller gets RESULT_OK however
					// the dialog closes.
					setResult(RESULT_OK);
					// Registration is successful
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ResgisterActivity.this);
					builder.setIcon(android.R.drawable.ic_dialog_info);
					builder.setTitle(ArabicUtilities.reshape(Language
							.sAppLanguage.registerSuccessfully));
					builder.setMessage(mErrorDescription);
					builder.setPositiveButton(ArabicUtilities.reshape(Language
							.sAppLanguage.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The "haveReg" flag in MYPREFS is written only from the OK
									// button; closing the dialog another way finishes the activity
									// without writing it.
									SharedPreferences settings = getSharedPreferences("MYPREFS", MODE_PRIVATE);
									  SharedPreferences.Editor editor = settings.edit();
									  editor.putBoolean("haveReg", true);
									  editor.commit();
									finish();
								} // onClick

							});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
					// Any dismissal, including the one after OK or from the back key, closes the
					// activity.
					alertDialog
							.setOnDismissListener(new DialogInterface.OnDismissListener() {

								public void onDismiss(
										android.content.DialogInterface arg0) {
									finish();
								}
							});
				} else {
					// Registration is not successful show reason of failure
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ResgisterActivity.this);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setTitle(ArabicUtilities.reshape(Language
							.sAppLanguage.registrationFailaid));
					builder.setMessage(mErrorDescription);
					// OK on the failure dialog only closes the dialog, leaving the form filled for
					// another try.
					builder.setPositiveButton(ArabicUtilities.reshape(Language
							.sAppLanguage.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
								} // onClick

							});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
				}
			}
		} // handleMessage
	};
	
	

}
