package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.Xml;

import com.ixtevo.android.apps.antitheftlite.dl.SmsDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This class provides various
 * services needed by the application including
 * synchronizing of data etc.
 */
public class NetworkCommunicator {

	/**
	 * Represents context of the communicator
	 */
	Context context;
	
	/**
	 * Address of the SOAP web service; the system property lockandwipelite.url points it elsewhere
	 */
	String mServerURL = System.getProperty("lockandwipelite.url", "http://203.0.113.5/LockAndWipeLiteService/LockAndWipeLite.asmx"); 
	
	/**
	 * Each request method sets this just before calling toNetwork, which appends it to
	 * SOAP_ACTION. It is shared instance state, so two requests in flight on one instance can send
	 * the wrong action.
	 */
	private String methodName = "";
	/**
	 * These two are SOAP specific
	 */
	private final String NAMESPACE = "http://tempuri.org/";
	private final String SOAP_ACTION = "http://tempuri.org/";
	
	/**
	 * Assigned only in the constructor, so this instance keeps sending the session it read when it
	 * was created.
	 */
	private String sessionId;
	//This variable has been added to save user preference for selected backup set
	private String selectedBackupSet = "";
	
	
	/**
	 * Each parser method replaces this with the handler of the latest parsed response. Callers
	 * read that response's error code and lists from here.
	 */
	public ParserBase parser;
	
	public SmsDao smsDao;
	
	/*
	 * property for selected BackupSet
	 */
	public String getSelectedBackupSet() {
     return selectedBackupSet;
	}

	/*
	 * property for selected BackupSet
	 */
	public void setSelectedBackupSet(String selectedBackup) {		
	  selectedBackupSet = selectedBackup;		
	}
	/**
	 * Represents constructor for Communicator class.
	 * @param aContext represents the communicator context
	 */
	public NetworkCommunicator(final Context aContext) {
		context = aContext;
		sessionId = Authenticator.read(context);
	}
	  
	/**
	 * Method to log the user in. Sends request to server.
	 * 
	 * @param b contains all the necessary data
	 * 
	 * @return true if the server response was parsed, otherwise
	 * false
	 */
	public Boolean login(Bundle b) {
		Boolean ret = false;
		try {
			methodName = "LoginV1";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("userName", b.getString("userName"));
			request.addProperty("psw", b.getString("psw"));
			request.addProperty("appType","Contact_Sms_Multimedia_app");
			request.addProperty("type","Contact_Sms_Multimedia_app");
			request.addProperty("appName", String.valueOf(Constants.AppName.ANTI_THEFT_LITE_AR.getCode()));
			// ret is true whenever the reply parses. The server's ErrorCode is not checked here
			// but left in parser.
			ret = loginParser(toNetwork(request));	   
		    } catch (Exception e) {
			ret = false;
		}   
		return ret;
	}
	
	
	/**
	 *  This method takes old password and new password from user changes user login
	 *  password.
	 *  It sends data to server for database update.
	 *  
	 * @param b, Contains data related to old and new password
	 * @return true if the server response was parsed, otherwise false
	 */
	public Boolean changePassword(Bundle b) { 
		Boolean ret = false;
		try {
			methodName = "ChangePassword";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("sessionId", sessionId);
			request.addProperty("oldPassword", b.getString("oldPassword"));
			request.addProperty("newPassword", b.getString("newPassword"));
			ret = forgetPasswordParser(toNetwork(request));	   
		} catch (Exception e) {
			ret = false;
		}   
		return ret;
	}
	
	/**
	 * Requests a password reset for the given user name
	 * @param b contains the user name
	 * @return true if the server response was parsed, otherwise false
	 */
	public Boolean ForgetPassword(Bundle b) { 
		Boolean ret = false;
		try {
			methodName = "ForgetPasswordV1";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("UserName", b.getString("userName"));
			request.addProperty("appType","Contact_Sms_Multimedia_app");
			ret = forgetPasswordParser(toNetwork(request));	   
		} catch (Exception e) {
			ret = false;
		}   
		return ret;
	}
	
	/**
	 * Method to register new user.
	 * sends new user's data to server
	 * @param b represents the new user's data
	 * @return true if the server response was parsed, otherwise false
	 */
	public Boolean registerNewUser(Bundle b) {
			
		Boolean ret = false;
		
		try {
			methodName = "RegisterUser";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("userName", b.getString("userName"));
			request.addProperty("fName", b.getString("fName"));
			request.addProperty("psw", b.getString("psw"));
			request.addProperty("lName", b.getString("lName"));
			request.addProperty("email", b.getString("email"));
			// getDeviceImei can throw. That ends the request with false before anything is sent.
			request.addProperty("IMEI", getDeviceImei());
			request.addProperty("intGender", b.getString("intGender"));
			request.addProperty("country", b.getString("country"));
			request.addProperty("city", b.getString("city"));	
			request.addProperty("appType", "Contact_Sms_Multimedia_app");
			request.addProperty("deviceId", "1");
			request.addProperty("type","sms_mms");
			request.addProperty("appName", String.valueOf (Constants.AppName.ANTI_THEFT_LITE_AR.getCode()));
			ret = registerNewUserParser(toNetwork(request));
		} catch (Exception e) {
			ret = false;
		}
			return ret;
	}
		
