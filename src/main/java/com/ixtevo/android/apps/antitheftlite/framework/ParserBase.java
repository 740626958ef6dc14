package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;

import com.ixtevo.android.apps.antitheftlite.dl.SmsDao;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to parse xml in right format.
 */
public abstract class ParserBase extends DefaultHandler {

	/**
	 * These flags are true between the opening and closing of Details, ErrorCode and
	 * ErrorDescription. Subclasses route text by them in characters.
	 */
	Boolean blDetails = false;  
	Boolean errorCodeBool = false;
	Boolean errorDescriptionBool = false;
	
	String currentValue = null;
	String errorCode = "0";
	String errorDescription = null;
	String currentTag = null;
	StringBuilder currentValueStringBuilder = null;
	String userMessage = "";
	String userAccessType ="1";
	
	public String contactId1 = "-1";
	public String smsId1 = "-1";
	
	/**
	 * This contains the context of the parser.
	 */
	Context context;
	
	public String getContactId1() {
		  return contactId1;
	  }
	
	public String getSmsId1() {
		  return smsId1;
	  }
	
	/**
	 * This method returns the error code.
	 * 
	 * @return error code
	 */
	public String GetErrorCode()
	{
		return this.errorCode;
	}
	
	/**
	 * This method contains the description of the error.
	 * 
	 * @return error description
	 */
	public String GetErrorDescription()
	{
		return this.errorDescription;
	}
	
	/**
	 * Gets the user message
	 * 
	 * @return user message
	 */
	public String GetUserMessage()
	{
		return this.userMessage;
	}
	
	/**
	 * Gets the user access type
	 * 
	 * @return access type
	 */
	public String GetUserAccessType()
	{
		return this.userAccessType;
	}
	
	/**
	 * This method is used to clear the values.
	 */
	public void ClearValues()
	{
		// errorCode starts as "0", but after this GetErrorCode returns null until an ErrorCode
		// element is read again.
		errorCode = null;
		errorDescription = null;
	}
	
	/**
	 * Contains list of contact ids.
	 */
	public ArrayList<String> contactIds = new ArrayList<String>();
	
	public ArrayList<String> getContactIds() {
	  return contactIds;
  	}
	
	/**
	 * It represent single object of SmsDao
	 */
	public SmsDao objSMS = null;
	
	/**
	 * Contains list of SMSs
	 */
	public ArrayList<SmsDao> lstSms = new ArrayList<SmsDao>();
	
	/**
	 * Contains list of sms ids
	 */
	public ArrayList<String> smsIds = new ArrayList<String>();
	
    public ArrayList<String> getSmsIds() {
		  return smsIds;
	  }
  	
  	/**
	 * Contains list of avaliable backup sets
	 */
	private ArrayList<String> backupSets = new ArrayList<String>();
  	
  	public String[] getBackupSets() {
		  // Returns a new array each call in document order. It matches getTotalBackupSets index
		  // by index when every BackupSet has a TotalRecords.
		  return backupSets.toArray(new String[backupSets.size()]);
  	  }
  	
  	/**
  	 * Contains the total record counts of the backup sets
  	 */
  	private ArrayList<String> totalBackupSets = new ArrayList<String>();
  	
  	public String[] getTotalBackupSets() {
		  return totalBackupSets.toArray(new String[totalBackupSets.size()]);
  	  }
  	
    public ArrayList<SmsDao> getLstSms() {
		  return lstSms;
	  }
    
  	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

		// A fresh builder per element. characters may be called several times for one element, so
		// subclasses append to it and re-read the whole text.
		currentValueStringBuilder = new StringBuilder();
		currentTag = localName;

		if (localName.compareTo ("Details") == 0) blDetails = true; 
		else if (localName.compareTo ("ErrorCode") == 0) errorCodeBool = true;
		else if (localName.compareTo ("ErrorDescription") == 0) errorDescriptionBool = true;
	}
	
	/**
	 * This method takes the character data; subclasses read the values here.
	 */
	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
	}

  public void endElement(String uri, String localName, String qName) throws SAXException {
	  if (localName.compareTo("Details") == 0) blDetails = false;
	  else if (localName.compareTo("ErrorCode") == 0) errorCodeBool = false;
	  else if (localName.compareTo("ErrorDescription") == 0) errorDescriptionBool = false;
	  else if (localName.compareTo("ContactId") == 0) contactIds.add(currentValue);
	  else if (localName.compareTo("SmsId") == 0) smsIds.add(currentValue);
	  else if (localName.compareTo("msgDate") == 0) lstSms.add(objSMS);
	  else if (localName.compareTo("BackupSet") == 0) backupSets.add(currentValue);
	  else if (localName.compareTo("TotalRecords") == 0) totalBackupSets.add(currentValue); 
	  else if (localName.compareTo("FolderName") == 0);
  }
	  
}
