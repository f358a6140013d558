/*
 * Stand-in for the SlidingMenu library: a menu panel that slides over the left of the activity,
 * leaving BehindOffset pixels of the screen showing.
 */
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper {
	public static final int LEFT = 0;
	private BALayout menu;
	private BA ba;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		menu = new BALayout(ba.context);
		menu.setBackgroundColor(Color.rgb(40, 40, 40));
		menu.setVisibility(View.GONE);
		ba.vg.addView(menu, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
	}

	public boolean IsInitialized() {
		return menu != null;
	}

	public void setBehindOffset(int offset) {
		((BALayout.LayoutParams) menu.getLayoutParams()).width = ba.vg.getWidth() - offset;
		menu.requestLayout();
	}

	/**
	 * Mode is ignored: the menu always covers the left and appears without sliding, unlike the
	 * SlidingMenu library.
	 */
	public void setMode(int mode) {
	}

	public PanelWrapper getMenu() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(menu);
		return p;
	}

	public boolean getVisible() {
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}

	public void ShowMenu() {
		menu.bringToFront();
		menu.setVisibility(View.VISIBLE);
	}

	/** The menu is on one side only, so the secondary menu is that menu too. */
	public void ShowSecondaryMenu() {
		ShowMenu();
	}

	public void HideMenus() {
		// Before Initialize there is no menu, so nothing is shown to hide.
		if (menu != null)
			menu.setVisibility(View.GONE);
	}
}
