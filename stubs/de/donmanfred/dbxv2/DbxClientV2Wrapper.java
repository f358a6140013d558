/*
 * Replacement for the dbxv2 library's Dropbox client: the account's storage is a local folder,
 * one per token, under the folder named by the system property lara.dropbox (by default
 * "dropbox" in the app's files folder). files(), sharing() and users() hand that folder to the
 * request wrappers.
 */
package de.donmanfred.dbxv2;

import anywheresoftware.b4a.BA;

import java.io.File;

public class DbxClientV2Wrapper {
	private File folder;

	public static File storage(String token) {
		String root = System.getProperty("lara.dropbox");
		File f = new File(root != null ? new File(root) : new File(BA.applicationContext.getFilesDir(), "dropbox"), token);
		f.mkdirs();
		return f;
	}

	public void Initialize(BA ba, String eventName, Object config, String token, Object host) {
		// The config and host are not used and no connection is made.
		folder = storage(token);
	}

	public Object files() {
		return folder;
	}

	public Object sharing() {
		return folder;
	}

	public Object users() {
		return folder;
	}
}
