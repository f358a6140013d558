/*
 * Stand-in for the MultipartPost code module; no code here calls its subs, only its globals run.
 */
package lishi.assistand.tony.stewardgmail.com;

public class multipartpost {
	public static String _process_globals() throws Exception {
		return "";
	}
}
