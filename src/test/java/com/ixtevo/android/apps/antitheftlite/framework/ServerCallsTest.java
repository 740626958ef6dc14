/*
 * Runs NetworkCommunicator over HTTP against a LockAndWipeLiteServer that is created fresh for
 * each test and reached through the lockandwipelite.url property. The server's public maps hold
 * both the setup and the results to check: users holds accounts, sessions maps session ids to user
 * names, and received records the parameters of each call by method name. A call returns true once
 * a reply has been parsed, whatever its error code, and false when no server answers.
 */
package com.ixtevo.android.apps.antitheftlite.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import lockandwipelite.LockAndWipeLiteServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** NetworkCommunicator's server calls against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private LockAndWipeLiteServer server;

	@Before
	public void start() throws Exception {
		// Each test gets a new server with one seeded account whose password is secret; an account
		// map's keys are the names the server stores, such as psw.
		server = new LockAndWipeLiteServer(0);
		System.setProperty("lockandwipelite.url", server.getUrl());
		Map<String, String> sara = new HashMap<String, String>();
		sara.put("psw", "secret");
		server.users.put("sara", sara);
	}

	@After
	public void stop() {
		server.stop();
		// Cleared so that later test classes do not aim at a server that has stopped.
		System.clearProperty("lockandwipelite.url");
	}

	/**
	 * Turns alternating keys and values into a Bundle, e.g. bundle("a", "1", "b", "2") gives a=1
	 * and b=2; an odd count throws when it reads pairs[i + 1].
	 */
	private static Bundle bundle(String... pairs) {
		Bundle b = new Bundle();
		for (int i = 0; i < pairs.length; i += 2) {
			b.putString(pairs[i], pairs[i + 1]);
		}
		return b;
	}

	/**
	 * Returns the parameters of the newest call to the named method and assumes at least one call
	 * was recorded.
	 */
	private Map<String, String> last(String method) {
		return server.received.get(method).get(server.received.get(method).size() - 1);
	}

	/**
	 * Logs in as the seeded account, then returns a fresh communicator: the session lives in
	 * Authenticator's preferences and not in the communicator, so later calls still carry it while
	 * their parser starts empty.
	 */
	private NetworkCommunicator login() {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		assertTrue(communicator.login(bundle("userName", "sara", "psw", "secret")));
		assertEquals("0", communicator.parser.GetErrorCode());
		return new NetworkCommunicator(context);
	}

	@Test
	public void loginSavesTheSessionOrSaysWhyNot() {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		// A wrong password still returns true because a reply arrived and was parsed; the failure
		// shows only in error code 1, and no session is saved.
		assertTrue(communicator.login(bundle("userName", "sara", "psw", "wrong")));
		assertEquals("1", communicator.parser.GetErrorCode());
		assertEquals("User name or password is incorrect", communicator.parser.GetErrorDescription());
		assertEquals("", Authenticator.read(context));

		NetworkCommunicator next = login();
		assertEquals("sara", server.sessions.get(Authenticator.read(context)));
		next.postLocation(bundle("latitude", "24.7", "longitude", "46.7", "address", "Riyadh"));
		assertEquals(Authenticator.read(context), last("Getlocation").get("sessionId"));
		assertEquals("24.7", last("Getlocation").get("latitude"));
		assertEquals("Riyadh", last("Getlocation").get("address"));
		next.postPictures(bundle("picture", "base64=="));
		assertEquals("base64==", last("GetPictures").get("picture"));
	}

	@Test
	public void forgetPasswordOfAnUnknownUser() {
		NetworkCommunicator communicator = new NetworkCommunicator(context);
		assertTrue(communicator.ForgetPassword(bundle("userName", "nobody")));
		assertEquals("1", communicator.parser.GetErrorCode());
		assertTrue(communicator.parser.GetErrorDescription().contains("does't exist, please register"));
		// The bundle key userName reaches the server as UserName, so the communicator sets each
		// call's parameter names itself.
		assertEquals("nobody", last("ForgetPasswordV1").get("UserName"));
	}

	@Test
	public void backupsReachTheServer() {
		NetworkCommunicator communicator = login();
		assertTrue(communicator.keepItContactsByChunks("<Contact><Name>Omar</Name></Contact>", true));
		assertEquals("<Contact><Name>Omar</Name></Contact>", last("KeepIT_Contacts_ByChunks").get("xmlData"));
		assertEquals("true", last("KeepIT_Contacts_ByChunks").get("copyAll"));

		assertTrue(communicator.keepItSmsByChunks("<msg>Hello</msg><state>1</state><address>+966</address>"
				+ "<msgDate>2026-12-01</msgDate>", Constants.SmsFolder.INBOX, false));
		assertEquals("0", communicator.parser.GetErrorCode());
		assertEquals(1, communicator.parser.getLstSms().size());
		assertEquals("Hello", communicator.parser.getLstSms().get(0).getBody());
		assertEquals("+966", communicator.parser.getLstSms().get(0).getAddress());
		assertEquals("inbox", communicator.parser.getLstSms().get(0).getSMSFolder());

		Bundle file = bundle("file_name", "cat", "file_extention", "jpg", "file_size", "3", "file", "AAA",
				"path_on_sd_card", "/sdcard/cat.jpg");
		assertTrue(communicator.keepItMultimediaByChunks(file, false, Constants.MultimediaType.IMAGE));
		assertEquals("AAA", last("KeepIT_Multimedia").get("file"));
		assertEquals("image", last("KeepIT_Multimedia").get("fileType"));
		// The multimedia call empties the bundle it was given, so a caller cannot reuse it.
		assertTrue(file.isEmpty());
	}

	@Test
	public void noServerReachableGivesFalse() {
		server.stop();
		assertFalse(new NetworkCommunicator(context).login(bundle("userName", "sara", "psw", "secret")));
	}
}
