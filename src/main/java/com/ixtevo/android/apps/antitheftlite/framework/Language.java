/*
 * Holds one set of interface text as public string fields and a static factory that picks which
 * language subclass to build. The factory reads the shared static code `lng`. It creates
 * `LanguageEn` when that code is exactly "en" and `LanguageAr` for any other value. It stores the
 * result in `sAppLanguage` and also returns it. Callers must set the code with `setLng` before
 * calling `getLanguageInstans`, because the factory only reads the code at the moment it runs.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

/**
 * Every text field starts as an empty string, so any field that a subclass leaves unset yields ""
 * rather than null. Code that displays or concatenates these fields therefore never meets a null
 * from this class's own initial values.
 */
public abstract class Language
{
	/**
	 * Stays null until `getLanguageInstans` runs for the first time. Reading it before then gives
	 * null, so code that uses this field directly depends on the factory having been called first.
	 */
	public static Language sAppLanguage=null;
	/**
	 * Static and package-private, so one code is shared across the whole process and any class in
	 * this package can also change it directly, without going through `setLng`.
	 */
	static String lng="en";
	
	public static String getLng() 
	{
		return lng;
	}

	/**
	 * Only stores the code and leaves `sAppLanguage` untouched. Switching language therefore needs
	 * a later call to `getLanguageInstans`, or the old instance stays in use. Passing null is
	 * stored as it is and makes the next `getLanguageInstans` call throw a `NullPointerException`.
	 */
	public static void setLng(String lng) 
	{
		Language.lng = lng;
	}

	/**
	 * Builds a fresh instance on every call instead of reusing `sAppLanguage`. Any earlier
	 * reference a caller kept keeps pointing at the old object and its strings.
	 */
	public static Language getLanguageInstans()
	{						
		// The comparison is exact and case-sensitive. For example, "en" selects English, while
		// "EN", "en-US" or "fr" all fall to the Arabic branch. A null code throws here, because
		// `equals` is called on it.
		if (Language.lng.equals("en"))
		{
			Language.sAppLanguage = new LanguageEn();			
		}
		else
		{
			Language.sAppLanguage = new LanguageAr();
		}
		return Language.sAppLanguage;
	}
	

	
	/**
	 * These fields are public and mutable, so any holder of the instance can overwrite a string,
	 * and the change is seen by every other user of that same instance.
	 */
	public String lockAndWipe="";
	public String mobiBackupv1="";
	public String appTitle="";
	public String sharedVia ="";
	public String sharedViaAntiTheft ="";
	public String schedulingautoUploadTitle="";
	public String schedulingautoRetrieveTitle="";
	public String uploadsmsTitle="";
	public String reterivesmsTitle="";
	public String inboxsmsreteriveTitle="";
	public String sentsmsretreiveTitle="";	
	public String inboxsmsuploadTitle="";
	public String sentsmsuploadTitle="";	
	public String about = "";
	public String help = "";

	/**
	 * Distinct fields below can carry near-identical text, such as `password` and `enterPassword`,
	 * or `newPassword` and `newPinPassword`. Each must be set on its own, because none of them is
	 * derived from another.
	 */
	public String enterUserName = "";
	public String userName = "";
	public String userId = "";
	public String password = "";
	public String confirmPassword = "";
	public String firstName = "";
	public String lastName = "";
	public String e_mail = "";
	public String enterValidE_mail = "";
	public String enterPassword = "";
	public String newPassword = "";
	public String oldPassword = "";
	public String confirmNewPassword = "";
	
	public String changePassword = "";
	public String changeLanguage = "";
	public String userportal = "";
	public String login = "";
	
	public String forgetPassword = "";
	public String gettingPassword = "";		
	public String changingPassword = "";
	public String passwordCantBeChanged = "";
	public String enteredPasswordsDoNotMatch = "";
	public String register = "";	
	
	public String invalidReplyFromServerOrNoNetwork = "";
	public String authenticatingUser = "";
	public String registringUser = "";
	public String registerSuccessfully = "";
	public String registrationFailaid = "";
	
	public String searchCountry = "";
	public String ok = "";
	public String cancel = "";

	/**
	 * `mBackButton` and `back` are separate fields, so setting one leaves the other at "".
	 */
	public String mBackButton = "";
	public String change = "";
	public String back = "";
	public String upload = "";
	public String retrieve = "";
	public String explore = "";
	public String keepIt = "";
	public String getIt = "";
	
