package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;

import com.ixtevo.android.apps.antitheftlite.dl.SmsDao;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class parses all the sms related xml files.
 */
public class SmsParser  extends ParserBase {
	
	/**
	 * Represents the constructor
	 * @param aContext represents application context
	 */
	public SmsParser(final Context aContext) {		
		context = aContext;
		// Gives field tags an object to write to before the first msg element.
		objSMS = new SmsDao(context);		
	}

	/**
	 * With this constructor, context and objSMS stay null until the first msg element. The SmsDao
	 * made there gets a null context.
	 */
	public SmsParser() {
	}

	/**
	 * Starts a new SMS at each msg, so that one with an empty body is kept as well
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (localName.compareTo("msg") == 0) objSMS = new SmsDao(context);
	}

	/**
	 * Represents actions to be performed on the characters data
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
				
		currentValueStringBuilder.append(new String(ch, start, length));
		currentValue = currentValueStringBuilder.toString();
		//restore the ampersands encoded by toNetwork
		currentValue = currentValue.replace("andIxteVo","&");
		
		if (errorCodeBool) errorCode = currentValue; 
		else if (errorDescriptionBool) errorDescription = currentValue;
		else if (blDetails) {
			// Each chunk sets the field again with all text so far, so the last call holds the
			// complete value.
			if (currentTag.compareTo("msg") == 0) objSMS.setBody(currentValue);
			else if (currentTag.compareTo("state") == 0) objSMS.setReadStatus(currentValue);
			else if (currentTag.compareTo("folderName") == 0) objSMS.setSMSFolder(currentValue);
			else if (currentTag.compareTo("address") == 0) objSMS.setAddress(currentValue);
			else if (currentTag.compareTo("msgDate") == 0) objSMS.setmDate(currentValue);
			else if (currentTag.compareTo("userMessage") == 0) userMessage = currentValue;
			else if (currentTag.compareTo("userAccessType") == 0) userAccessType = currentValue;
			else if (currentTag.compareTo("smsId1") ==0) smsId1 = currentValue;
		}

	}
}
