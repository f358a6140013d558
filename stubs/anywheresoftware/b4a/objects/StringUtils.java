/*
 * Stand-in for the B4A StringUtils library: URL and Base64 decoding.
 */
package anywheresoftware.b4a.objects;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class StringUtils {
	public String DecodeUrl(String url, String charset) throws UnsupportedEncodingException {
		return URLDecoder.decode(url, charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset);
	}

	public byte[] DecodeBase64(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
}
