/*
 * Stand-in for the B4A XUI library's B4XViewWrapper (cross-platform view) and XUI.
 */
package anywheresoftware.b4a.objects;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class B4XViewWrapper extends ViewWrapper<View> {
	public B4XViewWrapper getParent() {
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject((View) getObject().getParent());
		return p;
	}

	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper v = new B4XViewWrapper();
		v.setObject(((ViewGroup) getObject()).getChildAt(index));
		return v;
	}

	public int getNumberOfViews() {
		return ((ViewGroup) getObject()).getChildCount();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layout, (ViewGroup) getObject(), ba);
	}

	public String getText() {
		return ((android.widget.TextView) getObject()).getText().toString();
	}

	public void setText(CharSequence text) {
		((android.widget.TextView) getObject()).setText(text);
	}

	/** Rotates the view to the angle (degrees) over duration ms. */
	public void SetRotationAnimated(int duration, float degree) {
		if (duration <= 0) {
			getObject().setRotation(degree);
			return;
		}
		ObjectAnimator.ofFloat(getObject(), "rotation", getObject().getRotation(), degree).setDuration(duration).start();
	}

	public static class XUI {
		public final int DialogResponse_Positive = DialogResponse.POSITIVE;

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			B4XViewWrapper b = new B4XViewWrapper();
			b.setObject(p.getObject());
			p.getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
			return b;
		}
	}
}
