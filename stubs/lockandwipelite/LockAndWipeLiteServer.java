/*
 * Stand-in for the LockAndWipeLite web service, which commands phones and is not rebuilt:
 * an HTTP server on 127.0.0.1 answering the SOAP methods NetworkCommunicator calls as an ASMX
 * service would, the reply string in <Method>Result. It keeps users, sessions and what it
 * receives in memory, and answers with the reply XML the app's parsers read.
 */
package lockandwipelite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LockAndWipeLiteServer {

	public static final String PATH = "/LockAndWipeLiteService/LockAndWipeLite.asmx";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** The registered users by name, each with the parameters of its registration. */
	public final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
	/** The user name of each session. */
	public final Map<String, String> sessions = new HashMap<String, String>();
	/** Every request received, by method: its parameters. */
	public final Map<String, List<Map<String, String>>> received = new HashMap<String, List<Map<String, String>>>();
	/** The SMS stored for each user, in the tags SmsParser reads. */
	private final Map<String, StringBuilder> sms = new HashMap<String, StringBuilder>();

	private final HttpServer server;

	/** Starts the server on 127.0.0.1 at the given port, 0 for any free one. */
	public LockAndWipeLiteServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext(PATH, this::handle);
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element request = firstElement(factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0));
			String method = request.getLocalName();
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					Element param = (Element) n;
					params.put(param.getLocalName(), "true".equals(param.getAttributeNS(XSI, "nil")) ? null : param.getTextContent());
				}
			}
			String result = answer(method, params);
			body = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(result)
					+ "</" + method + "Result></" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
					+ "</faultstring></soap:Fault>";
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SoapEnvelope.ENV + "\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	/** Computes the reply to one call from its parameters. */
	synchronized String answer(String method, Map<String, String> p) {
		received.computeIfAbsent(method, m -> new ArrayList<Map<String, String>>()).add(p);
		switch (method) {
		case "RegisterUser":
			if (users.containsKey(p.get("userName"))) {
				return reply("1", "User name already exists", "");
			}
			if (p.get("email") == null || !p.get("email").matches(".+@.+\\..+")) {
				return reply("1", "Invalid Email or Email does not exist", "");
			}
			users.put(p.get("userName"), new HashMap<String, String>(p));
			return reply("0", "User has been registered successfully, Your Password has been sent to your Email",
					"<SessionId>" + newSession(p.get("userName")) + "</SessionId>");
		case "LoginV1":
			Map<String, String> user = users.get(p.get("userName"));
			if (user == null || !user.get("psw").equals(p.get("psw"))) {
				return reply("1", "User name or password is incorrect", "");
			}
			return reply("0", "User name and password has been matched",
					"<SessionId>" + newSession(p.get("userName")) + "</SessionId>");
		case "ForgetPasswordV1":
			if (!users.containsKey(p.get("UserName"))) {
				return reply("1", "User name does't exist, please register", "");
			}
			return reply("0", "Your password has been sent to your Email", "");
		default:
			break;
		}
		String name = sessions.get(p.get("sessionId"));
		if (name == null) {
			return reply("2", "Session expired, please login", "");
		}
		switch (method) {
		case "ChangePassword":
			if (!users.get(name).get("psw").equals(p.get("oldPassword"))) {
				return reply("1", "Old password is incorrect", "");
			}
			users.get(name).put("psw", p.get("newPassword"));
			return reply("0", "Password has been changed successfully", "");
		case "KeepIT_SMS_ByChunks":
			StringBuilder stored = sms.computeIfAbsent(name, n -> new StringBuilder());
			stored.append(storeSms(p.get("xmlData"), p.get("folderName")));
			return reply("0", "Sms have been saved on server successfully", stored.toString());
		case "UpdateGoogleServerId":
			users.get(name).put("googleServerId", p.get("googleServerId"));
			return reply("0", "Google server id has been updated", "");
		case "KeepIT_Contacts_ByChunks":
		case "KeepIT_Multimedia":
		case "Getlocation":
		case "GetPictures":
			return reply("0", "Data has been saved on server successfully", "");
		default:
			return reply("1", "Unknown method " + method, "");
		}
	}

	/** The SMS of an upload (msg, state, address, msgDate each) in the folder they were sent from. */
	private static String storeSms(String xml, String folder) {
		StringBuilder out = new StringBuilder();
		for (String one : xml == null ? new String[0] : xml.split("<msg>")) {
			if (one.contains("</msgDate>")) {
				out.append("<Sms><msg>").append(one, 0, one.indexOf("</msg>") + 6)
						.append(tag(one, "state")).append("<folderName>").append(folder).append("</folderName>")
						.append(tag(one, "address")).append(tag(one, "msgDate")).append("</Sms>");
			}
		}
		return out.toString();
	}

	private static String tag(String xml, String name) {
		int start = xml.indexOf("<" + name + ">");
		int end = xml.indexOf("</" + name + ">");
		return start < 0 || end < 0 ? "" : xml.substring(start, end + name.length() + 3);
	}

	private String newSession(String userName) {
		String session = UUID.randomUUID().toString();
		sessions.put(session, userName);
		return session;
	}

	private static String reply(String code, String description, String details) {
		return "<Response><ErrorCode>" + code + "</ErrorCode><ErrorDescription>" + description
				+ "</ErrorDescription><Details>" + details + "</Details></Response>";
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
