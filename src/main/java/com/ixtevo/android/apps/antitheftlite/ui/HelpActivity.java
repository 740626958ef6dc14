/*
 * Shows one of four help pages, chosen by the "index" extra, and lets the user move between pages
 * by a horizontal fling or by tapping a page indicator. Each move finishes this activity and
 * starts a new one with the new index. onCreate reads the extras into a Page and routes touches to
 * a shared GestureDetector. onResume looks up the views, picks the page's texts and indicator
 * styling, then posts message 0 to mHandler. The handler shows the text in TextViews when
 * Language.getLng() is "ar", and in a WebView otherwise.
 */
package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtevo.android.apps.antitheft.lite.en.R;
import com.ixtevo.android.apps.antitheftlite.bl.Page;
import com.ixtevo.android.apps.antitheftlite.framework.ArabicUtilities;
import com.ixtevo.android.apps.antitheftlite.framework.Language;

public class HelpActivity extends Activity {

	private GestureDetector mGestureDetector;
	/**
	 * A fling counts as a page swipe only if it moves more than 120 px horizontally, drifts no
	 * more than 250 px vertically and is faster than 200 px/s horizontally; see onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 250;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private TextView mLeftTextView ;
	private TextView mRightTextView ;
	private TextView mHelpHeadingTextView ;
	/**
	 * Starts empty, so reshape and Html.fromHtml in onResume get a string even when the index
	 * matches no page case.
	 */
	private String mHelpText = "";
	private String mHeading;
	/**
	 * Parsed form of mHelpText, built in onResume and shown by the handler in Arabic mode.
	 */
	private Spanned mDetails;
	private Context mContext;
	private TextView mHelpTextView;
	private Page mPage;
	private WebView mHelpWebView;
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) { 
		// Children get the event first, so scrolling and clicks still work; the detector then sees
		// every event, and its answer is what is returned.
		super.dispatchTouchEvent(ev);
		return mGestureDetector.onTouchEvent(ev); 
	}
	
	/**
	 * Shows a modal alert whose OK button has an empty listener, so the button only closes the
	 * dialog.
	 */
	public void displayDialog(String caption, String message){

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.setTitle(caption);
		builder.setMessage(message);

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, and the custom title layout can
		// only be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_activity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		mContext = this;
		Bundle b = getIntent().getExtras();
		// Keeps the Page's default index when the activity is started without extras.
		mPage = new Page();	


		// GestureDetectorX.onDown returns true, so the detector keeps tracking a gesture until it
		// can report a fling.
		mGestureDetector = new GestureDetector(new GestureDetectorX());
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
		rootLayout.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (mGestureDetector != null)
					if (mGestureDetector.onTouchEvent(event))
						return true;
				return false;
			}
		});
		
		// Down and up events are left to the ScrollView; other events go to the detector and are
		// consumed only when it reports them handled.
		ScrollView sv = (ScrollView) findViewById(R.id.helpScreenScrollView);
		sv.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (
						event.getAction() != MotionEvent.ACTION_DOWN &&
						event.getAction() != MotionEvent.ACTION_UP)
				{
					if (mGestureDetector != null)
						if (mGestureDetector.onTouchEvent(event))
							return true;
				}
				return false;
			}
		});
		
		// Bundle returns 0 and false for missing keys, and the page-change code puts only "index",
		// so both visibility flags become false on those pages.
		if (b != null) {
			mPage.setIndex(b.getInt("index"));
			mPage.setHeaderVisible(b.getBoolean("header_visible"));
			mPage.setFooterVisible(b.getBoolean("footer_visible"));
					
		}
	}
	
	// Create a Handler
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Arabic pages use the reshaped heading and the Spanned details; other languages
				// get the raw help text wrapped in a minimal HTML page.
				if (Language.getLng().equalsIgnoreCase("ar"))
				{
					mHelpHeadingTextView.setText(ArabicUtilities.reshape(mHeading));
					mHelpTextView.setText(mDetails);
				}
				else
				{
					String data = "<html><body>" +
							"<font size=\"3\" face=\"verdana\" color=\"000000\">" +
							"<p align=\"justify\">" + 
							ArabicUtilities.reshape(mHelpText) + 
							"</p>" +
							"</body></html>";
					
					// A transparent background lets the layout behind the WebView show through.
					mHelpWebView.setBackgroundColor(Color.TRANSPARENT);
					mHelpWebView.loadData(data, "text/html", "utf-8");
				}
				
				HelpActivity.this.setProgressBarIndeterminateVisibility(false);
				HelpActivity.this.setProgressBarVisibility(false);
				break;
			case 1:
				// Sets every value from 0 to 9999 within a single message on the UI thread.
				for (int i = 0; i < 10000; i++) {
	    			HelpActivity.this.setProgress(i);				
	    		}
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onResume() {		
		super.onResume();
		// All views are looked up again on every resume, before any of them is configured.
		mLeftTextView = (TextView) findViewById(R.id.left_text);
		mRightTextView = (TextView) findViewById(R.id.right_text);
		
		TextView tvHeaderRight = (TextView)findViewById(R.id.headerRightTextView);
		TextView tvHeaderLeft = (TextView)findViewById(R.id.headerLeftTextView);
		ImageView ivAppLogo = (ImageView) findViewById(R.id.appLogoImageView);
		TextView appNameTextView = (TextView) findViewById(R.id.appNameTextView);
		mHelpHeadingTextView = (TextView)findViewById(R.id.helpHeadingTextView);
		mHelpTextView = (TextView)findViewById(R.id.helpTextView);
		mHelpWebView = (WebView) findViewById(R.id.helpWebView);
		TextView userPortalTextView = (TextView) findViewById(R.id.userPortalTextView);
		TextView emailTextView = (TextView) findViewById(R.id.emailTextView);
		TextView tvCopyRight = (TextView) findViewById(R.id.copyRightTextView);
		TextView tvBack = (TextView)findViewById(R.id.id_tv_Back);
	
		tvCopyRight.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		TextView tvPage1ImageTextView = (TextView)findViewById(R.id.pageIndicator1ImageTextView);
		// Tags 1 to 4 are read back by pageIndicatorOnClickListener as the target page index.
		tvPage1ImageTextView.setTag(1);
		TextView tvPage2ImageTextView = (TextView)findViewById(R.id.pageIndicator2ImageTextView);
		tvPage2ImageTextView.setTag(2);
		TextView tvPage3ImageTextView = (TextView)findViewById(R.id.pageIndicator3ImageTextView);
		tvPage3ImageTextView.setTag(3);
		TextView tvPage4ImageTextView = (TextView)findViewById(R.id.pageIndicator4ImageTextView);
		tvPage4ImageTextView.setTag(4);
		
		// In Arabic the title goes right and the Tahoma TextViews are shown while the WebView is
		// hidden; other languages use the left title and the WebView.
		if (Language.getLng().equalsIgnoreCase("ar"))
		{
			mRightTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			mRightTextView.setVisibility(TextView.VISIBLE);
			mLeftTextView.setVisibility(TextView.GONE);
			
			Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "tahoma.ttf");	
			mHelpHeadingTextView.setTypeface(tf);	
			mHelpTextView.setTypeface(tf);
			mHelpHeadingTextView.setVisibility(TextView.VISIBLE);
			mHelpTextView.setVisibility(TextView.VISIBLE);

			mHelpWebView.setVisibility(WebView.GONE);
		}
		else
		{
			mLeftTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.appTitle));
			mLeftTextView.setVisibility(TextView.VISIBLE);
			mRightTextView.setVisibility(TextView.GONE);
			mHelpHeadingTextView.setVisibility(TextView.GONE);
			mHelpTextView.setVisibility(TextView.GONE);
			mHelpWebView.setVisibility(WebView.VISIBLE);
		}

		tvPage1ImageTextView.setOnClickListener(pageIndicatorOnClickListener);
		tvPage2ImageTextView.setOnClickListener(pageIndicatorOnClickListener);
		tvPage3ImageTextView.setOnClickListener(pageIndicatorOnClickListener);
		tvPage4ImageTextView.setOnClickListener(pageIndicatorOnClickListener);

		switch (mPage.getIndex())
		{
		case 1:			
			mHelpText = Language.sAppLanguage.page1HelpText;			
			ivAppLogo.setVisibility(ImageView.VISIBLE);
			appNameTextView.setVisibility(TextView.VISIBLE);
			tvCopyRight.setVisibility(TextView.GONE);
			userPortalTextView.setVisibility(TextView.VISIBLE);
			tvPage1ImageTextView.setBackgroundResource(R.drawable.page_indicator_selected);
			tvPage1ImageTextView.setTypeface(null, Typeface.BOLD);
			tvPage1ImageTextView.setTextColor(Color.BLACK);
			break;
		case 2:
			mHeading = Language.sAppLanguage.page2HelpHeadingText;
			mHelpText = Language.sAppLanguage.page2HelpText;
			ivAppLogo.setVisibility(ImageView.GONE);
			appNameTextView.setVisibility(TextView.GONE);			
			tvCopyRight.setVisibility(TextView.GONE);
			userPortalTextView.setVisibility(TextView.GONE);
			tvPage2ImageTextView.setBackgroundResource(R.drawable.page_indicator_selector_light);
			tvPage2ImageTextView.setTypeface(null, Typeface.BOLD);
			tvPage2ImageTextView.setTextColor(Color.BLACK);
			break;
		case 3:
			mHeading = Language.sAppLanguage.page3HelpHeadingText;			
			mHelpText = Language.sAppLanguage.page3HelpText;			
			ivAppLogo.setVisibility(ImageView.GONE);
			appNameTextView.setVisibility(TextView.GONE);			
			tvCopyRight.setVisibility(TextView.GONE);
			userPortalTextView.setVisibility(TextView.GONE);
			tvPage3ImageTextView.setBackgroundResource(R.drawable.page_indicator_selector_light);
			tvPage3ImageTextView.setTypeface(null, Typeface.BOLD);
			tvPage3ImageTextView.setTextColor(Color.BLACK);
			break;
		case 4:
			mHeading = Language.sAppLanguage.page4HelpHeadingText;
			mHelpText = Language.sAppLanguage.page4HelpText;			
			ivAppLogo.setVisibility(ImageView.GONE);
			appNameTextView.setVisibility(TextView.GONE);
			tvCopyRight.setVisibility(TextView.VISIBLE);
			userPortalTextView.setVisibility(TextView.GONE);			
			tvPage4ImageTextView.setBackgroundResource(R.drawable.page_indicator_selector_light);
			tvPage4ImageTextView.setTypeface(null, Typeface.BOLD);
			tvPage4ImageTextView.setTextColor(Color.BLACK);
			emailTextView.setVisibility(TextView.VISIBLE);
			break;
		default:
			break;
		}

		tvHeaderRight.setText(ArabicUtilities.reshape(Language.sAppLanguage.help));
		// Gives a header such as "2/4"; the total of 4 matches the four indicators and the
		// wraparound in slideRight and slideLeft.
		tvHeaderLeft.setText(Integer.toString(mPage.getIndex()) + "/" + 
				Integer.toString(4));
		appNameTextView.setText(ArabicUtilities.reshape(Language.sAppLanguage.mobiBackupv1));
		
		// Computed before message 0 is posted, so the handler, which runs after onResume returns,
		// shows this page's text.
		mDetails = Html.fromHtml(ArabicUtilities.reshape(mHelpText));
		mHandler.sendEmptyMessage(0);

		tvBack.setText(ArabicUtilities.reshape(Language.sAppLanguage.mBackButton));		
		
		tvCopyRight.setText(R.string.tx_about_IxteVo_GSM_Solutions);
	}
	
	View.OnClickListener pageIndicatorOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) 
		{	
			// Reads the tag set in onResume. Tapping the current page does nothing; any other page
			// replaces this activity with a new one that carries only its index.
			int index = Integer.valueOf(v.getTag().toString());
			if (mPage.getIndex() != index)
			{
				finish();
				Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
				intent.putExtra("index", index);
				startActivityForResult(intent, 0);
			}			
		}
	};
	
	/**
	 * Moves to the next page and wraps 4 back to 1, e.g. index 2 becomes 3. finish only marks this
	 * activity for closing, so starting the intent afterwards still works.
	 */
	private void slideRight()
	{	
		finish();
		Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
		if (mPage.getIndex() == 4)
			mPage.setIndex(1);
		else
			mPage.setIndex(mPage.getIndex() + 1);
		
		intent.putExtra("index", mPage.getIndex());
		startActivity(intent);			
	}
	
	/**
	 * Moves to the previous page and wraps 1 to 4, e.g. index 3 becomes 2.
	 */
	private void slideLeft()
	{
		finish();
		Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
		if (mPage.getIndex() == 1)
			mPage.setIndex(4);
		else
			mPage.setIndex(mPage.getIndex() - 1);
				
		intent.putExtra("index", mPage.getIndex());
		startActivity(intent);
	}

	class GestureDetectorX extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			// Either event can be null, so the fling is ignored rather than risk a
			// NullPointerException.
			if (e1 == null || e2 == null)
				return false;
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// A right-to-left swipe, e.g. from x=400 to x=200, gives 200 > 120 and opens the next
			// page; a left-to-right swipe opens the previous one. Each transition is overridden
			// right after the new activity is started.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				slideRight();				
				HelpActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

				slideLeft();				
				HelpActivity.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			}
			// Returns false even when a page change was started.
			return false;
		}

	}
	
	/**
	 * Has the public void method taking a View that an XML android:onClick attribute requires; it
	 * closes the help page.
	 */
	public void OnClickBackTextView(View v)
	{
		finish();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean result = true;
		// When this activity is embedded in a parent, the parent builds the menu; otherwise the
		// tab menu is inflated here.
		if (getParent() != null)
			result = getParent().onCreateOptionsMenu(menu);
		else
			// Inflate the tab menu.
			getMenuInflater().inflate(R.menu.tabmenu, menu);
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Settings opens PreferencesActivity; any other item goes to the superclass.
		switch (item.getItemId()) {
		case R.id.id_Tabmenu_Settings:
			Intent intent = new Intent(getApplicationContext(), PreferencesActivity.class);
			startActivity(intent);
			break;

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
	}

}
