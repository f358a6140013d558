/*
 * Stand-in for the dbxv2 library's host setting: the real SDK's default hosts.
 */
package de.donmanfred.dbxv2;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.dropbox.core.DbxHost;

public class DbxHostWrapper extends AbsObjectWrapper<DbxHost> {
	public void Initialize(BA ba) {
		setObject(DbxHost.DEFAULT);
	}
}
