/*
 * Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. Position and size
 * live in the view's BALayout.LayoutParams (pixels). Initialize creates the native view and
 * connects its events to the module's subs named "<eventname>_<event>".
 */
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Creates the native view; each wrapper makes its own kind. */
	protected T createView(Context context) {
		throw new RuntimeException(getClass().getSimpleName() + " cannot be initialized in code.");
	}

	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Connects the view's events; subclasses add their own after calling this. */
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		final View v = getObject();
		v.setId(++lastId);
		if (ba.subExists(eventName + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		}
		if (ba.subExists(eventName + "_longclick")) {
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		}
	}

	protected BALayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(0, 0, lp == null ? 0 : lp.width, lp == null ? 0 : lp.height);
		getObject().setLayoutParams(p);
		return p;
	}

	private void update() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		update();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		update();
	}

	public int getWidth() {
		int w = params().width;
		return w < 0 ? getObject().getWidth() : w;
	}

	public void setWidth(int width) {
		params().width = width;
		update();
	}

	public int getHeight() {
		int h = params().height;
		return h < 0 ? getObject().getHeight() : h;
	}

	public void setHeight(int height) {
		params().height = height;
		update();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = params();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		update();
	}

	/** Moves and sizes the view; the animation runs on the main looper over duration ms. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration <= 0) {
			SetLayout(left, top, width, height);
			return;
		}
		final BALayout.LayoutParams p = params();
		final int l0 = p.left, t0 = p.top, w0 = getWidth(), h0 = getHeight();
		ValueAnimator a = ValueAnimator.ofFloat(0, 1);
		a.setDuration(duration);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator an) {
				float f = (Float) an.getAnimatedValue();
				SetLayout((int) (l0 + (left - l0) * f), (int) (t0 + (top - t0) * f), (int) (w0 + (width - w0) * f), (int) (h0 + (height - h0) * f));
			}
		});
		a.start();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		// This always calls setBackgroundColor, so a GradientDrawable background is replaced with
		// a plain color. The Color setter of B4A's View instead keeps the rounded corners of such
		// a background.
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}

	public void RemoveView() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup)
			((ViewGroup) parent).removeView(getObject());
	}
}