	public String uploadSMS = "";
	public String uploadSMSsms = "";
	public String retrieveSMS = "";
	public String retrieveSMSsms = "";
	public String exploreSMS = "";
	public String keepingSMSOnServer = "";
	public String checkYourNetworkSMSCantBeGetFromServer = "";
	public String gettingUserBackupListFromServer = "";
	public String aboutText = "";
	public String page2HelpHeadingText = "";
	public String page3HelpHeadingText = "";
	public String page4HelpHeadingText = "";
	public String helpText = "";
	
	
	/**
	 * Java names are case-sensitive, so `history`, `mhistory` and `mHistory` are three independent
	 * fields, each empty until assigned. The same holds for `mpurchase` and `mPurchase` further
	 * down.
	 */
	public String history = "";
	public String Search = "";
	public String MarkAll = "";
	public String UnMarkAll = "";
	
	public String prefCategoryTitle = "";
	
	public String selectLanguage = "";
		
	/**
	 * Some fields here start with a capital letter (`Sent`, `Inbox`, `SMS`). That changes nothing
	 * about how they work: they are ordinary instance fields like the rest.
	 */
	public String Sent = "";
	public String Inbox = "";
	public String thereAreNoSMSInYourInbox = "";
	public String thereAreNoSMSInYourSentBox = "";
	public String thereAreNoSMSOnServer = "";
	public String gettingSMSFromServer = "";
	public String SMSWith = "";
	public String name = "";
	public String phoneNumber = "";
	public String isAlreadyExist = "";
	public String kindlySelectTheOption = "";
	public String doThisForAll = "";
	public String SMS = "";
	public String replaceIt = "";
	public String keepCopy = "";
	public String copyingSMS = "";
	public String replacingWithNewSMS = "";
	public String checkYourNetworkSMSCantBeKeepOnServer = "";
	public String willBeAvailableInPaidVersion = "";
	public String kindlySelectASMS = "";
	public String itMayTakeTimetoUploadSMS = "";
	public String itMayTakeTimetoRetrieveSMS = "";
	public String downloadSMS = "";

	/**
	 * `Package` is an ordinary field name. It compiles because Java keywords are lowercase and
	 * this name starts with a capital letter.
	 */
	public String changePackage = "";
	public String processing = "";
	public String gettingPackages = "";
	public String changingPackage = "";
	public String Package = "";

	public String mRetrieveSuccessMessage = "";
	public String mUploadSucessMessage = "";
	public String downLoading = "";
	public String retrieving = "";
	public String upLoading = "";
	public String moreApps = "";

	
	
	public String mMobiTicker = "";
	

	public String mSmartSMSBackup = "";
	public String mSmartImageVideoBackup = "";
	public String mSmartContactsBackup = "";
	public String mSmartSMSBackupdg = "";
	public String mSmartContactsBackupdg= "";
	public String mSmartImageVideoBackupdg = "";
	
	
	public String mpurchase = "";
	public String mhistory = "";  
	public String pinCodeHint = "";
	
	/**
	 * The caption fields here and the message fields below form parallel groups, for example
	 * `mPurchaseFailedCaption` and `mPurchaseFailedMessage`. Each one is assigned separately, so
	 * one can be filled while its partner stays "".
	 */
	public String mPurchaseSuccessfulCaption="";
	public String mPurchaseFailedCaption = "";
	public String mPurchaseDuplicateCaption = "";
	public String mPurchaseSentToServer= "";
	public String mPurchaseVerificationInProcess ="";
	public String mPurchaseCancelledCaption = "";
	public String mPurchaseRefundedCaption = "";
	public String mPurchasePendingCaption = "";
	public String mOrderDate = "";
	public String mOrderId = "";
	public String mOrderStatus ="";
	public String mPrice = "";
	public String mOrderValidity = "";
	public String mSMSUploaded = "";
	
	
	public String mPurchaseSuccessMessage= "";
	public String mPurchaseFailedMessage = "";
	public String mPurchaseDuplicateMessage = "";
	public String mPurchaseRefundMessage= "";
	public String mPurchaseCancelledMessage ="";
	public String mPurchasePendingMessage ="";
	public String mNoPackagesFound ="";
	
	
	public String mRetry = "";
	public String mBilling = "";
	public String mHistory = "";
	public String mPurchase = "";
	public String mSMSDownloaded = "";
	public String mLoadingHistory = "";
	public String mExpiryDate = "";
	public String mNoBillingHistoryFound = "";
	