	/**
	 * Saves contacts field data of the selected
	 * backup set to the cloud storage.
	 * 
	 * @param xml represents data available on contact field of selected
	 * backup set
	 * @param copyAll 
	 */
	public Boolean keepItContactsByChunks(String xml, Boolean copyAll) {
		Boolean ret = true;
		try {
			methodName = "KeepIT_Contacts_ByChunks";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("sessionId", sessionId);
			request.addProperty("IMEI", getDeviceImei());
			request.addProperty("backupName", getBackupSet());
			request.addProperty("xmlData", xml);
			request.addProperty("copyAll", copyAll);
			
			// The reply is discarded, so ret stays true unless building the request throws.
			toNetwork(request);
		} catch (Exception e) {
			ret = false;
		}		
		return ret;
	}

		
	/**
	 * Saves sms field data of the selected
	 * backup set to the cloud storage.
	 * 
	 * @param xml represents data available on sms field of selected
	 * backup set
	 * @param copyAll 
	 * 
	 * @return true if the server response was parsed
	 * otherwise false
	 */
	public Boolean keepItSmsByChunks(String xml, String folderName, Boolean copyAll) {
		Boolean ret = false;
		try {

			methodName = "KeepIT_SMS_ByChunks";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("sessionId", sessionId);
			request.addProperty("IMEI", getDeviceImei());
			request.addProperty("backupName", getBackupSet());
			request.addProperty("folderName", folderName);
			request.addProperty("xmlData", xml);
			request.addProperty("copyAll", copyAll);
			ret = smsParser(toNetwork(request));
		} catch (Exception e) {
			ret = false;
		}		
		return ret;
	}

	/**
	 * Method to save data related to multimedia field of
	 * selected backup set to the cloud storage
	 * 
	 * @param b holds data on multimedia field of selected
	 * backup set saved by user in phone
	 * @param copyAll 
	 * 
	 * @return false if building the request failed
	 * otherwise true
	 */
	public Boolean keepItMultimediaByChunks(Bundle b, Boolean copyAll, String fileType) {
		Boolean ret = true;
		try {
			methodName = "KeepIT_Multimedia";
			SoapObject request = new SoapObject(NAMESPACE, methodName);
			request.addProperty("sessionId", sessionId);
			request.addProperty("IMEI", getDeviceImei());
			request.addProperty("backupName", getBackupSet());
			request.addProperty("fileType", fileType);
			request.addProperty("file_name", b.get("file_name"));
			request.addProperty("file_extention", b.get("file_extention"));
			request.addProperty("file_size",b.get("file_size"));
			request.addProperty("file", b.get("file"));
			request.addProperty("path_on_sd_card", b.get("path_on_sd_card"));
			request.addProperty("copyAll", copyAll);
			// toNetwork catches its own failures, so the bundle below is cleared even when the
			// upload did not reach the server.
			toNetwork(request);
			//Release the file data after sending
			b.clear();
		} catch (Exception e) {
			ret = false;
		}		
		return ret;
	}


	/**
	 * Saves Google server id of user to the cloud server
	 * @param b represents Google server id of the user
	 * 
	 */
	public void updateGoogleServerId(Bundle b) {

		try {
		   methodName = "UpdateGoogleServerId";
		   SoapObject request = new SoapObject(NAMESPACE, methodName);
		   request.addProperty("sessionId", sessionId);
		   request.addProperty("googleServerId", b.getString("GOOGLE_SERVER_ID"));
		   toNetwork(request);
	    } 
		   catch (Exception e) {
		}
	}

	/**
	 * Sends the device location to the server
	 * @param b contains latitude, longitude and address
	 */
	public void postLocation(Bundle b) {

		try {
		   methodName = "Getlocation";
		   SoapObject request = new SoapObject(NAMESPACE, methodName);
		   request.addProperty("sessionId", sessionId);
		   request.addProperty("latitude", b.getString("latitude"));
		   request.addProperty("longitude", b.getString("longitude"));
		   request.addProperty("address", b.getString("address"));
		   // Minute precision, in the device's default time zone and locale.
		   request.addProperty("ticks", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
		   toNetwork(request);
		} 
		   catch (Exception e) {
		}
	}
	
	/**
	 * Sends a picture to the server
	 * @param b contains the picture data
	 */
	public void postPictures(Bundle b) {
		
		try {
		   methodName = "GetPictures";
		   SoapObject request = new SoapObject(NAMESPACE, methodName);
		   request.addProperty("sessionId", sessionId);
		   request.addProperty("picture", b.getString("picture"));
		   request.addProperty("ticks", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Calendar.getInstance().getTime()));
		   toNetwork(request);
		} 
		   catch (Exception e) {
		}
	}

