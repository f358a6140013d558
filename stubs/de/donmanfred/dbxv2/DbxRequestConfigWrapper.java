/*
 * Stand-in for the dbxv2 library's request configuration: the real SDK's DbxRequestConfig.
 */
package de.donmanfred.dbxv2;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.dropbox.core.DbxRequestConfig;

public class DbxRequestConfigWrapper extends AbsObjectWrapper<DbxRequestConfig> {
	public void Initialize(BA ba, String eventName, String accessToken, String clientIdentifier, String userLocale, int maxRetries) {
		setObject(DbxRequestConfig.newBuilder(clientIdentifier.length() == 0 ? "lara" : clientIdentifier).withUserLocale(userLocale).withAutoRetryEnabled(maxRetries).build());
	}
}
