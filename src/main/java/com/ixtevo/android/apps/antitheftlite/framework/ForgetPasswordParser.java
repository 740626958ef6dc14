/*
 * Stores SAX element text, with AND_HI_TEC markers turned back into "&", as errorCode or
 * errorDescription, whichever flag is set.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

import org.xml.sax.SAXException;

public class ForgetPasswordParser extends ParserBase {
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// SAX may deliver one text node in several calls, so chunks accumulate first.
		currentValueStringBuilder.append(new String(ch, start, length));
		currentValue = currentValueStringBuilder.toString();

		currentValue = currentValue.replace(Constants.Parser.AND_HI_TEC,
				Constants.Parser.AND_SIGN);

		if (errorCodeBool) {
			errorCode = currentValue;

		} else if (errorDescriptionBool) {
			errorDescription = currentValue;
		}
	}
}