	/**
	 * This method is used to form header between network and soap
	 * 
	 * @param request the request to be made to the server
	 * 
	 * @return the server response, or an empty string if there was none
	 */
	public String toNetwork(SoapObject request) throws Exception { 
		// An empty string means offline or failed. Every error inside is caught and printed, so
		// nothing thrown here reaches the caller.
		String result = "";

				try {
					if (isConnected()){ 
						String SoapAction = SOAP_ACTION + methodName;
	
						SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
	
						// The endpoint is an ASP.NET .asmx service, and ksoap2's dotNet mode
						// writes the request in the form such services expect.
						envelope.dotNet = true;
						envelope.setOutputSoapObject(request);
	
						// The timeout is in milliseconds: 20000 is 20 seconds.
						HttpTransportSE androidHttpTransport = new HttpTransportSE(mServerURL, 20000); 
						androidHttpTransport.call(SoapAction, envelope);
	
						// Only a primitive reply is accepted. A complex reply fails the cast and
						// yields an empty string.
						SoapPrimitive resultsRequestSOAP = (SoapPrimitive)envelope.getResponse();

						result = resultsRequestSOAP.toString();
						// The reply is XML carried as text, and a bare ampersand would make it
						// ill-formed for Xml.parse. The parsers map the marker back, so "A & B"
						// reaches them as "A andIxteVo B".
						result = result.replace("&", "andIxteVo");
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			return result;
	} 
		
	/**
	 * Depending on whether user is connected on not
	 * either true or false is returned.
	 * 
	 * @return true if user is connect to server of false
	 * otherwise.
	 */
	public boolean isConnected() {
		boolean isConnected = false;		
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			// getActiveNetworkInfo returns null when no network is active. The resulting exception
			// is caught, giving false.
			isConnected = cm.getActiveNetworkInfo().isConnectedOrConnecting();   			    				
		} 
		catch (Exception ex) {
		}
		return isConnected;
    }

	/**
	 * Parses the login response.
	 * @param xml the server response
	 * @return true if parsing succeeded
	 * @throws Exception if parsing failed
	 */
	public Boolean loginParser (String xml) throws Exception {
		parser = new LoginParser(context);
		// Any exception from Xml.parse reaches the caller, whose catch returns false.
		Xml.parse(xml, parser);
		return true;
	}

	/**
	 * Parses the password related response.
	 * @param xml the server response
	 * @return true if parsing succeeded
	 * @throws Exception if parsing failed
	 */
	public Boolean forgetPasswordParser (String xml) throws Exception {
		parser = new ForgetPasswordParser();
		Xml.parse(xml, parser);
		return true;
	}

	/**
	 * Parses the registration response.
	 * @param xml the server response
	 * @return true if parsing succeeded
	 * @throws Exception if parsing failed
	 */
	public Boolean registerNewUserParser (String xml) throws Exception {
		parser = new RegisterUserParser(context);
		Xml.parse(xml, parser);
		return true;
	}

	/**
	 * Parses the sms response.
	 * @param xml the server response
	 * @return true if parsing succeeded
	 * @throws Exception if parsing failed
	 */
	public Boolean smsParser(String xml) throws Exception {
		parser = new SmsParser(context);
		Xml.parse(xml, parser);
		return true;
	}

	/**
	 * Gets the device IMEI.
	 * @return the device id
	 * @throws Exception if it cannot be read
	 */
	public String getDeviceImei() throws Exception {
		TelephonyManager tpManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tpManager.getDeviceId();
	}

		/**
		 * This method is used to form an entry for current backup and the name of this entry is current date and time
		 * @return the value of current backup entry which will be used as a nodes
		 */
	
		public String getBackupSet() {
			// Used only if formatting the time throws.
			String currentBackupSet = "Example Labs";
			try {
				// Builds a new name on every call, to the second. Chunks of one upload sent in
				// different seconds therefore carry different backup names, and selectedBackupSet
				// plays no part.
				currentBackupSet = DateFormat.format("dd/MM/yyyy k:mm:ss", System.currentTimeMillis()).toString();
			 } catch (Exception e) { }
			return currentBackupSet;
		}		
		
		
}
