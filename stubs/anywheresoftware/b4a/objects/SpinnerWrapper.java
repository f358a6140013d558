/*
 * Stand-in for the B4A runtime's SpinnerWrapper: a Spinner of strings; picking an item raises
 * itemclick(position, value).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	/** The selected index as the program knows it; Android selects the first item of a new fill. */
	private int known;

	@Override
	protected Spinner createView(Context context) {
		return new Spinner(context, Spinner.MODE_DROPDOWN);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only a change from the selection the program knows is a pick: Android's own
				// selection of the first item and the program's setSelectedIndex raise nothing.
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void AddAll(List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter.add(String.valueOf(items.Get(i)));
	}

	public void Clear() {
		adapter.clear();
		// The next fill starts with Android's own selection of its first item.
		known = 0;
	}

	public int IndexOf(String item) {
		return adapter.getPosition(item);
	}

	public int getSize() {
		return adapter.getCount();
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index, false);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 || i >= adapter.getCount() ? "" : adapter.getItem(i);
	}
}
