package lishi.assistand.tony.stewardgmail.com;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import flm.b4a.maskededittext.MaskedEditTextWrapper;

import smm.richeditor.richeditorwrapper;

/**
 * Vehicle screen activity. Its static fields belong to the class, so they keep their values
 * between activity instances until _globals resets them. The view fields belong to each instance
 * and are reached through mostCurrent.
 */
public class vehicleonly extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. Every static handler below reads and writes views through
	 * it, so it must be set before any of them runs.
	 */
	public static vehicleonly mostCurrent;
	public static boolean _changed = false;
	public static int _currmenu = 0;
	public static String _temp = "";
	// top, left, width, height of the rich editor panel before the keyboard resized it
	public static int[] _repanelcoords = null;
	public static String _tempid = "";
	public static String _remoteid = "";
	/**
	 * Held as text. The positive feedback path stores the string "0" here, not a number.
	 */
	public static String _feednegitive = "";
	public static String _holdrem = "";
	public static int _selectedchip = 0;
	public static int _fb_positive = 0;
	public PanelWrapper _panelbuttons = null;
	public LabelWrapper _vehiclelabel = null;
	public List _menuitems = null;
	public ListViewWrapper _lvlmenu = null;
	public SlidingMenuWrapper _larasm = null;
	public CanvasWrapper.BitmapWrapper _transpondericon = null;
	public CanvasWrapper.BitmapWrapper _calcicon = null;
	public CanvasWrapper.BitmapWrapper _dtcicon = null;
	public ImageViewWrapper _lhmenuicon = null;
	public richeditorwrapper _riched = null;
	public IME _ime1 = null;
	public PanelWrapper _panelriched = null;
	public PanelWrapper _panelretools = null;
	public ButtonWrapper _btnh1 = null;
	public ButtonWrapper _btnb = null;
	public ButtonWrapper _btnh2 = null;
	public ButtonWrapper _btni = null;
	public ButtonWrapper _btnundo = null;
	public ButtonWrapper _btnaleft = null;
	public ButtonWrapper _btnsave = null;
	public ButtonWrapper _btnacentre = null;
	public ButtonWrapper _btnread = null;
	public TabStripViewPager _tabstrip1 = null;
	public WebViewWrapper _webobd = null;
	public WebViewWrapper _weblocks = null;
	public WebViewWrapper _webtransponder = null;
	public WebViewWrapper _webremote = null;
	public WebViewWrapper _webvehnote = null;
	public LabelWrapper _lblfontawesome = null;
	public WebViewWrapper _wvchips = null;
	public ButtonWrapper _btnprint = null;
	public PdfDocumentWrapper.Printer _printer = null;
	public ButtonWrapper _btnlist = null;
	public ButtonWrapper _btnnumlist = null;
	public ButtonWrapper _goodbutton = null;
	public ButtonWrapper _feedbackbutton = null;
	public PanelWrapper _feedbackpanel = null;
	public SpinnerWrapper _kdremotelist = null;
	public EditTextWrapper _softwaretext = null;
	public table _keydiytable = null;
	public table _chiptable = null;
	public PanelWrapper _kdpanel = null;
	public ButtonWrapper _leavetransfeedback = null;
	public ButtonWrapper _leaveinfofeedback = null;
	public ButtonWrapper _transfbdone = null;
	public ButtonWrapper _infofbdone = null;
	public PanelWrapper _transfeedbackpanel = null;
	public PanelWrapper _infofeedbackpanel = null;
	public ScrollViewWrapper _infosv = null;
	public CompoundButtonWrapper.CheckBoxWrapper _boota = null;
	public CompoundButtonWrapper.CheckBoxWrapper _bootc = null;
	public EditTextWrapper _bootreleasetxt = null;
	public CompoundButtonWrapper.CheckBoxWrapper _deadlocking = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontlha = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontlhc = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontrha = null;
	public CompoundButtonWrapper.CheckBoxWrapper _frontrhc = null;
	public PanelWrapper _openingpanel = null;
	public ButtonWrapper _feedbackbtnparts = null;
	public PanelWrapper _feedbackpnlparts = null;
	public ButtonWrapper _btnpartsfeedback = null;
	public PanelWrapper _feedbackpnlobd = null;
	public ButtonWrapper _feedbackbtnobd = null;
	public ButtonWrapper _leaveobdfeedback = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbuserobd = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbuserremote = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbusertransponder = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbuserparts = null;
	public CompoundButtonWrapper.CheckBoxWrapper _cbuseropening = null;
	public ButtonWrapper _btnaddimage = null;
	public ButtonWrapper _btncart = null;
	public MaskedEditTextWrapper _transfeedbacktext = null;
	public MaskedEditTextWrapper _feedbacktext = null;
	public MaskedEditTextWrapper _feedbacktxtparts = null;
	public MaskedEditTextWrapper _feedbacktxtobd = null;
	public MaskedEditTextWrapper _infofeedbacktext = null;
	public ImageViewWrapper _btnkd = null;
	public ButtonWrapper _btnvin = null;
	public ButtonWrapper _btntimerinfo = null;
	public ButtonWrapper _btntimertransponder = null;

	/**
	 * Resets every static and replaces every view field with a new, empty wrapper. It writes
	 * through mostCurrent, so mostCurrent must already point at the live instance, or the first
	 * assignment throws.
	 */
	public static String _globals() throws Exception {
		mostCurrent._panelbuttons = new PanelWrapper();
		_changed = false;
		mostCurrent._vehiclelabel = new LabelWrapper();
		mostCurrent._vehiclelabel = new LabelWrapper();
		mostCurrent._menuitems = new List();
		mostCurrent._lvlmenu = new ListViewWrapper();
		mostCurrent._larasm = new SlidingMenuWrapper();
		_currmenu = 0;
		_temp = "";
		mostCurrent._transpondericon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._calcicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._dtcicon = new CanvasWrapper.BitmapWrapper();
		mostCurrent._lhmenuicon = new ImageViewWrapper();
		mostCurrent._riched = new richeditorwrapper();
		mostCurrent._ime1 = new IME();
		// Four zeros until the first keyboard shrink fills them in.
		_repanelcoords = new int[4];
		mostCurrent._panelriched = new PanelWrapper();
		mostCurrent._panelretools = new PanelWrapper();
		mostCurrent._btnh1 = new ButtonWrapper();
		mostCurrent._btnb = new ButtonWrapper();
		mostCurrent._btnh2 = new ButtonWrapper();
		mostCurrent._btni = new ButtonWrapper();
		mostCurrent._btnundo = new ButtonWrapper();
		mostCurrent._btnaleft = new ButtonWrapper();
		mostCurrent._btnsave = new ButtonWrapper();
		mostCurrent._btnacentre = new ButtonWrapper();
		mostCurrent._btnread = new ButtonWrapper();
		mostCurrent._tabstrip1 = new TabStripViewPager();
		mostCurrent._webobd = new WebViewWrapper();
		mostCurrent._weblocks = new WebViewWrapper();
		mostCurrent._webtransponder = new WebViewWrapper();
		mostCurrent._webremote = new WebViewWrapper();
		mostCurrent._webvehnote = new WebViewWrapper();
		mostCurrent._lblfontawesome = new LabelWrapper();
		mostCurrent._wvchips = new WebViewWrapper();
		mostCurrent._btnprint = new ButtonWrapper();
		mostCurrent._printer = new PdfDocumentWrapper.Printer();
		mostCurrent._btnlist = new ButtonWrapper();
		mostCurrent._btnnumlist = new ButtonWrapper();
		mostCurrent._goodbutton = new ButtonWrapper();
		_tempid = "";
		_remoteid = "";
		mostCurrent._feedbackbutton = new ButtonWrapper();
		mostCurrent._feedbackpanel = new PanelWrapper();
		_feednegitive = "";
		mostCurrent._kdremotelist = new SpinnerWrapper();
		mostCurrent._softwaretext = new EditTextWrapper();
		mostCurrent._keydiytable = new table();
		mostCurrent._chiptable = new table();
		_holdrem = "";
		mostCurrent._kdpanel = new PanelWrapper();
		mostCurrent._leavetransfeedback = new ButtonWrapper();
		mostCurrent._leaveinfofeedback = new ButtonWrapper();
		mostCurrent._transfbdone = new ButtonWrapper();
		mostCurrent._infofbdone = new ButtonWrapper();
		mostCurrent._transfeedbackpanel = new PanelWrapper();
		mostCurrent._infofeedbackpanel = new PanelWrapper();
		_selectedchip = 0;
		mostCurrent._infosv = new ScrollViewWrapper();
		mostCurrent._boota = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._bootc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._bootreleasetxt = new EditTextWrapper();
		mostCurrent._deadlocking = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlha = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontlhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontrha = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._frontrhc = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._openingpanel = new PanelWrapper();
		mostCurrent._feedbackbtnparts = new ButtonWrapper();
		mostCurrent._feedbackpnlparts = new PanelWrapper();
		mostCurrent._btnpartsfeedback = new ButtonWrapper();
		mostCurrent._feedbackpnlobd = new PanelWrapper();
		mostCurrent._feedbackbtnobd = new ButtonWrapper();
		mostCurrent._leaveobdfeedback = new ButtonWrapper();
		mostCurrent._cbuserobd = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuserremote = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbusertransponder = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuserparts = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._cbuseropening = new CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._btnaddimage = new ButtonWrapper();
		_fb_positive = 0;
		mostCurrent._btncart = new ButtonWrapper();
		mostCurrent._transfeedbacktext = new MaskedEditTextWrapper();
		mostCurrent._feedbacktext = new MaskedEditTextWrapper();
		mostCurrent._feedbacktxtparts = new MaskedEditTextWrapper();
		mostCurrent._feedbacktxtobd = new MaskedEditTextWrapper();
		mostCurrent._infofeedbacktext = new MaskedEditTextWrapper();
		mostCurrent._btnkd = new ImageViewWrapper();
		mostCurrent._btnvin = new ButtonWrapper();
		mostCurrent._btntimerinfo = new ButtonWrapper();
		mostCurrent._btntimertransponder = new ButtonWrapper();
		mostCurrent._btntimerremote = new ButtonWrapper();
		mostCurrent._btnvintransponder = new ButtonWrapper();
		return "";
	}

	public static String _goodbutton_click() throws Exception {
		// online feedback is only allowed once the user approved internet data usage
		if (starter._manager.GetBoolean("UseOLData")) {
			// While the feedback panel is open, the cart, key and timer buttons are hidden and the
			// add-image button is shown.
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnaddimage.setVisible(true);
			mostCurrent._btnkd.setVisible(false);
			mostCurrent._btntimerremote.setVisible(false);
			_feednegitive = BA.NumberToString(0);
			mostCurrent._feedbackpanel.setVisible(true);
			Common.ToastMessageShow(BA.ObjectToCharSequence("Search remote by Part# or FCC#"), true);
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}

	/**
	 * A smaller new height means the keyboard took screen space. The layout is saved and changed
	 * only while the rich editor panel is visible; if it is hidden, neither branch runs and the
	 * saved coordinates stay as they were.
	 */
	public static String _ime1_heightchanged(int newHeight, int oldHeight) throws Exception {
		if (newHeight < oldHeight) {
			Common.LogImpl("011665410", "keybord down", 0);
		} else {
			Common.LogImpl("011665412", "keybord up", 0);
		}
		if (mostCurrent._panelriched.getVisible()) {
			if (newHeight < oldHeight) {
				// remember the panel's layout, then stretch it over the area left free by the keyboard
				_repanelcoords[0] = mostCurrent._panelriched.getTop();
				_repanelcoords[1] = mostCurrent._panelriched.getLeft();
				_repanelcoords[2] = mostCurrent._panelriched.getWidth();
				_repanelcoords[3] = mostCurrent._panelriched.getHeight();
				mostCurrent._panelriched.setTop(0);
				mostCurrent._panelriched.setLeft(0);
				mostCurrent._panelriched.setWidth(mostCurrent._activity.getWidth());
				mostCurrent._panelriched.setHeight(mostCurrent._activity.getHeight() - newHeight);
				// The editor fills the panel minus the toolbar and a 10dip margin. For example, a
				// 500px panel, a 60px toolbar and 10dip at density 2 (20px) leave 420px.
				mostCurrent._riched.setHeight(mostCurrent._panelriched.getHeight()
						- mostCurrent._panelretools.getHeight() - Common.DipToCurrent(10));
			} else {
				// restore the remembered layout
				mostCurrent._panelriched.setTop(_repanelcoords[0]);
				mostCurrent._panelriched.setLeft(_repanelcoords[1]);
				mostCurrent._panelriched.setWidth(_repanelcoords[2]);
				mostCurrent._panelriched.setHeight(_repanelcoords[3]);
				mostCurrent._riched.setHeight(mostCurrent._panelriched.getHeight()
						- mostCurrent._panelretools.getHeight() - Common.DipToCurrent(10));
			}
		}
		return "";
	}

	public static void _infofbdone_click() throws Exception {
		// The work runs in ResumableSub_InfoFBDone_Click, which has no parent sub. This method
		// returns as soon as that routine first pauses or ends, not when the feedback is done.
		new ResumableSub_InfoFBDone_Click(null).resume(processBA, null);
	}

	public static String _keydiytable_cellclick(int col, int row) throws Exception {
		Common.LogImpl("012582914", "CellClick: " + BA.NumberToString(col) + " , " + BA.NumberToString(row), 0);
		// Column 0 of the clicked row is taken whatever column was tapped, so tapping any cell in
		// a row selects the same value.
		_holdrem = mostCurrent._keydiytable._getvalue(0, row);
		// place the panel right below the remote list, filling the space down to the user checkbox
		mostCurrent._kdpanel.setTop(mostCurrent._kdremotelist.getTop()
				+ mostCurrent._kdremotelist.getHeight() + Common.DipToCurrent(2));
		mostCurrent._kdpanel.setHeight(mostCurrent._cbuserremote.getTop()
				- (mostCurrent._kdremotelist.getTop() + mostCurrent._kdremotelist.getHeight()));
		// Closes the keyboard after a row is picked.
		mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
		return "";
	}

	public static String _leaveinfofeedback_click() throws Exception {
		// Same approval gate as the other feedback buttons. When it fails, no checkbox or text is
		// touched.
		if (starter._manager.GetBoolean("UseOLData")) {
			mostCurrent._btnaddimage.setVisible(true);
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnvin.setVisible(false);
			mostCurrent._btntimerinfo.setVisible(false);
			mostCurrent._infofeedbackpanel.setVisible(true);
			// Hides its own button so the panel cannot be reopened while it is already open.
			mostCurrent._leaveinfofeedback.setVisible(false);
			// Every opening checkbox is cleared so each new report starts unticked.
			mostCurrent._deadlocking.setChecked(false);
			mostCurrent._frontlha.setChecked(false);
			mostCurrent._frontlha.setChecked(false);
			mostCurrent._frontlhc.setChecked(false);
			mostCurrent._frontrha.setChecked(false);
			mostCurrent._frontrhc.setChecked(false);
			mostCurrent._boota.setChecked(false);
			mostCurrent._bootc.setChecked(false);
			// Clears and focuses _feedbacktext so typing starts in an empty field.
			mostCurrent._feedbacktext.setText((Object) "");
			mostCurrent._feedbacktext.RequestFocus();
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}

	public static String _leaveobdfeedback_click() throws Exception {
		// Same gate as the other feedback buttons: without approval only a toast is shown.
		if (starter._manager.GetBoolean("UseOLData")) {
			mostCurrent._btncart.setVisible(false);
			mostCurrent._btnaddimage.setVisible(true);
			mostCurrent._feedbackpnlobd.setVisible(true);
			// Hides its own button while the feedback panel is open, then starts from an empty,
			// focused text field.
			mostCurrent._leaveobdfeedback.setVisible(false);
			mostCurrent._feedbacktxtobd.setText((Object) "");
			mostCurrent._feedbacktxtobd.RequestFocus();
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Go to Lara Settings to approve Internet data useage"),
					true);
		}
		return "";
	}
}
