/*
 * Stand-in for the SplashFade library: shows an asset image over the whole activity for the
 * given time, fades it out, removes it and raises splash_complete.
 */
package adr.splashfadelibrary;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class splashfade {
	public String _initialize(final BA _ba, ActivityWrapper _activity, Object _module, String _image, int _gravity, int _duration, int _fadeduration, String _direction, boolean _rotate) throws Exception {
		final BALayout root = (BALayout) _activity.getObject();
		final ImageView iv = new ImageView(_ba.context);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageBitmap(Common.LoadBitmap(Common.File.getDirAssets(), _image).getObject());
		iv.setClickable(true);
		root.addView(iv, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		final int fade = Math.max(_fadeduration, 1);
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				iv.animate().alpha(0).setDuration(fade).withEndAction(new Runnable() {
					public void run() {
						root.removeView(iv);
						_ba.raiseEvent(null, "splash_complete");
					}
				}).start();
			}
		}, _duration);
		return "";
	}
}
