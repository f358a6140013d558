/*
 * Stand-in for the PreferenceActivity library's PreferenceManager: the app's default shared
 * preferences, and the keys changed since GetUpdatedKeys was last called.
 */
package anywheresoftware.b4a.objects.preferenceactivity;

import android.content.SharedPreferences;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.util.LinkedHashSet;

public class PreferenceManager {
	private static final LinkedHashSet<String> updated = new LinkedHashSet<String>();
	private static SharedPreferences.OnSharedPreferenceChangeListener listener;

	private static SharedPreferences prefs() {
		SharedPreferences p = android.preference.PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
		if (listener == null) {
			listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
				public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
					updated.add(key);
				}
			};
			p.registerOnSharedPreferenceChangeListener(listener);
		}
		return p;
	}

	public String GetString(String key) {
		return prefs().getString(key, "");
	}

	public boolean GetBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public void SetString(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public void SetBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public List GetUpdatedKeys() {
		prefs();
		List l = new List();
		l.Initialize();
		for (String k : updated)
			l.Add(k);
		updated.clear();
		return l;
	}
}
