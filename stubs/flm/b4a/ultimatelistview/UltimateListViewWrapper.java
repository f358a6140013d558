/*
 * Stand-in for the UltimateListView library: rows of cells whose views the module builds
 * (layout creator sub) and fills (content filler sub), items added by ID, a fast scroller handle
 * on the right, and the events cellclick(id, cell, value, panel), scrolled(first, visible,
 * total, byUser, atEnd) and scrollstatechanged(state).
 */
package flm.b4a.ultimatelistview;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class UltimateListViewWrapper extends PanelWrapper {
	/** Fast scroller states: hidden, visible, dragged. */
	public static final int FASTSCROLLER_DRAGGING = 2;
	private ListView list;
	private View thumb;
	private int fastScrollerState;
	private final HashMap<String, RowLayout> layouts = new HashMap<String, RowLayout>();
	private final ArrayList<Long> ids = new ArrayList<Long>();
	private final ArrayList<String> itemLayouts = new ArrayList<String>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private final Adapter adapter = new Adapter();

	private static class RowLayout {
		String creator, filler;
		int height;
		int[] widths;
		int divider;
	}

	/**
	 * mode and the next two arguments are not read.
	 */
	public void Initialize(BA ba, byte mode, int unused, String unused2, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		BALayout root = new BALayout(ba.context);
		setObject(root);
		list = new ListView(ba.context);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
				raise("_scrollstatechanged", state);
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				if (fastScrollerState != FASTSCROLLER_DRAGGING && total > visible)
					placeThumb((float) first / (total - visible));
				raise("_scrolled", first, visible, total, fastScrollerState == FASTSCROLLER_DRAGGING, first + visible >= total);
			}
		});
		root.addView(list, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		thumb = new View(ba.context);
		thumb.setBackgroundColor(Color.GRAY);
		thumb.setVisibility(View.GONE);
		thumb.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				dragThumb(e);
				return true;
			}
		});
		root.addView(thumb, new BALayout.LayoutParams(0, 0, 0, 0));
	}

	private void raise(String event, Object... args) {
		if (ba.subExists(eventName + event))
			ba.raiseEvent(this, eventName + event, args);
	}

	/** Dragging the handle scrolls the list in proportion to where it is held. */
	private void dragThumb(MotionEvent e) {
		int h = getObject().getHeight();
		float y = e.getRawY() - screenTop(getObject());
		if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
			fastScrollerState = 1;
			return;
		}
		fastScrollerState = FASTSCROLLER_DRAGGING;
		placeThumb(h <= 0 ? 0 : y / h);
		int position = h <= 0 ? 0 : (int) Math.max(0, Math.min(ids.size() - 1, y / h * ids.size()));
		list.setSelection(position);
		raise("_scrolled", position, Math.max(1, list.getChildCount()), ids.size(), true, position >= ids.size() - 1);
	}

	/** Puts the handle at this fraction of the way down the list. */
	private void placeThumb(float fraction) {
		BALayout.LayoutParams p = (BALayout.LayoutParams) thumb.getLayoutParams();
		int range = getObject().getHeight() - p.height;
		int top = (int) Math.max(0, Math.min(range, fraction * range));
		if (p.top != top) {
			p.top = top;
			thumb.requestLayout();
		}
	}

	private static int screenTop(View v) {
		int[] xy = new int[2];
		v.getLocationOnScreen(xy);
		return xy[1];
	}

	public void setDividerHeight(int height) {
		list.setDividerHeight(height);
	}

	public void FastScroller(boolean enabled) {
		fastScrollerState = enabled ? 1 : 0;
		thumb.setVisibility(enabled ? View.VISIBLE : View.GONE);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) thumb.getLayoutParams();
		lp.width = (int) (24 * BA.applicationContext.getResources().getDisplayMetrics().density);
		lp.height = lp.width * 2;
		getObject().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				BALayout.LayoutParams p = (BALayout.LayoutParams) thumb.getLayoutParams();
				if (p.left != r - l - p.width) {
					p.left = r - l - p.width;
					thumb.requestLayout();
				}
			}
		});
	}

	public int getFastScrollerState() {
		return fastScrollerState;
	}

	/**
	 * Applies no style, unlike the library.
	 */
	public void SetStyle(BA ba, byte style) {
	}

	/**
	 * cells, dividerColor and the last flag are not read; the cell count comes from the length of
	 * widths.
	 */
	public void AddRowLayout(String name, String creatorSub, String fillerSub, int height, byte cells, int[] widths, int divider, int dividerColor, boolean unused) {
		RowLayout r = new RowLayout();
		r.creator = creatorSub.toLowerCase(BA.cul);
		r.filler = fillerSub.toLowerCase(BA.cul);
		r.height = height;
		r.widths = widths;
		r.divider = divider;
		layouts.put(name, r);
	}

	/** Adds count items with the IDs that follow the last one. */
	public void BulkAddItems(int count, String layout, Object value) {
		for (int i = 0; i < count; i++) {
			ids.add((long) ids.size());
			itemLayouts.add(layout);
			values.add(value);
		}
		adapter.notifyDataSetChanged();
	}

	public void ClearContent(BA ba) {
		ids.clear();
		itemLayouts.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}

	public void RefreshContent() {
		adapter.notifyDataSetChanged();
	}

	public void JumpTo(int position, boolean smooth) {
		// smooth is not read, so the list always jumps at once.
		list.setSelection(position);
	}

	public long GetItemID(int position) {
		return position >= 0 && position < ids.size() ? ids.get(position) : -1;
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return ids.size();
		}

		public Object getItem(int position) {
			return ids.get(position);
		}

		public long getItemId(int position) {
			return ids.get(position);
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			// convertView is never reused: every call builds a new row, so the creator sub runs
			// each time a row comes into view. The library instead recycles rows and refills them.
			RowLayout r = layouts.get(itemLayouts.get(position));
			BALayout row = new BALayout(ba.context);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, r.height));
			int left = 0;
			for (int c = 0; c < r.widths.length; c++) {
				PanelWrapper cell = new PanelWrapper();
				cell.Initialize(ba, "");
				row.addView(cell.getObject(), new BALayout.LayoutParams(left, 0, r.widths[c], r.height));
				left += r.widths[c] + r.divider;
				ba.raiseEvent(UltimateListViewWrapper.this, r.creator, itemLayouts.get(position), cell, (byte) c);
				ba.raiseEvent(UltimateListViewWrapper.this, r.filler, ids.get(position), String.valueOf(values.get(position)), cell, (byte) c, position);
				final byte cellIndex = (byte) c;
				cell.getObject().setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Object value = values.get(position);
						raise("_cellclick", ids.get(position), cellIndex, value instanceof Number ? ((Number) value).intValue() : 0, cell);
					}
				});
			}
			return row;
		}
	}
}
