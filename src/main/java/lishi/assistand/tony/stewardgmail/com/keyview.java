/*
 * Tracks the visible instance in the static mostCurrent, which is set in onResume, cleared in
 * onPause and null before the first resume.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;

/**
 * An activity module whose code this app lacks: it opens as an empty screen when started.
 */
public class keyview extends Activity {
public static keyview mostCurrent;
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
return keyview.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
