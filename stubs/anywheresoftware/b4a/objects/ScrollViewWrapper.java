/*
 * Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView over one inner panel
 * whose height the code sets.
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(Context context) {
		ScrollView sv = new ScrollView(context);
		BALayout inner = new BALayout(context);
		// The inner panel starts here with a height of 0. B4A's ScrollView instead takes that
		// height as the argument of its Initialize.
		sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		return sv;
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper() {
			@Override
			public void setHeight(int height) {
				getObject().getLayoutParams().height = height;
				getObject().requestLayout();
			}

			@Override
			public int getHeight() {
				return getObject().getLayoutParams().height;
			}

			@Override
			public int getWidth() {
				return ScrollViewWrapper.this.getWidth();
			}
		};
		p.setObject((BALayout) getObject().getChildAt(0));
		return p;
	}
}
