/*
 * Stand-in for the B4A runtime's ListViewWrapper: rows of one or two lines, with an optional
 * bitmap and a value each; a tap raises itemclick(position, value).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private final SingleLineLayout single = new SingleLineLayout();
	private final TwoLinesLayout two = new TwoLinesLayout();
	/**
	 * No getter exposes twoBitmap, so bitmap rows always keep the default look. B4A's ListView has
	 * a TwoLinesAndBitmap property for these rows.
	 */
	private final TwoLinesLayout twoBitmap = new TwoLinesLayout();
	private Adapter adapter;

	private static class Item {
		CharSequence text1, text2;
		Bitmap bitmap;
		Object value;
		SingleLineLayout layout;
	}

	/** The look of the rows of one kind: label colour, size and row height (pixels). */
	public static class SingleLineLayout {
		public final LabelLayout Label = new LabelLayout();
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesLayout extends SingleLineLayout {
		public final LabelLayout SecondLabel = new LabelLayout();

		TwoLinesLayout() {
			SecondLabel.color = Color.GRAY;
			SecondLabel.size = 14;
		}
	}

	public static class LabelLayout {
		int color = Color.BLACK;
		float size = 18;
		int height = -1;

		public void setTextColor(int c) {
			color = c;
		}

		public void setTextSize(float s) {
			size = s;
		}

		/**
		 * The height is stored but never read, so setting it changes nothing in this stub. In B4A,
		 * a label's Height sizes that label within the row.
		 */
		public void setHeight(int h) {
			height = h;
		}

		void apply(TextView tv) {
			tv.setTextColor(color);
			tv.setTextSize(size);
		}
	}

	@Override
	protected ListView createView(Context context) {
		return new ListView(context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		single.itemHeight = (int) (40 * density());
		two.itemHeight = twoBitmap.itemHeight = (int) (60 * density());
		adapter = new Adapter();
		getObject().setAdapter(adapter);
		// Only itemclick is raised. B4A's ListView also raises itemlongclick, which this stub
		// never does.
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
			}
		});
	}

	private float density() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	public SingleLineLayout getSingleLineLayout() {
		return single;
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return two;
	}

	private void add(CharSequence t1, CharSequence t2, Bitmap b, Object value, SingleLineLayout layout) {
		Item it = new Item();
		it.text1 = t1;
		it.text2 = t2;
		it.bitmap = b;
		it.value = value;
		it.layout = layout;
		items.add(it);
		adapter.notifyDataSetChanged();
	}

	public void AddSingleLine(CharSequence text) {
		add(text, null, null, text, single);
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		add(text, null, null, value, single);
	}

	public void AddTwoLines2(CharSequence text1, CharSequence text2, Object value) {
		add(text1, text2, null, value, two);
	}

	public void AddTwoLinesAndBitmap2(CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
		add(text1, text2, bitmap, value, twoBitmap);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public Object GetItem(int index) {
		return items.get(index).value;
	}

	private class Adapter extends BaseAdapter {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Item it = items.get(position);
			Context c = parent.getContext();
			LinearLayout row = new LinearLayout(c);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, it.layout.itemHeight));
			if (it.bitmap != null) {
				ImageView iv = new ImageView(c);
				iv.setImageBitmap(it.bitmap);
				row.addView(iv, new LinearLayout.LayoutParams(it.layout.itemHeight, it.layout.itemHeight));
			}
			LinearLayout texts = new LinearLayout(c);
			texts.setOrientation(LinearLayout.VERTICAL);
			TextView t1 = new TextView(c);
			t1.setText(it.text1);
			it.layout.Label.apply(t1);
			texts.addView(t1);
			if (it.text2 != null) {
				TextView t2 = new TextView(c);
				t2.setText(it.text2);
				((TwoLinesLayout) it.layout).SecondLabel.apply(t2);
				texts.addView(t2);
			}
			row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
			return row;
		}
	}
}
