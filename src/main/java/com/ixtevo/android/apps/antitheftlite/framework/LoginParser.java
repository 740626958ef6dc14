/*
 * Handles a login reply as a SAX parser. Text chunks build currentValue, which is stored as the
 * error code or the error description, or, inside details, saved through Authenticator.save when
 * the tag is SessionId. The error flags are checked first, so they win over blDetails.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

import android.content.Context;

import org.xml.sax.SAXException;

public class LoginParser extends ParserBase
{
	private Context context;
	public LoginParser(Context appContext)
	{
		super();
		context=appContext;
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		currentValueStringBuilder.append(new String(ch, start, length));
		currentValue = currentValueStringBuilder.toString();
		// the reply encodes '&' as this token
		currentValue=currentValue.replace("andIxteVo", "&");
		if (errorCodeBool) 
		{			
			errorCode = currentValue;	
		}
		else if(errorDescriptionBool) 
		{		
			errorDescription = currentValue;
		}	
		else if(blDetails)
		{
			if(currentTag.compareTo("SessionId") == 0) 
			{
				// SAX may deliver one element's text in several calls, so this can run repeatedly,
				// each time with the text gathered so far.
				Authenticator.save(context,currentValue);
			}
			else if(currentTag.compareTo("Type") == 0) 
			{
				
			}
			else if(currentTag.compareTo("SettingName") == 0) 
			{
				
			}
			else if(currentTag.compareTo("SettingType") == 0) 
			{
			
			}
			else if(currentTag.compareTo("SettingValue") == 0) 
			{
				
			}
			else if(currentTag.compareTo("CopyAll") == 0) 
			{
				if(currentValue.equalsIgnoreCase("true"))
					;
			}
			else if(currentTag.compareTo("FolderName") == 0) 
			{

			}
		}
	}

}
