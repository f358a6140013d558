/*
 * Replacement for the dbxv2 library's sharing requests: the local folder shares nothing, so
 * listFolders raises listfolders(True, an empty list, "").
 */
package de.donmanfred.dbxv2.sharing;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class DbxUserSharingRequestsWrapper extends AbsObjectWrapper<Object> {
	private BA ba;
	private String eventName;

	public void setEventname(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void listFolders() {
		List l = new List();
		l.Initialize();
		ba.raiseEventFromUI(this, eventName + "_listfolders", true, l, "");
	}
}
