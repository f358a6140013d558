/*
 * Stand-in for the B4A TabStrip view: a row of tab labels over pages; each LoadLayout adds a
 * page, a tapped tab or ScrollTo shows its page and raises pageselected(position).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class TabStripViewPager extends ViewWrapper<LinearLayout> {
	/** The strip of tab labels; its tabsContainer holds one label per tab. */
	public TabStrip tabStrip;
	private FrameLayout pager;
	private final ArrayList<BALayout> pages = new ArrayList<BALayout>();
	private int current = -1;

	private int tabHeight() {
		return (int) (48 * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	@Override
	protected LinearLayout createView(Context context) {
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		tabStrip = new TabStrip(context);
		root.addView(tabStrip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight()));
		pager = new FrameLayout(context);
		root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		return root;
	}

	public void LoadLayout(String layout, CharSequence title) throws Exception {
		Context c = getObject().getContext();
		final int index = pages.size();
		BALayout page = new BALayout(c);
		int w = getWidth(), h = getHeight() - tabHeight();
		pager.addView(page, new FrameLayout.LayoutParams(w, h));
		pages.add(page);
		TextView tab = new TextView(c);
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setTextColor(Color.WHITE);
		tab.setPadding(20, 0, 20, 0);
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScrollTo(index, true);
			}
		});
		tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		LayoutBuilder.loadLayout(layout, page, ba, w, h);
		if (index == 0)
			show(0);
		else
			page.setVisibility(View.GONE);
	}

	private void show(int index) {
		for (int i = 0; i < pages.size(); i++)
			pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		current = index;
	}

	/**
	 * smooth is ignored: the page swaps at once and pages can't be swiped, unlike the TabStrip
	 * library, whose pager slides between them.
	 */
	public void ScrollTo(int index, boolean smooth) {
		boolean changed = index != current;
		show(index);
		if (changed)
			ba.raiseEvent(getObject(), eventName + "_pageselected", index);
	}

	public static class TabStrip extends HorizontalScrollView {
		public final LinearLayout tabsContainer;

		TabStrip(Context context) {
			super(context);
			tabsContainer = new LinearLayout(context);
			addView(tabsContainer);
		}
	}

	public int getCurrentPage() {
		return current;
	}
}
