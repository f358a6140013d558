/*
 * Stand-in for the MaskedEditText library view, used here without a mask: an edit text.
 */
package flm.b4a.maskededittext;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.objects.EditTextWrapper;

public class MaskedEditTextWrapper extends EditTextWrapper {
	@Override
	protected EditText createView(Context context) {
		EditText e = new EditText(context);
		e.setGravity(android.view.Gravity.TOP);
		return e;
	}
}
