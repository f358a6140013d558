/*
 * Stand-in for the B4A runtime's ServiceHelper: StarterHelper makes sure the app's starter
 * service has been created (its process globals set up) before the first activity runs.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static final StarterHelper StarterHelper = new StarterHelper();

	public static class StarterHelper {
		/** The started starter service, or null before the first activity starts it. */
		public static Service starter;

		/**
		 * Calls onCreate and onStartCommand directly; unlike a service Android starts, this
		 * instance has no Context attached.
		 */
		public boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
			if (starter == null) {
				try {
					Class<?> c = Class.forName(activity.getPackageName() + ".starter");
					starter = (Service) c.getDeclaredConstructor().newInstance();
					starter.onCreate();
					starter.onStartCommand(new Intent(activity, c), 0, 1);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
