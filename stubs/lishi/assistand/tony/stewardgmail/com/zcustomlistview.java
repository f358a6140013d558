/*
 * Stand-in for the xCustomListView custom view: panels stacked in a vertical scroll view; a tap
 * on an item raises itemclick(index, value); items can be resized and scrolled to.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class zcustomlistview {
	public BA ba;
	public String _meventname = "";
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	/**
	 * This field is never read: items are added and resized at once, while xCustomListView
	 * animates such changes over AnimationDuration.
	 */
	public int _animationduration = 300;
	private ScrollView sv;
	private BALayout inner;
	private final ArrayList<B4XViewWrapper> panels = new ArrayList<B4XViewWrapper>();
	private final ArrayList<Object> values = new ArrayList<Object>();

	public String _initialize(BA _ba, Object _callback, String _eventname) {
		ba = _ba;
		_meventname = _eventname;
		return "";
	}

	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) {
		ViewGroup base = (ViewGroup) _base;
		_mbase.setObject(base);
		sv = new ScrollView(base.getContext());
		inner = new BALayout(base.getContext());
		sv.addView(inner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		base.addView(sv, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		return "";
	}

	public B4XViewWrapper _asview() {
		return _mbase;
	}

	public String _add(B4XViewWrapper _pnl, Object _value) {
		final View v = _pnl.getObject();
		int h = _pnl.getHeight();
		inner.addView(v, new BALayout.LayoutParams(0, 0, _mbase.getWidth(), h));
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View clicked) {
				int index = indexOf(clicked);
				ba.raiseEvent(zcustomlistview.this, _meventname + "_itemclick", index, values.get(index));
			}
		});
		panels.add(_pnl);
		values.add(_value);
		reflow();
		return "";
	}

	private int indexOf(View v) {
		for (int i = 0; i < panels.size(); i++)
			if (panels.get(i).getObject() == v)
				return i;
		return -1;
	}

	/** Places the items one under the other and sizes the scrolling panel to hold them. */
	private void reflow() {
		int top = 0;
		for (B4XViewWrapper p : panels) {
			p.setTop(top);
			// Items sit edge to edge, without the DividerSize gap that xCustomListView puts
			// between them.
			top += p.getHeight();
		}
		inner.getLayoutParams().height = top;
		inner.requestLayout();
	}

	public B4XViewWrapper _getpanel(int _index) {
		return panels.get(_index);
	}

	public Object _getvalue(int _index) {
		return values.get(_index);
	}

	public int _getsize() {
		return panels.size();
	}

	public String _resizeitem(int _index, int _itemheight) {
		panels.get(_index).setHeight(_itemheight);
		reflow();
		return "";
	}

	public String _scrolltoitem(int _index) {
		if (_index < panels.size())
			sv.smoothScrollTo(0, panels.get(_index).getTop());
		return "";
	}

	public String _clear() {
		inner.removeAllViews();
		panels.clear();
		values.clear();
		reflow();
		return "";
	}
}
