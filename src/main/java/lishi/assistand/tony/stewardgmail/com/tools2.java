/*
 * Tracks the foreground instance in mostCurrent, set in onResume and cleared in onPause; _tooltype
 * is a shared static integer starting at 0.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;

/**
 * An activity module whose code this app lacks: it opens as an empty screen when started.
 */
public class tools2 extends Activity {
public static tools2 mostCurrent;
public static int _tooltype = 0;
@Override
protected void onResume() {
super.onResume();
mostCurrent = this;
}
@Override
protected void onPause() {
super.onPause();
mostCurrent = null;
}
public static Class<?> getObject() {
return tools2.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
