/*
 * _process_globals does nothing and returns an empty string.
 */
package lishi.assistand.tony.stewardgmail.com;

/**
 * A code module of this app; only its process globals run.
 */
public class alarm {
public static String  _process_globals() throws Exception{
return "";
}
}
