/*
 * Fills one object with the English wording of the app's on-screen labels, messages and help
 * pages. The fields are inherited from Language, and the constructor calls setValues, which gives
 * each field a literal string in one straight pass, so the instance is complete once construction
 * returns. There is no logic beyond the order of the assignments: when a field is set twice, the
 * last value is the one that stays.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

/**
 * Every name assigned below that is not declared in this class must be a field on Language, so a
 * new label needs a field there and an assignment here.
 */
public class LanguageEn extends Language 
{
	public LanguageEn()
	{
		// Because setValues is private it cannot be overridden, so this call always runs exactly
		// the assignments below while the object is being built.
		setValues();
	}
	/**
	 * Runs the assignments from top to bottom, and a field assigned twice keeps only its later
	 * value. For example, mPurchaseFailedCaption ends as "Purchase Failed", not the longer text
	 * set first.
	 */
	private void setValues()
	{
		// Three independent fields carry the app name, one of them with a version suffix, so
		// renaming means editing all three.
		lockAndWipe = "Anti Theft Lite";
		mobiBackupv1 = "Anti Theft Lite v1.1";
        appTitle = "Anti Theft Lite";
        sharedViaAntiTheft="Shared via AntiTheftLite";
        mSmartSMSBackup = "الناسخ الاحتياطي للرسائل";
        mSmartImageVideoBackup = "الناسخ الاحتياطي للصور/الفيديو";
        // Screen titles use " > " to put a section before the action inside it. For example,
        // "Inbox > Upload Sms" pairs the Inbox section with its upload action.
        schedulingautoUploadTitle="Scheduling > Auto Upload";
        schedulingautoRetrieveTitle="Scheduling > Auto Retrieve";
        uploadsmsTitle = "Upload";
        reterivesmsTitle = "Retrieve";
        inboxsmsreteriveTitle = "Inbox > Retrieve Sms";
        sentsmsretreiveTitle = "Sent > Retrieve Sms";
        inboxsmsuploadTitle = "Inbox > Upload Sms";
        sentsmsuploadTitle = "Sent > Upload Sms";
        sharedVia = "Shared Via:";
		about = "About";
		help = "Help";
		moreApps = "More Apps";
		mSmartContactsBackup = "الناسخ الاحتياطي للأرقام";
		// The fields with the dg suffix are separate from mSmartSMSBackup, mSmartContactsBackup
		// and mSmartImageVideoBackup, so editing one group leaves the other unchanged.
		mSmartSMSBackupdg="Sms Backup";
		mSmartContactsBackupdg="Contacts Backup";
		mSmartImageVideoBackupdg="Image/Video Backup";		
		
		// Labels and prompts for the registration, login and password-change forms.
		enterUserName = "Enter user name";
		userName = "User name";
		userId = "User Id";
		password = "Password";
		confirmPassword = "Confirm";
		firstName = "First name";
		lastName = "Last name";
		e_mail = "E-mail";
		enterValidE_mail = "Enter valid E-mail";
		enterPassword = "Enter Password";
		newPassword="New Password";
		oldPassword="Old Password";
		confirmNewPassword ="Confirm New Password";
		changePassword="Change Password";
		
		// gettingPassword and changingPassword are progress wording. passwordCantBeChanged and
		// enteredPasswordsDoNotMatch are result messages for the same flow.
		login = "Login";
		forgetPassword = "Forget password";
		gettingPassword = "Getting password";
		changingPassword = "Changing Password";
		passwordCantBeChanged = "Password can't be changed";
		enteredPasswordsDoNotMatch= "New entered passwords do not match";
		register = "Register";
		
		invalidReplyFromServerOrNoNetwork = "Invalid reply from server or no network";
		authenticatingUser = "Authenticating User";
		registringUser = "Registering User";
		registerSuccessfully = "Register successfully";
		registrationFailaid = "Registration failed";
		searchCountry="Search Country";
		// Generic button and action words. ok is lower case as written, and field names such as
		// Sent, Inbox, Search, MarkAll and UnMarkAll start with a capital and must be referenced
		// with that exact case.
		ok = "ok";
		cancel = "Cancel"; 
		change = "Change";
		back = "Back";
		upload = "Upload"; 
		retrieve = "Retrieve"; 
		Sent = "Sent";
		Inbox = "Inbox";
		explore = "Explore"; 
		changeLanguage = "Change Language";
		Search = "Search"; 
		MarkAll = "MarkAll"; 
		UnMarkAll = "UnMarkAll"; 
		
		// mpurchase and mhistory are different fields from mPurchase and mHistory, assigned
		// further down, because Java names are case sensitive.
		prefCategoryTitle="Language";
		selectLanguage="Select Language";
		mpurchase="Purchase";
		mhistory="History";
		
		keepIt="Keep it";
		getIt="Get it";
		
		// uploadSMS and retrieveSMS hold the bare verbs, while uploadSMSsms and retrieveSMSsms add
		// "Sms", giving two label lengths for the same actions.
		uploadSMS = "Upload";         
        retrieveSMS = "Retrieve";
        
        uploadSMSsms = "Upload Sms";         
        retrieveSMSsms = "Retrieve Sms";
        
        exploreSMS = "Explore";                        
		
        keepingSMSOnServer = "Uploading Sms on server";                             
        // This text is identical to checkYourNetworkSMSCantBeKeepOnServer below, but the two are
        // separate fields, so a wording change must be made in both.
        checkYourNetworkSMSCantBeGetFromServer = "Check your network settings unable to communicate with the server.";        
        gettingUserBackupListFromServer = "Getting user backup list from server";
        
		// One string joined from pieces with +. Each piece except the last ends in a space or a
		// </br> tag so words do not run together, and the tags should be kept intact when
		// rewording.
		aboutText = "Anti Theft Lite contains proprietary of Acme Mobile. Acme Mobile's Anti Theft Lite application "+
		"is the simple and easy way to Lock Handset Get the Silent Backup Remotely Wipe the Contacts, SMS and Images and "+
		"gets the Handheld Location. Beside these features Customer can get the current Location of the handset and also "+
		"the theft Alarm which will buzz once user will select this option through the User Portal. Once theft alarm will be "+
		"buzzed application will also take the pictures through the handset camera which will be uploaded to the server.</br>"+
		"User can log on to the web portal In order to avail all the features of  Anti Theft Lite Application. For the "+
		"successful execution of these features handheld should have Data service (GPRS/EDGE/Wifi) activated/enabled. "+
		"Through the Web portal User can also View Data from the backup taken over the Server.</br>"+
		"Acme Mobile reserves the rights of Anti Theft Lite Application "+
		"and not responsible if any area is not marked in Google maps or device does not connected to GPRS/EDGE.WiFi due to any technical reason.";
		
		// Empty-state messages for the inbox, the sent box and the server list, followed by labels
		// for a message's counterpart name and number.
		thereAreNoSMSInYourInbox = "You have no Sms in your inbox.";                                        
		thereAreNoSMSInYourSentBox = "You have no Sms in your Sent Box.";                                        
		thereAreNoSMSOnServer = "You have no Sms on server.";                                        
		gettingSMSFromServer = "Retrieving Sms from server";                                        
		SMSWith = "Sms with";                                        
		name = "Name";                                        
		phoneNumber = "Phone number";    
		
		// isAlreadyExist starts in lower case and SMS is just "Sms.", so these read as fragments.
		// Rewording them can change any sentence built from them.
		isAlreadyExist = "is already exist";
		kindlySelectTheOption = "Kindly select the option";
		doThisForAll = "Do this for all";
		SMS = "Sms.";
		replaceIt = "Replace it";
		keepCopy = "Keep copy";
		
		copyingSMS = "Copying Sms";
		replacingWithNewSMS = "Replacing with new Sms";
		
		checkYourNetworkSMSCantBeKeepOnServer = "Check your network settings unable to communicate with the server.";
		
		// Limits, download and package or billing wording.
		willBeAvailableInPaidVersion = "Will be available in paid version";
		kindlySelectASMS = "Kindly select a Sms";
		itMayTakeTimetoUploadSMS = "It may take time to upload Sms";
		itMayTakeTimetoRetrieveSMS = "It may take time to retrieve Sms";
		downloadSMS = "Download Sms";                                 
        changePackage = "Billing";
        processing = "Processing";                                                                 
        gettingPackages = "Getting packages";
        changingPackage = "Changing package";
        Package = "Package";
        
        // These success messages stop after the verb, as in "You have successfully Uploaded", with
        // no object in the text itself.
        mRetrieveSuccessMessage="You have successfully Retrieved";
        mUploadSucessMessage="You have successfully Uploaded";
		
		
		
		downLoading = "Downloading";
		retrieving = "Retrieving";
		upLoading = "Uploading";
		
		// First assignments of the purchase captions, order labels and mSMSUploaded. Every one of
		// them is assigned again in the block that follows, so mPurchaseDuplicateCaption, for
		// example, ends as "Purchase Duplicate" rather than the text here.
		mPurchaseSuccessfulCaption ="Purchased Successfully";
		mPurchaseFailedCaption ="An Error has been occurred Purchase process Failed";
		mPurchaseDuplicateCaption = "Duplicate Purchase Transaction ID already availed";
		mPurchaseSentToServer ="Purchase has been Successfully Sent to the Server";
		mPurchaseVerificationInProcess = "Purchase in Process Please Wait";
		mPurchaseCancelledCaption ="Purchase Cancelled";
		mPurchaseRefundedCaption="Purchase Refunded";
		
		mPurchasePendingCaption="Please wait Purchase verification process is in progress";
		mOrderDate="Order date";
		mOrderId="Order id";
		mOrderStatus="Order Status";
		mPrice="Price";
		mOrderValidity="Order Validity";
		
		mSMSUploaded="Sms uploaded";
		// These are the values left in place once setValues returns. Each caption pairs with a
		// longer message field, such as mPurchaseCancelledCaption with mPurchaseCancelledMessage.
		mPurchaseSuccessfulCaption = "Purchased Successfully";
		mPurchaseSuccessMessage = "You have successfully purchased the package.";
		
		mPurchaseFailedCaption = "Purchase Failed";
		mPurchaseFailedMessage = "An Error has been occurred, Purchase process Failed.";
		
		mPurchaseDuplicateCaption = "Purchase Duplicate";
		mPurchaseDuplicateMessage = "Duplicate Purchase Transaction ID already availed.";
		
		mPurchaseSentToServer = "Purchase has been Successfully Sent to the Server";
		mPurchaseVerificationInProcess = "Purchase in Process Please Wait";
		
		mPurchaseCancelledCaption = "Purchase Cancelled";
		mPurchaseCancelledMessage = "You have cancelled the purchase";
		
		mPurchaseRefundedCaption = "Purchase Refunded";
		mPurchaseRefundMessage = "You have been refunded.";
		
		mPurchasePendingCaption = "Purcahse Pending";
		mPurchasePendingMessage = "Please wait Purchase verification process is in progress";
		
		mOrderDate = "Order date";
		mOrderId = "Order id";
		mOrderStatus = "Order Status";
		mPrice = "Price";
		mOrderValidity = "Order Validity";
		
		mSMSUploaded = "Sms uploaded";
		// Billing screen labels and notification titles. The mNotification fields repeat the
		// caption wording but are separate fields.
		mNoPackagesFound = "No Packages found.";
		mRetry = "Retry";
		mBilling = "Billing";
		mHistory = "History";
		mPurchase = "Purchase";
		mMobiTicker="موبي  تيكر";
		mSMSDownloaded="Downloading Contatcts...";
		mLoadingHistory = "Loading History";
		mExpiryDate = "Expiry Date";
		mNoBillingHistoryFound = "No billing history found.";
		mNotificationPurchased = "Purchased Successfully";
		mNotificationCancelled = "Purchase Cancelled";
		mNotificationRefunded = "Purchase Refunded";
		mNotificationPending = "Purchase Pending";
		mNotificationDuplicate = "Purchase Duplicate";
		mNotificationFailed = "Purchase Failed";
		mNotificationBillingNotSupported = "Billing not supported";
		mbillinghistory="Billing History";
		mNoName ="No Name";
		
		
		// Messages for outcomes of login, registration and password recovery.
		mUserNameAndPasswordHasBeenMatched="User name and password has been matched";
		mUserNameOrPasswordIsIncorrect="User name or password is incorrect";
		mUserHasBeenRegisteredSuccessfully="User has been registered successfully, Your Password has been sent to your Email";
		mUserIsNotRegistereSuccessfully="User is not registered successfully";
		mInvalidEmailOrEmailDoesNotExist="Invalid Email or Email does not exist";
		mUserNameAlreadyExists="User name already exists";
				
		mHaveNoSMSOnServer="You have no Sms on server";
		mWrongBackupType="Wrong backup type";
		mSMSIdRetrieveSuccessfully="Sms id(s) retrieve successfully";
		mSessionExpiredPleaseLogin="Session expired, please LoginActivity";
		
		
		
		
		// Both limit messages end by offering to buy a package, and the wording differs only in
		// the reason given.
		mYourLimitOfRetrievingSMSIsOver = "Your limit of retrieving Sms is over, to retrieve more Sms, you can buy a package";
	    mYourPackageIsExpired = "Your package is expired, to retrieve more Sms, you can buy a package";
	    mSMSAreNotAvailable = "Sms are not available";
	    mSMSHasBeenSavedOnServer = "Sms have been saved on server successfully";
	    mSMSAlreadyExistsOnServer = "Sms already exists on server";
	    
	    // Delete labels, progress text and result text for removing Sms from the phone and the
	    // server.
	    mDeleteSms = "Delete Sms";
	    mDelete = "Delete";
	    mDeleting = "Deleting";
	    mDeleteSmsFromPhone = "Delete sms from phone";
	    mDeleteSmsFromServer = "Sms(s) delete from the server";
	    mSmsAreDeletedSuccessfully = "Sms(s) deleted successfully";
	    mCopyAll = "Copy all";
	    mReplaceAll = "Replace all";
	    
	    // mCopyAll and mReplaceAll below get the same text as their first assignment, so their
	    // final values are unchanged.
	    scheduling = "Scheduling";	
	    mSaveButton = "Save";
	    mCancelButton = "Cancel";
	    mBackButton = "Back to Home";
	    mCopyAll = "Copy all";
	    mReplaceAll = "Replace all";
	    
	    // Recurrence choices for scheduling; mManual reads "Only once", matching the once-only
	    // schedule text.
	    mManual = "Only once";
	    mDaily = "Daily";
	    mWeekly = "Weekly";
	    mMonthly = "Monthly";
	    mYearly = "Yearly";
	    mMessage = "Saving...";
	    mHeading = "Backup Schedule";
	    // Each schedule prefix ends with "at " so that appended text stays separated. For example,
	    // "Daily Schedule Sms at " followed by "10:00" reads "Daily Schedule Sms at 10:00".
	    mScheduleOnceAt = "Only Once Schedule Sms at ";
	    mScheduleDailyAt = "Daily Schedule Sms at ";
	    mScheduleWeeklyAt = "Weekly Schedule Sms at ";
	    mScheduleMonthlyAt = "Monthly Schedule Sms at ";
	    mScheduleYearlyAt = "Yearly Schedule Sms at ";
	    mSavedsuccessfully = "Schedule saved successfully.";
	    
	    // Titles for the automatic upload and retrieve modes.
	    mAutoUpload = "Auto Upload";
	    mAutoRetrieve = "Auto Retrieve";
	    
	    mUserNameDoeseNotExistPleaseRegister="User name does not exist, please Register";
	    mInvalidEmailAddress="Invalid email address";
	    
	    // Confirmation prompt with its yes and no answers.
	    mDoYouWantToCancelTheOperation = "Do you want to cancel the operation";
	    mYes = "Yes";
	    mNo = "No";
	    
	    // pinchange is assigned again with the same text in the settings block below, and that
	    // later line holds the value that remains.
	    lock = "Pin Lock";
	    oldPinPassword = "Old Pin password";
	    confirmNewPinPassword = "Confirm new Pin password";
	    changePinPassword = "Change Pin Password";
	    newPinPassword = "New Pin Password";
	    pinchange = "Pin Change";
	    
	    // Counter labels and the portal link caption.
	    mUploads="Uploads";
		mRetrieves="Retrieves";
		userportal="Subscriber Portal";
		
		
		
		// Explanatory text about the permissions the portal features rely on, written as a single
		// sentence pair.
		addAdminExtraAppText="By activating above permissions, User will be authorizing himself to access Anti Theft Lite functionalities from web portal.  User can take backup and wipe his device in case of loss/stolen.";
//help
		
		page1HelpText="<b>Anti Theft Lite</b> is designed to facilitate the customer to protect his Private Data and locate his Handheld. Customer can install the application from the Android Market and after Registration he will get a User ID and Password which he will use to Login on the Anti Theft Lite Website to avail the application features.</br></br>"+
					  "<b>User Portal:</b> </br></br>"+
					  "User can log on to the web portal in order to avail all the features of  Anti Theft Lite Application. For the successful execution of these features handheld should have Data service (GPRS/EDGE/Wifi) activated/enabled. Through the Web portal User can also View his Data which he took through online backup. </br></br>"+
					 "The Web Access URL Is:";
		
		// The help pages are long strings using <b> for headings and </br> for breaks.
		// page1HelpText above ends with "The Web Access URL Is:" and carries no address itself.
		page2HelpText ="After login to User Portal, customer will find the following options:</br></br>"+
					   "<b>Remote Backup (Invisible):</b> </br></br>After logging to profile on user portal, User can click on \"Backup\" button to take the backup of data on handset. \"Backup\" option on portal will ask the customer to select what he wants to take the backup e.g. Contacts, SMS, Images or All.</br></br>"+
					   "<b>Wipe Handheld (Invisible):</b></br></br>After logging to profile on user portal, User can click on \"Wipe\" button to wipe the data on handset. After clicking on \"Wipe\" user will be asked to choose what he wants to delete/wipe from Contacts/SMS/Images/All.</br></br>"+
				       "<b>Lock Device (Invisible):</b> </br></br>User can lock his device by clicking this option from portal and thus a thief will not be able to perform any activity. While clicking on \"Lock Device\" option from portal it will ask user to enter his password, this password will be used to unlock the device.</br></br>"+
	               	   "<b>Theft Alarm and Pictures Capturing:</b></br></br>This feature will play a loud siren/buzz whenever user will on this option from portal. This will help the user to locate his handset in case of stolen but device should be in WiFi zone.</br>";
	
		// Page three covers location, sharing and password change.
		page3HelpText ="<b>Get location (on map):</b></br></br>After logging to profile on user portal, User can get the current location of the Handheld. User can also get a view on Google map.  He can not only get the name of area. Handheld should be connected to WiFi or GPRS.</br></br>" +
					   "<b>Share:</b></br></br>Through this Feature on application, User can share the Application to download with his Friends and Family members via email and social Apps like Facebook, twitter. Through this Feature User can share the Application to download with his Friends and Family members via email and social Apps like Facebook, twitter.</br></br>"+
					   "<b>Change password:</b> </br></br>This option is used to change the password. User will get an auto generated password on the email which he used during the registration process. User can also change his password from Change Password option.</br>";				
	     
		// This text ends with "contact us at:" and contains no contact details after that colon.
		page4HelpText = "<b>Note:</b></br></br>Application keeps the Backup of all the Basic fields available in the Phone Book."+
						"If user clicks on any option and there is no WiFi or GPRS then application will keep checking the status of WiFi/GPRS after "+
						 "every 15 minutes till the message/command expired/br>"+ 
						 "To perfrom any remote activity from portal, Device should be connected with WiFi/GPRS"+
						 "</br>In case of any help required you can contact us at:";

		// The 4-digit length here and the 0000 default in pinCodeHint are only wording; nothing in
		// this class sets or checks a PIN.
		pinLabel = "Please enter 4 digits pin code.";
		settings = "Settings";
		resetPinCode = "Reset PIN Code";
		oldPinCode = "Enter Old PIN Code";
		newPinCode = "Enter New PIN Code";
		confirmNewPinCode = "Confirm New PIN Code";
		pinchange = "Pin Change";
		// Labels for PIN settings, validation results and the lock screen options.
		mPinlockSettings = "PIN lock settings";
		mShare = "Share";
		mFillAllFields = "Fill all the fields";
		mInvalidDigits = "Invalid digit(s)";
		mNewPinIsChanged = "New PIN has been changed";
		mOldPinIsNotCorrent = "Old PIN is incorrect";
		mNewPinIsNotmatched = "New PIN Mismatch";
		mSettingsSaved = "Settings Saved";
		mLockScreenAfterResume = "Lock screen after resume";
		mLockScreenAfterProcessing = "Lock screen after Processing";
		mScreenLocked = "Screen Locked";
		mUnlock = "Unlock";
	    
		// Headings for the password and language settings sections.
		passwordSettings = "Password Settings";
		languageSettings = "Language Settings";
		
		pinCodeHint = "Hint: If you have not changed your PIN; Default PIN Code is 0000.";
		
		// Media type labels used alongside the image and video backup texts.
		mImages="Images";
		mVideos="Videos";
 
		
		
		
}
}
