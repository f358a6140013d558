/*
 * Stand-in for the B4X Table class: a header row over scrolling rows of text cells; tapping a
 * cell raises cellclick(col, row).
 */
package lishi.assistand.tony.stewardgmail.com;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.util.ArrayList;

public class table {
	public BA ba;
	public String _eventname = "";
	public int _rowheight = 40;
	private int[] widths;
	private BALayout header;
	private BALayout body;
	private final ArrayList<String[]> rows = new ArrayList<String[]>();

	public String _initialize(BA _ba, Object _callback, String _eventname, int _numcolumns) {
		ba = _ba;
		this._eventname = _eventname.toLowerCase(BA.cul);
		widths = new int[_numcolumns];
		return "";
	}

	public String _addtoactivity(ActivityWrapper _parent, int _left, int _top, int _width, int _height) {
		BALayout root = new BALayout(ba.context);
		_parent.getObject().addView(root, new BALayout.LayoutParams(_left, _top, _width, _height));
		header = new BALayout(ba.context);
		header.setBackgroundColor(Color.DKGRAY);
		root.addView(header, new BALayout.LayoutParams(0, 0, _width, _rowheight));
		ScrollView sv = new ScrollView(ba.context);
		body = new BALayout(ba.context);
		sv.addView(body, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		root.addView(sv, new BALayout.LayoutParams(0, _rowheight, _width, Math.max(0, _height - _rowheight)));
		for (int i = 0; i < widths.length; i++)
			widths[i] = _width / widths.length;
		return "";
	}

	public String _setheader(String[] _values) {
		header.removeAllViews();
		int left = 0;
		for (int c = 0; c < _values.length; c++) {
			// Header cells get no click listener, so the HeaderClick event of the B4X Table class
			// is never raised here.
			header.addView(cell(_values[c], Color.WHITE), new BALayout.LayoutParams(left, 0, widths[c], _rowheight));
			left += widths[c];
		}
		header.setTag(_values);
		return "";
	}

	public String _setcolumnswidths(int[] _widths) {
		widths = _widths.clone();
		if (header.getTag() != null)
			_setheader((String[]) header.getTag());
		layoutRows();
		return "";
	}

	private TextView cell(String text, int color) {
		TextView t = new TextView(ba.context);
		t.setText(text);
		t.setTextColor(color);
		t.setGravity(Gravity.CENTER_VERTICAL);
		t.setPadding(4, 0, 4, 0);
		return t;
	}

	public String _addrow(String[] _values) {
		rows.add(_values);
		layoutRows();
		return "";
	}

	private void layoutRows() {
		body.removeAllViews();
		for (int r = 0; r < rows.size(); r++) {
			int left = 0;
			for (int c = 0; c < rows.get(r).length; c++) {
				TextView t = cell(rows.get(r)[c], Color.BLACK);
				t.setBackgroundColor(r % 2 == 0 ? Color.WHITE : Color.rgb(230, 230, 230));
				final int col = c, row = r;
				t.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(table.this, _eventname + "_cellclick", col, row);
					}
				});
				body.addView(t, new BALayout.LayoutParams(left, r * _rowheight, widths[c], _rowheight));
				left += widths[c];
			}
		}
		body.getLayoutParams().height = rows.size() * _rowheight;
		body.requestLayout();
	}

	public String _getvalue(int _col, int _row) {
		return rows.get(_row)[_col];
	}

	public int _getsize() {
		return rows.size();
	}

	public String _clearall() {
		rows.clear();
		layoutRows();
		return "";
	}
}
