/*
 * Stand-in for the XUI Views B4XSearchTemplate: a search field over a list of items; typing
 * keeps the items that contain the text (ignoring case), and tapping one closes the dialog with
 * DialogResponse_Positive and sets SelectedItem.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.widget.AdapterView;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xsearchtemplate {
	public BA ba;
	public B4XViewWrapper _mbase = new B4XViewWrapper();
	public b4xfloattextfield _searchfield = new b4xfloattextfield();
	public Object _selecteditem = "";
	private final ListViewWrapper list = new ListViewWrapper();
	private List items = new List();
	private b4xdialog dialog;

	public String _initialize(BA _ba) throws Exception {
		ba = _ba;
		BALayout base = new BALayout(ba.context);
		base.setLayoutParams(new BALayout.LayoutParams(0, 0, Common.DipToCurrent(300), Common.DipToCurrent(400)));
		_mbase.setObject(base);
		BALayout fieldBase = new BALayout(ba.context);
		base.addView(fieldBase, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(50)));
		_searchfield._initialize(ba, this, "b4xsearchtemplate_search");
		LabelWrapper hint = new LabelWrapper();
		hint.Initialize(ba, "");
		hint.setText("Search");
		Map props = new Map();
		props.Initialize();
		_searchfield._designercreateview(fieldBase, hint, props);
		_searchfield._gettextfield().getObject().addTextChangedListener(new android.text.TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(android.text.Editable s) {
				fill(s.toString());
			}
		});
		list.Initialize(ba, "b4xsearchtemplate_list");
		base.addView(list.getObject(), new BALayout.LayoutParams(0, Common.DipToCurrent(50), BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		list.getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				_selecteditem = list.GetItem(position);
				if (dialog != null)
					dialog._close(DialogResponse.POSITIVE);
			}
		});
		items.Initialize();
		return "";
	}

	public String _resize(int _width, int _height) {
		_mbase.setWidth(_width);
		_mbase.setHeight(_height);
		return "";
	}

	public String _setitems(List _items) {
		items = _items;
		fill(_searchfield._gettext());
		return "";
	}

	/**
	 * Every matching item is listed here, whereas the XUI B4XSearchTemplate shows at most
	 * MaxNumberOfItemsToShow of them.
	 */
	private void fill(String filter) {
		list.Clear();
		String f = filter.toLowerCase(BA.cul);
		for (int i = 0; i < items.getSize(); i++) {
			String s = String.valueOf(items.Get(i));
			if (s.toLowerCase(BA.cul).contains(f))
				list.AddSingleLine2(s, s);
		}
	}

	/** Called by the dialog when it shows this template. */
	public String _show(b4xdialog _dialog) {
		dialog = _dialog;
		_selecteditem = "";
		_searchfield._settext("");
		return "";
	}

	public String _dialogclosed(int _result) {
		dialog = null;
		return "";
	}
}
