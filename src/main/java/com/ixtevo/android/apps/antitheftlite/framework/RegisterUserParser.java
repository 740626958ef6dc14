package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;

import org.xml.sax.SAXException;

/**
 * This class parses the register user xml.
 */
public class RegisterUserParser  extends ParserBase {
	
	/**
	 * Represents the context of the parser 
	 */
	private Context context;
	
	/**
	 * Represents the constructor
	 * @param appContext represents application context
	 */
	public RegisterUserParser(final Context appContext) {
		// This field hides ParserBase.context, which stays null for this parser.
		this.context = appContext;
	} 

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		currentValueStringBuilder.append(new String(ch, start, length));
		currentValue = currentValueStringBuilder.toString();
		//restore the ampersands encoded by toNetwork
		currentValue = currentValue.replace("andIxteVo","&");
		
		if (errorCodeBool) errorCode = currentValue; 
		else if (errorDescriptionBool) errorDescription = currentValue;
		// This runs on every text chunk, outside the error branches. A SessionId split across
		// chunks is saved several times, and the last save holds the full value.
		if (currentTag.compareTo("SessionId") == 0) Authenticator.save(context, currentValue);
	}

	
}
