/*
 * Stand-in for the SwiftButton custom view: a coloured button with a label (xlbl) that raises
 * click; it looks pressed while touched.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class swiftbutton {
	public BA ba;
	public String _meventname = "";
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public B4XViewWrapper _xlbl = new B4XViewWrapper();

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		ViewGroup base = (ViewGroup) _base;
		_mbase.setObject(base);
		StateListDrawable bg = new StateListDrawable();
		// The colours are fixed here and _props is ignored, while SwiftButton takes its primary
		// and secondary colours from the designer properties.
		bg.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.rgb(20, 60, 120)));
		bg.addState(new int[0], new ColorDrawable(Color.rgb(40, 110, 200)));
		base.setBackground(bg);
		TextView t = new TextView(base.getContext());
		t.setText(_lbl.getText());
		t.setTextColor(Color.WHITE);
		t.setGravity(Gravity.CENTER);
		base.addView(t, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		_xlbl.setObject(t);
		base.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(swiftbutton.this, _meventname + "_click");
			}
		});
		return "";
	}
}
