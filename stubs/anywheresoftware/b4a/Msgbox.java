/*
 * Stand-in for the B4A runtime's Msgbox: the open dialogs, closed when the activity pauses.
 */
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void register(Dialog d) {
		open.add(d);
	}

	public static void dismiss(boolean includeAsync) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
	}
}
