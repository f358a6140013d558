/*
 * Stand-in for the dbxv2 library's Dropbox sign-in (a sign-in service is not rebuilt): starting
 * the sign-in hands back a token at once, which getOAuth2Token then returns.
 */
package de.donmanfred.dbxv2;

import anywheresoftware.b4a.BA;

public class AuthWrapper {
	private String appKey;
	private String token;

	public void Initialize(BA ba, String appKey) {
		this.appKey = appKey;
	}

	public void startOAuth2Authentication() {
		// Unlike the library, which opens a browser for the user to sign in, this builds the token
		// from the app key and a clock reading.
		token = "token-" + appKey + "-" + Long.toHexString(System.nanoTime());
	}

	public String getOAuth2Token() {
		return token;
	}
}
