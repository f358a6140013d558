/*
 * Stand-in for the XUI Views B4XLoadingIndicator custom view: a spinning progress circle on the
 * base panel, shown with _show and hidden with _hide. The base's tag is this object.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.view.ViewGroup;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xloadingindicator {
	public BA ba;
	public B4XViewWrapper _mbase = new B4XViewWrapper();

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		ViewGroup base = (ViewGroup) _base;
		_mbase.setObject(base);
		base.setTag(this);
		// The designer props are not read; a platform ProgressBar is shown in place of the
		// library's drawn indicator.
		base.addView(new ProgressBar(base.getContext()), new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		_hide();
		return "";
	}

	public String _show() {
		_mbase.setVisible(true);
		return "";
	}

	public String _hide() {
		_mbase.setVisible(false);
		return "";
	}
}
