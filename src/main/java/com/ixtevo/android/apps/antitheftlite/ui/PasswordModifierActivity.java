/*
 * Lets the user change the account password. The three fields are checked on the UI thread, the
 * request runs on a worker thread through NetworkCommunicator, and the result comes back through
 * hHandler, which shows it in a dialog. The worker and the handler share mErrorCode and
 * mErrorDescription. The worker fills both before it sends the empty message, so the handler can
 * read them. Visible texts come from Language.sAppLanguage through ArabicUtilities.reshape, and
 * onResume aligns the screen to the right for Arabic. The options menu either defers to a parent
 * activity or opens PreferencesActivity from a settings entry.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils.TruncateAt;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;
import com.ixtevo.android.apps.antitheftlite.framework.NetworkCommunicator;

public class PasswordModifierActivity extends Activity {
	private Button mChangePasswordButton;
	/**
	 * Result code that hHandler compares with "0" to choose the success branch; the worker sets it
	 * to "-1" when changePassword returns false.
	 */
	private String mErrorCode = null;
	/**
	 * Text for the result dialog: the server's message, a localized replacement for two known
	 * server messages, or a localized failure text.
	 */
	private String mErrorDescription = null;
	private EditText mNewPasswordEditText;
	/**
	 * Snapshots of the three fields, taken at each button click; the worker thread reads the old
	 * and new password from these, not from the views.
	 */
	private String mNewPassword;
	private EditText mOldPasswordEditText;
	private String mOldPassword;
	private EditText mConfirmPasswordEditText;
	private String mConfirmNewPassword;
	private NetworkCommunicator mNetworkCommunicator;
	/**
	 * Created just before the worker starts and cancelled by hHandler once the worker reports
	 * back.
	 */
	private ProgressDialog mProgressDialog;
	private TextView mOldPasswordTextView;
	private TextView mNewPasswordTextView;
	private TextView mConfirmNewPasswordTextView;
	private TextView mLeftTextView;
	private TextView mRightTextView;
	/**
	 * Bound to the looper of the thread that builds the activity, so handleMessage runs on the UI
	 * thread even though the worker sends the message; the message itself carries nothing, and the
	 * result travels in the two error fields.
	 */
	private Handler hHandler = new Handler(){
		@SuppressWarnings("deprecation")
		public void handleMessage(android.os.Message msg) {
			mProgressDialog.cancel();
			// String comparison with "0": code "0" takes the success branch and closes the screen,
			// while "-1" or any other server code only shows the message and keeps the form open.
			if(mErrorCode.compareTo("0") == 0){
				// password changed: show the result and close the screen afterwards
				AlertDialog.Builder builder = new AlertDialog.Builder(PasswordModifierActivity.this);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				
				builder.setTitle(	ArabicUtilities.reshape(Language.sAppLanguage.appTitle)	);
				builder.setMessage(mErrorDescription);
				builder.setPositiveButton(ArabicUtilities.reshape(Language.sAppLanguage.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {	
						finish();
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
				// Registered after show so that closing the dialog any other way, such as with the
				// back key, also ends the activity, not only the OK button.
				alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
					
					public void onDismiss(DialogInterface arg0) {
						finish();
					}
				});
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(PasswordModifierActivity.this);
				builder.setIcon(android.R.drawable.ic_dialog_alert);
				builder.setTitle(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
				builder.setMessage(mErrorDescription);
				// The button here only closes the dialog, leaving the entered values in place so
				// the user can correct them and retry.
				builder.setPositiveButton(ArabicUtilities.reshape(Language.sAppLanguage.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
											
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		};
	};
	
	/**
	 * General alert with a fixed "OK" label rather than a localized one; the button only closes
	 * the dialog.
	 */
	public void displayDialog(String caption, String message){
		// show an alert dialog 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(caption);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show(); 
	}
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features can only be requested before
        // content is set; the custom title layout installed next supplies left_text and
        // right_text.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.change_password_dialog);
        this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        mLeftTextView = (TextView) findViewById(R.id.left_text);
        mRightTextView = (TextView) findViewById(R.id.right_text);
        
        // create an instance of the network communicator
        mNetworkCommunicator = new NetworkCommunicator(this);

    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	  // Views are looked up and texts applied on every resume rather than once, so a language
    	  // changed in PreferencesActivity shows when the user returns.
    	  mOldPasswordTextView = (TextView) findViewById(R.id.textViewOldPassword);
    	  mNewPasswordTextView = (TextView) findViewById(R.id.textViewNewPassword);
    	  mConfirmNewPasswordTextView = (TextView) findViewById(R.id.textViewConfirmNewPassword);
    	  
    	  mOldPasswordEditText = (EditText) findViewById(R.id.et_oldpassword);
          mNewPasswordEditText = (EditText) findViewById(R.id.et_newpassword);
          mConfirmPasswordEditText = (EditText) findViewById(R.id.et_confirmnewpassword);
          mChangePasswordButton = (Button) findViewById(R.id.id_btn_ChangePassword);
          
          // For Arabic the title goes to the right-hand view and labels and fields align right
          // with end ellipsizing; any other language uses the left view and left alignment.
          if(Language.getLng().equalsIgnoreCase("ar")){
          	mRightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
          	mRightTextView.setVisibility(View.VISIBLE);
          	mLeftTextView.setVisibility(View.GONE);
          	mOldPasswordEditText.setGravity(Gravity.RIGHT);
          	mOldPasswordEditText.setEllipsize(TruncateAt.END);
          	mOldPasswordTextView.setGravity(Gravity.RIGHT);
          	mOldPasswordTextView.setEllipsize(TruncateAt.END);
          	mNewPasswordEditText.setGravity(Gravity.RIGHT);
          	mNewPasswordEditText.setEllipsize(TruncateAt.END);
          	mNewPasswordTextView.setGravity(Gravity.RIGHT);
          	mNewPasswordTextView.setEllipsize(TruncateAt.END);
          	mConfirmPasswordEditText.setGravity(Gravity.RIGHT);
          	mConfirmPasswordEditText.setEllipsize(TruncateAt.END);
          	mConfirmNewPasswordTextView.setGravity(Gravity.RIGHT);
          	mConfirmNewPasswordTextView.setEllipsize(TruncateAt.END);
          }else{
          	mLeftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
          	mLeftTextView.setVisibility(View.VISIBLE);
          	mRightTextView.setVisibility(View.GONE);
          	mOldPasswordEditText.setGravity(Gravity.LEFT);
          	mOldPasswordTextView.setGravity(Gravity.LEFT);
          	mNewPasswordEditText.setGravity(Gravity.LEFT);
          	mNewPasswordTextView.setGravity(Gravity.LEFT);
          	mConfirmPasswordEditText.setGravity(Gravity.LEFT);
          	mConfirmNewPasswordTextView.setGravity(Gravity.LEFT);
          }
          
          mOldPasswordEditText.setHint(ArabicUtilities.reshape(Language.sAppLanguage.oldPassword));
          mOldPasswordTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.oldPassword));
          mNewPasswordEditText.setHint(ArabicUtilities.reshape(Language.sAppLanguage.newPassword));
          mNewPasswordTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.newPassword));
          mConfirmPasswordEditText.setHint(ArabicUtilities.reshape(Language.sAppLanguage.confirmNewPassword));
          mConfirmNewPasswordTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.confirmNewPassword));
          mChangePasswordButton.setText(ArabicUtilities.reshape(Language.sAppLanguage.change));
    }
    
	public boolean isConnected(){
		// Stays false when the network is down and also when getActiveNetworkInfo yields null,
		// since the resulting exception is caught and state keeps its first value.
		boolean state = false;
        
        try{ 
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			state = cm.getActiveNetworkInfo().isConnectedOrConnecting();
		}catch(Exception e)
		{}
        return state;
	}
  
    /**
     * Handle a user click on the Change Password Button
     */
    @SuppressWarnings("deprecation")
	public void OnClickChangePasswordButton(View view)
    {
    	// first grab users inputs from fields : 
    	mOldPassword = mOldPasswordEditText.getText().toString();
    	mNewPassword = mNewPasswordEditText.getText().toString();
    	mConfirmNewPassword = mConfirmPasswordEditText.getText().toString();
    	// validate the information provided by the users
    	if(validateUserInput()){
    		// if new password equals confirm new password then continue to send
    		if(mConfirmNewPassword.equals(mNewPassword)){
    			// Reached only with all fields filled and the two new passwords equal, so the
    			// progress dialog and thread start only for complete input.
    			if(isConnected()){
	    			// Shown before the thread starts so it already exists when hHandler cancels
	    			// it.
	    			mProgressDialog = ProgressDialog.show(this, "", ArabicUtilities.reshape(Language.sAppLanguage.changingPassword));
	    			
	    			// The network call runs off the UI thread; the thread only writes the shared
	    			// fields and signals hHandler, and every view change is left to the handler.
	    			Thread t = new Thread(){
	    				public void run(){
	    					Bundle b = new Bundle();
	    					b.putString("oldPassword", mOldPassword);
	    					b.putString("newPassword",mNewPassword);
	    					// True means a reply was parsed, so the code and description are read
	    					// from the communicator's parser; false sets a local failure code and
	    					// message instead.
	    					if(mNetworkCommunicator.changePassword(b)){
	    						mErrorCode = mNetworkCommunicator.parser.GetErrorCode();
	    						mErrorDescription = mNetworkCommunicator.parser.GetErrorDescription();
	    						// do the filtering here and then see if need to change undesired messages : 
	    						if(mErrorDescription.contains("does't exist, please register")){
	    							// A substring match on the server text swaps in a localized
	    							// message: a reply containing "Invalid email address" becomes
	    							// mInvalidEmailAddress, and any other text is shown as
	    							// received.
	    							mErrorDescription = ArabicUtilities.reshape(Language.sAppLanguage.mUserNameDoeseNotExistPleaseRegister);
	    						} else if(mErrorDescription.contains("Invalid email address")){
	    							mErrorDescription =  ArabicUtilities.reshape(Language.sAppLanguage.mInvalidEmailAddress);
	    						}
	    					}else{
	    						mErrorCode = "-1";
	    						mErrorDescription = ArabicUtilities.reshape(Language.sAppLanguage.passwordCantBeChanged);
	    					}
	    				// Sent last on both paths, after both shared fields are set.
	    				hHandler.sendEmptyMessage(0);
	    				}
	    			};
	    			t.start();
	    		}else{
	    			// no network: tell the user
					AlertDialog.Builder builder = new AlertDialog.Builder(PasswordModifierActivity.this);
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					
					builder.setTitle(	ArabicUtilities.reshape(Language.sAppLanguage.appTitle)	);
					// When offline, no request is made and no progress dialog is shown.
					builder.setMessage(ArabicUtilities.reshape(Language.sAppLanguage.invalidReplyFromServerOrNoNetwork));
					builder.setPositiveButton(ArabicUtilities.reshape(Language.sAppLanguage.ok), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						}
					});
					AlertDialog alertDialog = builder.create();
					alertDialog.show();
	    		}
    		}else{
    			// toast that two passwords are not equal
    			 Toast.makeText(this,ArabicUtilities.reshape(Language.sAppLanguage.enteredPasswordsDoNotMatch), Toast.LENGTH_LONG).show();
    		}
    		
    	}
    }
    
    /**
     * validate the information currently fit
     */
    private boolean validateUserInput()
    {
    	boolean status = true;
    	// Each empty field is flagged on its own; with all three empty, each gets an error and the
    	// confirm field, focused last, keeps focus.
    	if(mOldPassword.length() == 0)
    	{
    		mOldPasswordEditText.requestFocus();
    		mOldPasswordEditText.setError(ArabicUtilities.reshape(Language.sAppLanguage.oldPassword));
            status = false;
            // A watcher is added at each failed check; once text is typed it clears the field's
            // compound drawables.
            mOldPasswordEditText.addTextChangedListener(new TextWatcher()
            {
               public void afterTextChanged(Editable s){}
               public void beforeTextChanged(CharSequence s, int start,int count, int after){}
               public void onTextChanged(CharSequence s, int start,int before, int count)
               {
                   if(s.length() > 0)
                	   mOldPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
               }
             });
    	}
    	if(mNewPassword.length() == 0)
    	{
    		mNewPasswordEditText.requestFocus();
    		mNewPasswordEditText.setError(ArabicUtilities.reshape(Language.sAppLanguage.newPassword));
            status = false;
            mNewPasswordEditText.addTextChangedListener(new TextWatcher()
            {
               public void afterTextChanged(Editable s){}
               public void beforeTextChanged(CharSequence s, int start,int count, int after){}
               public void onTextChanged(CharSequence s, int start,int before, int count)
               {
                   if(s.length() > 0)
                	   mNewPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
               }
             });
    	}
    	// This check reads the EditText itself, not the mConfirmNewPassword snapshot; both hold
    	// the same text at click time.
    	if(mConfirmPasswordEditText.length() == 0)
    	{
    		mConfirmPasswordEditText.requestFocus();
    		mConfirmPasswordEditText.setError(ArabicUtilities.reshape(Language.sAppLanguage.confirmNewPassword));
            status = false;
            mConfirmPasswordEditText.addTextChangedListener(new TextWatcher()
            {
               public void afterTextChanged(Editable s){}
               public void beforeTextChanged(CharSequence s, int start,int count, int after){}
               public void onTextChanged(CharSequence s, int start,int before, int count)
               {
                   if(s.length() > 0)
                	   mConfirmPasswordEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
               }
             });
    	}
    	return status;
    }
    @Override
    @SuppressWarnings("deprecation")
	public boolean onCreateOptionsMenu(Menu menu) {
    	// if parent activity is not null then user setActivityParent menu
    	boolean status = false;
    	// Inside a parent such as a tab host, the parent builds the menu; standalone, the tabmenu
    	// resource is inflated and true makes the menu show.
    	if(this.getParent() != null){
    		status = getParent().onCreateOptionsMenu(menu);
    	}else{
    		MenuInflater mi = this.getMenuInflater();
			mi.inflate(R.menu.tabmenu, menu);
	       status = true;
    	}
		return status;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean status = false;
       switch (item.getItemId()) {
          case R.id.id_Tabmenu_Settings:
              Intent in = new Intent(getApplicationContext(),PreferencesActivity.class);
              // When this screen comes back, onResume applies any language chosen there.
              startActivityForResult(in, 0);
              status = true;
              break;
          default:
              // Other items get the default handling and its result.
              status = super.onOptionsItemSelected(item);
       }
       return status;
    }
    
}
