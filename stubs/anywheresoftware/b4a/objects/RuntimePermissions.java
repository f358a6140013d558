/*
 * Stand-in for the B4A RuntimePermissions library: asks the activity for a dangerous permission
 * (or answers at once when it is granted) and raises activity_permissionresult(permission, granted).
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {
	public String GetSafeDirDefaultExternal(String subFolder) {
		File dir = BA.applicationContext.getExternalFilesDir(null);
		if (dir == null)
			dir = BA.applicationContext.getFilesDir();
		File f = subFolder.length() == 0 ? dir : new File(dir, subFolder);
		f.mkdirs();
		return f.getAbsolutePath();
	}

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ba.activityBA().activity;
		if (Check(permission) || a == null)
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission));
		else
			a.requestPermissions(new String[] {permission}, 1);
	}
}
