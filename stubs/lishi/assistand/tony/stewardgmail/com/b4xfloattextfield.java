/*
 * Stand-in for the XUI Views B4XFloatTextField custom view: an edit text on the designer's base
 * panel, the designer label's text as its hint; a change raises textchanged(old, new).
 */
package lishi.assistand.tony.stewardgmail.com;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xfloattextfield {
	public BA ba;
	public String _meventname = "";
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	private final EditTextWrapper _textfield = new EditTextWrapper();

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		_mbase.setObject((ViewGroup) _base);
		// The field raises its own events, so it gets an event name that no sub handles.
		_textfield.Initialize(ba, "b4xfloattextfield_field");
		_textfield.getObject().setHint(_lbl.getText());
		// The field is always single line and the designer props are not read, so the library's
		// other settings have no effect here.
		_textfield.getObject().setSingleLine(true);
		((ViewGroup) _base).addView(_textfield.getObject(), new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		_textfield.getObject().addTextChangedListener(new android.text.TextWatcher() {
			private String old = "";

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(android.text.Editable s) {
				ba.raiseEvent(b4xfloattextfield.this, _meventname + "_textchanged", old, s.toString());
			}
		});
		return "";
	}

	public EditTextWrapper _gettextfield() {
		return _textfield;
	}

	public String _gettext() {
		return _textfield.getText();
	}

	public String _settext(String _value) {
		_textfield.setText(_value);
		return "";
	}
}
