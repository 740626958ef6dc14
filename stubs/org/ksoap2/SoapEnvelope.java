/*
 * Replacement for ksoap2-android (not on Maven Central), written for this app:
 * only the members NetworkCommunicator calls. A SOAP envelope of the given version.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	/** The SOAP 1.1 envelope namespace. */
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
