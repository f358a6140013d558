/*
 * Stand-in for the B4A runtime's BALayout: a ViewGroup that places each child at the absolute
 * left, top, width and height of its LayoutParams.
 */
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	private static float deviceScale = 1;

	public BALayout(Context context) {
		super(context);
	}

	public static void setDeviceScale(float scale) {
		deviceScale = scale;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams p = c.getLayoutParams();
			if (p instanceof LayoutParams) {
				LayoutParams lp = (LayoutParams) p;
				// A negative size (MATCH_PARENT) fills the rest of this layout.
				int cw = lp.width < 0 ? w - lp.left : lp.width;
				int ch = lp.height < 0 ? h - lp.top : lp.height;
				c.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cw), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(Math.max(0, ch), MeasureSpec.EXACTLY));
			} else {
				measureChild(c, widthMeasureSpec, heightMeasureSpec);
			}
		}
		ViewGroup.LayoutParams own = getLayoutParams();
		// Inside a ScrollView the height is unspecified; the panel then keeps the height it was given.
		int mh = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && own != null && own.height > 0 ? own.height : getSuggestedMinimumHeight();
		setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(mh, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			ViewGroup.LayoutParams p = c.getLayoutParams();
			int left = 0, top = 0;
			if (p instanceof LayoutParams) {
				left = ((LayoutParams) p).left;
				top = ((LayoutParams) p).top;
			}
			c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left;
		public int top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}
}
