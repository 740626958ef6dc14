/*
 * Tests WakeLocker, ArabicUtilities and NetworkCommunicator's reply parsers without a server. Each
 * parser is given a hand-built XML string, and the test reads back the communicator's parser
 * fields and the session stored through Authenticator. Replies built by reply share one error code
 * and description, so each parser test that uses it checks those fields as well.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.PowerManager;

import com.ixtevo.android.apps.antitheftlite.dl.SmsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.xml.sax.SAXException;

/** Screen lock, Arabic reshaping and the parsers of the server's replies. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void screenDimLockIsHeldThenReleased() {
		// sereenDimUnlock takes no context, so WakeLocker must keep the lock it took; the latest
		// wake lock is the one acquired here.
		WakeLocker.sereenDimLock(context);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		WakeLocker.sereenDimUnlock();
		assertFalse(lock.isHeld());
	}

	@Test
	public void reshapeJoinsArabicLettersOnly() {
		String shaped = ArabicUtilities.reshape("مساعدة");
		assertEquals("\uFEE3\uFEB4\uFE8E\uFECB\uFEAA\uFE93", shaped);
		// Shaping text that is already shaped returns it unchanged.
		assertEquals(shaped, ArabicUtilities.reshape(shaped));
		assertEquals("Help 1/4", ArabicUtilities.reshape("Help 1/4"));
		// lam-alef becomes one ligature
		assertEquals("\uFEFB", ArabicUtilities.reshape("لا"));
		assertNull(ArabicUtilities.reshape(null));
	}

	/**
	 * Wraps details in a Response with ErrorCode 7 and a description that holds the token
	 * andIxteVo, which the parsers are expected to turn into an ampersand.
	 */
	private static String reply(String details) {
		return "<Response><ErrorCode>7</ErrorCode><ErrorDescription>Tom andIxteVo Jerry</ErrorDescription>"
				+ "<Details>" + details + "</Details></Response>";
	}

	@Test
	public void loginAndRegisterRepliesSaveTheSession() throws Exception {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		// loginParser returns true and saves, through Authenticator, the SessionId it finds inside
		// Details.
		assertTrue(communicator.loginParser(reply("<SessionId>s-1</SessionId>")));
		assertEquals("7", communicator.parser.GetErrorCode());
		assertEquals("Tom & Jerry", communicator.parser.GetErrorDescription());
		assertEquals("s-1", Authenticator.read(context));
		// outside Details the login reply's SessionId is not a session
		communicator.loginParser("<Response><ErrorCode>0</ErrorCode><SessionId>s-2</SessionId></Response>");
		assertEquals("s-1", Authenticator.read(context));
		// Unlike the login parser, the register parser accepts a SessionId placed directly under
		// Response.
		communicator.registerNewUserParser("<Response><ErrorCode>0</ErrorCode><SessionId>s-3</SessionId></Response>");
		assertEquals("s-3", Authenticator.read(context));
	}

	@Test
	public void smsReplyBecomesSmsItems() throws Exception {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		// Three Sms items: the first has every field, the second has no state or folderName, and
		// the third has an empty msg.
		communicator.smsParser(reply("<Sms><msg>Hi andIxteVo bye</msg><state>1</state><folderName>inbox</folderName>"
				+ "<address>+100</address><msgDate>2026-01-01</msgDate></Sms><Sms><msg>Two</msg><address>+200</address>"
				+ "<msgDate>2026-01-02</msgDate></Sms><Sms><msg></msg><address>+300</address><msgDate>2026-01-03</msgDate></Sms>"));
		assertEquals(3, communicator.parser.getLstSms().size());
		SmsDao first = communicator.parser.getLstSms().get(0);
		assertEquals("Hi & bye", first.getBody());
		assertEquals("+100", first.getAddress());
		assertEquals("inbox", first.getSMSFolder());
		assertEquals("Two", communicator.parser.getLstSms().get(1).getBody());
		// an SMS with an empty body is an item of its own
		assertEquals("+200", communicator.parser.getLstSms().get(1).getAddress());
		assertEquals("+300", communicator.parser.getLstSms().get(2).getAddress());
		assertEquals("7", communicator.parser.GetErrorCode());
	}

	/**
	 * The parsers use SAX, so an empty reply is a parse error that propagates instead of a false
	 * return.
	 */
	@Test(expected = SAXException.class)
	public void noReplyDoesNotParse() throws Exception {
		new NetworkCommunicator(context).forgetPasswordParser("");
	}
}
