/*
 * Nothing in this class assigns mostCurrent, so it stays null here, and _process_globals returns
 * an empty string.
 */
package lishi.assistand.tony.stewardgmail.com;

/**
 * An activity module that nothing in this app starts; only its process globals run.
 */
public class newfeatures {
public static newfeatures mostCurrent;
public static String  _process_globals() throws Exception{
return "";
}
}
