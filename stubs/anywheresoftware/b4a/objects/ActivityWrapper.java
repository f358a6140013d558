/*
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout as a panel, plus
 * its title and options menu.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		setObject(ba.vg);
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	public CharSequence getTitle() {
		return ba.activity.getTitle();
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	@Override
	public int getWidth() {
		return getObject().getWidth();
	}

	@Override
	public int getHeight() {
		return getObject().getHeight();
	}

	public void Finish() {
		ba.activity.finish();
	}

	/** Every view under the activity, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<View>();
		collect(getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			all.add(v);
			if (v instanceof ViewGroup)
				collect((ViewGroup) v, all);
		}
	}
}
