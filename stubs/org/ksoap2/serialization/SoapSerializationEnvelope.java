/*
 * Replacement for ksoap2-android (not on Maven Central), written for this app:
 * writes the request as SOAP 1.1 XML and reads the reply's result.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** Properties in the method's namespace, as .NET services expect. */
	public boolean dotNet;
	public Object bodyOut;
	public Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The reply's result: a SoapPrimitive, or null for a reply with none. */
	public Object getResponse() {
		return bodyIn;
	}

	/** The request as a SOAP 1.1 document. */
	public String toXml() {
		SoapObject request = (SoapObject) bodyOut;
		String prefix = dotNet ? "" : "n0:";
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<v:Envelope xmlns:v=\"").append(ENV)
				.append("\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"><v:Body>")
				.append('<').append(prefix).append(request.name)
				.append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.namespace)).append("\">");
		for (Map.Entry<String, Object> property : request.properties.entrySet()) {
			String name = property.getKey();
			if (property.getValue() == null) {
				xml.append('<').append(name).append(" i:nil=\"true\" />");
			} else {
				xml.append('<').append(name).append('>').append(escape(property.getValue().toString()))
						.append("</").append(name).append('>');
			}
		}
		return xml.append("</").append(prefix).append(request.name).append("></v:Body></v:Envelope>").toString();
	}

	/** Reads a reply: the first child of the method's response element is its result. */
	public void parseBody(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Node body = factory.newDocumentBuilder().parse(in).getElementsByTagNameNS(ENV, "Body").item(0);
		Element response = firstElement(body);
		if (response == null) {
			throw new IOException("SOAP reply has no body");
		}
		if ("Fault".equals(response.getLocalName())) {
			throw new IOException("SOAP fault: " + response.getTextContent().trim());
		}
		Element result = firstElement(response);
		bodyIn = result == null ? null
				: new SoapPrimitive(result.getNamespaceURI(), result.getLocalName(), result.getTextContent());
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
