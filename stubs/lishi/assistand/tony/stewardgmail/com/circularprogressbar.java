/*
 * Stand-in for the CircularProgressBar custom view: a ring filled to the value (0 to 100) with
 * the value as text in its middle.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class circularprogressbar {
	public BA ba;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public float _cvalue;
	private Ring ring;

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		ViewGroup base = (ViewGroup) _base;
		_mbase.setObject(base);
		ring = new Ring(base.getContext());
		base.addView(ring, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		return "";
	}

	public String _setvalue(float _v) {
		// The ring takes the new value at once with no animation, and its colors below are fixed
		// because the designer props are not read.
		_cvalue = Math.max(0, Math.min(100, _v));
		if (ring != null)
			ring.invalidate();
		return "";
	}

	private class Ring extends View {
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Ring(Context c) {
			super(c);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			float stroke = Math.min(getWidth(), getHeight()) / 10f;
			RectF r = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(stroke);
			paint.setColor(Color.LTGRAY);
			canvas.drawArc(r, 0, 360, false, paint);
			paint.setColor(Color.rgb(40, 110, 200));
			canvas.drawArc(r, -90, 3.6f * _cvalue, false, paint);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(getHeight() / 4f);
			paint.setColor(Color.BLACK);
			canvas.drawText(Math.round(_cvalue) + "%", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
		}
	}
}
