/*
 * Replacement for the dbxv2 library's user requests: CurrentAccount raises getcurrentaccount
 * with the local account, named after its folder.
 */
package de.donmanfred.dbxv2.users;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DbxUserUsersRequestsWrapper extends AbsObjectWrapper<Object> {
	private BA ba;
	private String eventName;

	public void setEventname(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void CurrentAccount() {
		FullAccountWrapper a = new FullAccountWrapper();
		// The account is the folder's name as a string, not an SDK FullAccount.
		a.setObject(((java.io.File) getObject()).getName());
		ba.raiseEventFromUI(this, eventName + "_getcurrentaccount", a);
	}
}
