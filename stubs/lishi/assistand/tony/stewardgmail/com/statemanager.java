/*
 * Stand-in for the StateManager code module: saves the state of an activity's views (text,
 * checked, selected index, scroll position) into a file and restores it onto the same view tree.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class statemanager {
	public static String _process_globals() throws Exception {
		return "";
	}

	private static File file(String name) {
		// Each activity gets its own file, state_ plus its name, in the app's files folder, while
		// the library keeps every activity's state together in one shared file.
		return new File(BA.applicationContext.getFilesDir(), "state_" + name);
	}

	private static ArrayList<View> views(ActivityWrapper activity) {
		BA.IterableList all = activity.GetAllViewsRecursive();
		ArrayList<View> l = new ArrayList<View>();
		for (int i = 0; i < all.getSize(); i++)
			l.add((View) all.Get(i));
		return l;
	}

	/** Saves the views' state under the activity name. */
	public static String _savestate(BA _ba, ActivityWrapper _activity, String _activityname) throws Exception {
		ArrayList<Object> state = new ArrayList<Object>();
		state.add(System.currentTimeMillis());
		for (View v : views(_activity)) {
			if (v instanceof EditText)
				state.add(((EditText) v).getText().toString());
			else if (v instanceof CompoundButton)
				state.add(((CompoundButton) v).isChecked());
			else if (v instanceof Spinner)
				state.add(((Spinner) v).getSelectedItemPosition());
			else if (v instanceof ScrollView)
				state.add(((ScrollView) v).getScrollY());
		}
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(_activityname)));
		out.writeObject(state);
		out.close();
		return "";
	}

	public static String _resetstate(BA _ba, String _activityname) {
		file(_activityname).delete();
		return "";
	}

	/**
	 * Restores a state saved less than validperiodinminutes ago (0 means any age); true when a
	 * state was restored.
	 */
	@SuppressWarnings("unchecked")
	public static boolean _restorestate(BA _ba, ActivityWrapper _activity, String _activityname, int _validperiodinminutes) throws Exception {
		File f = file(_activityname);
		if (!f.exists())
			return false;
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
		ArrayList<Object> state = (ArrayList<Object>) in.readObject();
		in.close();
		long saved = (Long) state.get(0);
		if (_validperiodinminutes > 0 && System.currentTimeMillis() - saved > _validperiodinminutes * 60000L)
			return false;
		int i = 1;
		for (View v : views(_activity)) {
			if (i >= state.size())
				break;
			if (v instanceof EditText)
				((EditText) v).setText((String) state.get(i++));
			else if (v instanceof CompoundButton)
				((CompoundButton) v).setChecked((Boolean) state.get(i++));
			else if (v instanceof Spinner) {
				int index = (Integer) state.get(i++);
				if (index >= 0)
					((Spinner) v).setSelection(index);
			} else if (v instanceof ScrollView)
				((ScrollView) v).scrollTo(0, (Integer) state.get(i++));
		}
		return true;
	}
}