	public String mNotificationPurchased = "";
	public String mNotificationCancelled = "";
	public String mNotificationRefunded = "";
	public String mNotificationPending = "";
	public String mNotificationDuplicate = "";
	public String mNotificationFailed = "";
	public String mNotificationBillingNotSupported = "";
	
	
	/**
	 * `mbillinghistory` is yet another field that differs from `mHistory` and `history` only in
	 * letters and case, and it is not linked to them.
	 */
	public String mbillinghistory = "";
	
	public String mNoName= "";
	public String mUserNameAndPasswordHasBeenMatched= "";
	public String mUserNameOrPasswordIsIncorrect= "";
	public String mUserHasBeenRegisteredSuccessfully= "";
	public String mUserIsNotRegistereSuccessfully= "";
	public String mInvalidEmailOrEmailDoesNotExist= "";
	public String mUserNameAlreadyExists= "";
	public String mHaveNoSMSOnServer= "";
	public String mWrongBackupType= "";
	public String mSMSIdRetrieveSuccessfully= "";
	public String mSessionExpiredPleaseLogin= "";
	public String mYourLimitOfRetrievingSMSIsOver= "";
	public String mYourPackageIsExpired= "";
	public String mSMSAreNotAvailable= "";
	public String mSMSHasBeenSavedOnServer= "";
	public String mSMSAlreadyExistsOnServer= "";
	
	public String mDeleteSms = "";
	public String mDelete = "";
	public String mDeleting = "";
	public String mDeleteSmsFromPhone = "";
	public String mDeleteSmsFromServer ="";
	
	public String mSmsAreDeletedSuccessfully = "";
	public String scheduling ="";
				
	/**
	 * `mCancelButton` is independent of `cancel`, and `mYes` and `mNo` below are likewise
	 * independent of `ok`. A subclass has to set each one it uses.
	 */
	public String mCopyAll= "";
	public String mReplaceAll= "";
	public String mSaveButton= "";
	public String mCancelButton= "";
	
	/**
	 * Each schedule option has a matching "at" field further down, for example `mDaily` and
	 * `mScheduleDailyAt`. Nothing in this class ties the two of a pair together.
	 */
	public String mManual= "";
	public String mDaily= "";
	public String mWeekly= "";
	public String mMonthly= "";
	public String mYearly= "";
	
	public String mMessage= "";
	public String mHeading= "";

	
	public String mScheduleOnceAt= "";
	public String mScheduleDailyAt= "";
	public String mScheduleWeeklyAt= "";
	public String mScheduleMonthlyAt= "";
	public String mScheduleYearlyAt= "";
	public String mSavedsuccessfully ="";
	
	public String mAutoUpload ="";
	public String mAutoRetrieve ="";
	
	public String mUserNameDoeseNotExistPleaseRegister= "";
	public String mInvalidEmailAddress= "";
	public String mDoYouWantToCancelTheOperation =  "";
	public String mYes = "";
	public String mNo = "";
	
	public String mUploads = "";
	public String mRetrieves = "";
	
	public String page1HelpText = "";
	public String page2HelpText = "";
	public String page3HelpText = "";
	
	public String page4HelpText = "";
	
	/**
	 * The PIN text spans several overlapping fields, such as `oldPinPassword` and `oldPinCode`, or
	 * `newPinPassword` and `newPinCode`. Each stays "" unless it is assigned.
	 */
	public String lock="";
	public String oldPinPassword="";
	public String confirmNewPinPassword="";
	public String changePinPassword="";
	
	public String newPinPassword="";
	public String pinchange="";
	public String addAdminExtraAppText="";
	public String pinLabel="";
	public String resetPinCode = "";
	public String settings = ""; 
	public String oldPinCode = ""; 
	public String newPinCode = ""; 
	public String confirmNewPinCode = "";
	
	public String mPinlockSettings = "";
	public String mShare = "";
	public String mFillAllFields = "";
	public String mInvalidDigits = "";
	public String mNewPinIsChanged  = "";
	public String mOldPinIsNotCorrent = "";
	public String mNewPinIsNotmatched  = "";
	public String mSettingsSaved  = "";
	public String mLockScreenAfterResume   = "";
	public String mLockScreenAfterProcessing   = "";
	public String mScreenLocked   = "";
	public String mUnlock   = "";
	
	/**
	 * These fields are declared last but are read the same way as the rest: only through an
	 * instance returned by `getLanguageInstans`, or through `sAppLanguage` once that call has run.
	 */
	public String passwordSettings   = "";
	public String languageSettings   = "";
	public String mImages = "";
	public String mVideos = "";
	
}
