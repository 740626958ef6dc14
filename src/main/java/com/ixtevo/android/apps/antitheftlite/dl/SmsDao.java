/*
 * Holds the details of one SMS as plain strings that are filled in through setters, while the
 * constructor only keeps the given context. Body, folder and address can be read back through
 * getters.
 */
package com.ixtevo.android.apps.antitheftlite.dl;

import android.content.Context;

/**
 * One SMS as the server's reply describes it.
 */
public class SmsDao {

	private Context context;
	/**
	 * Each field stays null until its setter runs, and nothing here checks or converts the values.
	 */
	private String body;
	private String readStatus;
	private String smsFolder;
	private String address;
	private String mDate;

	public SmsDao(Context context) {
		this.context = context;
	}

	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }

	public void setReadStatus(String readStatus) { this.readStatus = readStatus; }

	public String getSMSFolder() { return smsFolder; }
	public void setSMSFolder(String smsFolder) { this.smsFolder = smsFolder; }

	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }

	public void setmDate(String mDate) { this.mDate = mDate; }
}
