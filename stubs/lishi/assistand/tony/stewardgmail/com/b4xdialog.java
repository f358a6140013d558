/*
 * Stand-in for the XUI Views B4XDialog: a panel over a dimmed parent with a title, a content
 * (text or a template's view) and up to three buttons. Show and ShowTemplate return an object
 * whose "complete" event carries the result: yes -1 (DialogResponse_Positive), no -2, cancel -3.
 */
package lishi.assistand.tony.stewardgmail.com;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
	public BA ba;
	public String _title = "";
	public B4XViewWrapper _base = new B4XViewWrapper();
	private B4XViewWrapper mparent;
	private BALayout background;
	private Object current;
	private b4xsearchtemplate template;

	public String _initialize(BA _ba, B4XViewWrapper _parent) {
		ba = _ba;
		mparent = _parent;
		return "";
	}

	public Object _show(String _content, String _yes, String _no, String _cancel) {
		TextView t = new TextView(ba.context);
		t.setText(_content);
		t.setTextColor(Color.BLACK);
		t.setTextSize(16);
		int w = Common.DipToCurrent(300), h = Common.DipToCurrent(160);
		return open(t, w, h, _yes, _no, _cancel);
	}

	public Object _showtemplate(b4xsearchtemplate _template, String _yes, String _no, String _cancel) {
		template = _template;
		_template._mbase.RemoveView();
		Object rs = open(_template._mbase.getObject(), _template._mbase.getWidth(), _template._mbase.getHeight(), _yes, _no, _cancel);
		_template._show(this);
		return rs;
	}

	private Object open(View content, int w, int h, String yes, String no, String cancel) {
		ViewGroup parent = (ViewGroup) mparent.getObject();
		int titleH = Common.DipToCurrent(40), buttonsH = Common.DipToCurrent(48);
		background = new BALayout(ba.context);
		background.setBackgroundColor(0x88000000);
		background.setClickable(true);
		parent.addView(background, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
		BALayout panel = new BALayout(ba.context);
		panel.setBackgroundColor(Color.WHITE);
		int total = titleH + h + buttonsH;
		background.addView(panel, new BALayout.LayoutParams((parent.getWidth() - w) / 2, Math.max(0, (parent.getHeight() - total) / 2), w, total));
		_base.setObject(panel);
		TextView title = new TextView(ba.context);
		title.setText(_title);
		title.setTextColor(Color.WHITE);
		title.setBackgroundColor(Color.rgb(40, 110, 200));
		title.setGravity(Gravity.CENTER);
		panel.addView(title, new BALayout.LayoutParams(0, 0, w, titleH));
		panel.addView(content, new BALayout.LayoutParams(0, titleH, w, h));
		String[] texts = {yes, no, cancel};
		int[] results = {DialogResponse.POSITIVE, DialogResponse.NEGATIVE, DialogResponse.CANCEL};
		int left = w;
		for (int i = 2; i >= 0; i--) {
			if (texts[i].length() == 0)
				continue;
			Button b = new Button(ba.context);
			b.setText(texts[i]);
			final int result = results[i];
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					_close(result);
				}
			});
			int bw = Common.DipToCurrent(96);
			left -= bw;
			panel.addView(b, new BALayout.LayoutParams(left, titleH + h, bw, buttonsH));
		}
		// A plain object stands in for the ResumableSub that B4XDialog returns; raising complete
		// on it is what ends a Wait For on this dialog.
		current = new Object();
		return current;
	}

	/** Closes the dialog; whoever waits for its "complete" gets the result. */
	public boolean _close(int _result) {
		if (current == null)
			return false;
		Object rs = current;
		current = null;
		if (template != null) {
			template._dialogclosed(_result);
			template = null;
		}
		((ViewGroup) background.getParent()).removeView(background);
		ba.raiseEventFromUI(rs, "complete", _result);
		return true;
	}
}
