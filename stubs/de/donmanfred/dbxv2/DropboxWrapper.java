/*
 * Stand-in for the dbxv2 library's Dropbox object; the app only initializes it.
 */
package de.donmanfred.dbxv2;

import anywheresoftware.b4a.BA;

public class DropboxWrapper {
	public void Initialize(BA ba, String eventName) {
	}
}
