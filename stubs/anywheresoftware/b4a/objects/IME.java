/*
 * Stand-in for the B4A IME library: raises heightchanged(newHeight, oldHeight) when the
 * activity's visible height changes (the keyboard opens or closes) and handleaction when the
 * action key of an edit text is pressed.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public void AddHeightChangedEvent(final BA ba) {
		final View root = ba.vg;
		root.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (b - t != ob - ot && ob - ot > 0)
					ba.raiseEvent(IME.this, eventName + "_heightchanged", b - t, ob - ot);
			}
		});
	}

	public void AddHandleActionEvent(final EditText et, final BA ba) {
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Object r = ba.raiseEvent(et, eventName + "_handleaction");
				return r != null && (Boolean) r;
			}
		});
	}

	public void HideKeyboard(BA ba) {
		Activity a = ba.activity;
		if (a == null || a.getCurrentFocus() == null)
			return;
		((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(a.getCurrentFocus().getWindowToken(), 0);
	}
}
