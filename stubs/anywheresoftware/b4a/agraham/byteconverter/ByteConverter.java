/*
 * Stand-in for the ByteConverter library: bytes to text.
 */
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
	public String StringFromBytes(byte[] data, String charset) throws UnsupportedEncodingException {
		return new String(data, charset.equalsIgnoreCase("UTF8") ? "UTF-8" : charset);
	}
}
