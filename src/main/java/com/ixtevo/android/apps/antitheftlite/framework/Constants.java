/*
 * Groups fixed string keys, command names, content and folder names and parser markers into nested
 * holder classes, plus an enum that gives each app variant a numeric code. The holders are inner
 * classes, but their fields are compile-time constants, so they are read without an instance, as
 * ForgetPasswordParser does with Constants.Parser.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

public class Constants {	
	public enum AppName
	{
		ANTI_THEFT_LITE_EN(1),
		ANTI_THEFT_LITE_AR(2);
		
		/**
		 * Set once per constant through the private constructor, so ANTI_THEFT_LITE_EN.getCode()
		 * returns 1 and ANTI_THEFT_LITE_AR.getCode() returns 2.
		 */
		private int code;
		private AppName(int c) {
			code = c;
		}

		public int getCode() {
			return code;
		}
	}
	
	public class Keys {
		public static final String ADDRESS = "address";
		public static final String COUNTRY_CODE = "country_code";
		public static final String COUNTRY_NAME = "country_name";
		public static final String LATITUDE = "latitude";
		public static final String LONGITUDE = "longitude";
		public static final String TICKS = "ticks";
		
		public static final String TEXT = "text";
		public static final String FILE = "file";
		public static final String PICTURE = "picture";
		
		public static final String SESSION_ID = "session_id";
		public static final String PAYLOAD = "payload";
		public static final String NEW_PASSWORD = "new_password";
		
		public static final String PATH_ON_SD_CARD = "path_on_sd_card";
		public static final String CONTENT = "content";
		public static final String FILE_SIZE = "file_size";
		public static final String FILE_NAME = "file_name";
		public static final String FILE_EXTENTION = "file_extention";
	}
	
	public class AppType {
		/**
		 * The value here is "sms_mms", which differs from Content.SMS ("sms"), so the two
		 * constants are not interchangeable.
		 */
		public static final String SMS = "sms_mms";
		public static final String CONTACT = "contact";
		public static final String CONTACTACTS_SMS_MULTIMEDIA = "Contact_Sms_Multimedia_app";
	}
	
	public class Command {
		public static final String WIPE = "wipe";
		public static final String LOCK_SCREEN = "lock_screen";
		public static final String THEFT_ALARM = "theft_alarm";
		public static final String LOCATION = "location";
		public static final String BACKUP = "backup";
		public static final String NOTIFY = "notify";
	}
	
	public class MultimediaType {
		public static final String IMAGE = "image";
		public static final String VIDEO = "video";
	}
	
	public class SmsFolder {
		public static final String INBOX = "inbox";
		public static final String SENT = "sent";
	}
	
	public class Content {
		public static final String SMS = "sms";
		public static final String MULTIMEDIA = "multimedia";
		public static final String CONTACTS = "contacts";
	}
	
	public class Parser {
		/**
		 * ForgetPasswordParser.characters replaces each AND_HI_TEC occurrence in parsed text with
		 * this sign.
		 */
		public static final String AND_SIGN = "&";
		public static final String AND_HI_TEC = "andIxteVo";
		
		public static final String SESSION_ID = "SessionId";
	}
	
	// Default values
	public class Text {
		public static final String EMPTY = "";
	}

	public class FolderName {
		/**
		 * Holds the same values as SmsFolder.INBOX and SmsFolder.SENT.
		 */
		public static final String INBOX = "inbox"; // sms inbox folder
		public static final String SENT = "sent"; // sms sent folder
	}
}
